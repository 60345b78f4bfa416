package com.telviren.idg.sdk;

import android.view.View;

import vn.cyrorel.mbanking.activity.migrate.DialogPlayGame;

/**
 * Type 0 closes the dialog; any other type starts play now.
 */
public final class DialogPlayGameClickListener implements View.OnClickListener {
    public final int type;
    public final DialogPlayGame dialog;

    public DialogPlayGameClickListener(DialogPlayGame dialogPlayGame, int i) {
        this.type = i;
        this.dialog = dialogPlayGame;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DialogPlayGame dialogPlayGame = this.dialog;
        switch (this.type) {
            case 0:
                DialogPlayGame.onCloseClicked(dialogPlayGame, view);
                return;
            default:
                DialogPlayGame.onPlayNowClicked(dialogPlayGame, view);
                return;
        }
    }
}
