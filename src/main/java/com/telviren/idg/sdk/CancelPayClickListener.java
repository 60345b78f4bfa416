package com.telviren.idg.sdk;

import android.view.View;

import vn.cyrorel.mbanking.dialog.DialogCancelAutoPay;

public final class CancelPayClickListener implements View.OnClickListener {
    public final DialogCancelAutoPay dialog;
    public final int variant;

    public CancelPayClickListener(DialogCancelAutoPay dialogCancelAutoPay, int i) {
        this.variant = i;
        this.dialog = dialogCancelAutoPay;
    }

    @Override
    public final void onClick(View view) {

        // Variant 0 is the confirm button. Every other value is handled as the cancel button.
        switch (this.variant) {
            case 0:
                DialogCancelAutoPay.handleConfirmClick(this.dialog, view);
                return;
            default:
                DialogCancelAutoPay.handleCancelClick(this.dialog, view);
                return;
        }
    }
}
