package com.telviren.idg.sdk;

import android.view.View;

import vn.cyrorel.mbanking.activity.migrate.DialogComingSoonSaha;

/**
 * Kind 0 handles the close button; any other kind is treated as the later button.
 */
public final class ComingSoonClickListener implements View.OnClickListener {
    public final DialogComingSoonSaha dialog;
    public final int kind;

    public ComingSoonClickListener(DialogComingSoonSaha dialogComingSoonSaha, int i) {
        this.kind = i;
        this.dialog = dialogComingSoonSaha;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DialogComingSoonSaha.onCloseClicked(this.dialog, view);
                return;
            default:
                DialogComingSoonSaha.onLaterClicked(this.dialog, view);
                return;
        }
    }
}
