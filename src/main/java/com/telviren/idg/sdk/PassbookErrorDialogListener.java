package com.telviren.idg.sdk;

import vn.cyrorel.mbanking.activity.loanamount.FinalizationOfPassbookActivity;
import vn.cyrorel.mbanking.dialog.DialogMessage;

/**
 * Close listener for the error dialogs of FinalizationOfPassbookActivity. The kind only tells the
 * error sources apart: 1 to 3 for network failures, 4 for the passbook details, 5 for the loan
 * list, 6 for OTP and 7 for the settlement.
 */
public final class PassbookErrorDialogListener implements DialogMessage.DialogMessageListener {
    public final FinalizationOfPassbookActivity activity;
    public final int kind;

    public PassbookErrorDialogListener(FinalizationOfPassbookActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Every kind finishes the screen, as the other loan error listeners do; the dialog has already
     * dismissed itself.
     */
    @Override
    public final void okClick() {
        this.activity.finish();
    }
}
