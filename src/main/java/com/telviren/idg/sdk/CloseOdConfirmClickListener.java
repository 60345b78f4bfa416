package com.telviren.idg.sdk;

import android.view.View;

import vn.cyrorel.mbanking.dialog.overdraft.CloseOdConfirmDialog;

/**
 * Three buttons of one close-overdraft confirm dialog: 0 confirm, 1 cancel, any other close.
 */
public final class CloseOdConfirmClickListener implements View.OnClickListener {
    public final int type;
    public final CloseOdConfirmDialog dialog;

    public CloseOdConfirmClickListener(CloseOdConfirmDialog closeOdConfirmDialog, int i) {
        this.type = i;
        this.dialog = closeOdConfirmDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CloseOdConfirmDialog closeOdConfirmDialog = this.dialog;
        switch (this.type) {
            case 0:
                CloseOdConfirmDialog.onConfirmClicked(closeOdConfirmDialog, view);
                return;
            case 1:
                CloseOdConfirmDialog.onCancelClicked(closeOdConfirmDialog, view);
                return;
            default:
                CloseOdConfirmDialog.onCloseClicked(closeOdConfirmDialog, view);
                return;
        }
    }
}
