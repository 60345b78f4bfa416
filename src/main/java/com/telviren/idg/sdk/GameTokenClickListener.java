package com.telviren.idg.sdk;

import android.view.View;

import vn.cyrorel.mbanking.activity.migrate.GameSHBActivity;

public final class GameTokenClickListener implements View.OnClickListener {
    public final GameSHBActivity activity;
    public final int variant;

    public GameTokenClickListener(GameSHBActivity gameSHBActivity, int i) {
        this.variant = i;
        this.activity = gameSHBActivity;
    }

    @Override
    public final void onClick(View view) {

        // Variant 0 closes after an error. Any other value runs the close-after-success path.
        switch (this.variant) {
            case 0:
                GameSHBActivity.onErrorCloseClicked(this.activity, view);
                return;
            default:
                GameSHBActivity.onSuccessCloseClicked(this.activity, view);
                return;
        }
    }
}
