package com.telviren.idg.sdk;

import android.view.View;

import vn.cyrorel.mbanking.activity.creditregister.ChooseCardRegisterActivity;

/**
 * One listener class serves two buttons; actionId picks the target action.
 */
public final class ChooseCardClickListener implements View.OnClickListener {
    public final int actionId;
    public final ChooseCardRegisterActivity activity;

    public ChooseCardClickListener(ChooseCardRegisterActivity activity, int i) {
        this.actionId = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                ChooseCardRegisterActivity.bridgeDebitInvitationInfo(this.activity, view);
                return;
            // Every actionId other than 0 registers the card.
            default:
                ChooseCardRegisterActivity.bridgeRegisterCard(this.activity, view);
                return;
        }
    }
}
