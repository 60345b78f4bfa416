package com.telviren.idg.sdk;

import vn.cyrorel.mbanking.activity.loanamount.MortgageLoanRegistrationOneActivity;
import vn.cyrorel.mbanking.dialog.DialogMessage;

/**
 * Close listener for the error dialogs of MortgageLoanRegistrationOneActivity. The kind only tells
 * the error sources apart: 0 to 2 for network failures (500, other status, timeout) and 3 for a
 * business error.
 */
public final class MortgageRegistrationOneErrorListener implements DialogMessage.DialogMessageListener {
    public final MortgageLoanRegistrationOneActivity activity;
    public final int kind;

    public MortgageRegistrationOneErrorListener(MortgageLoanRegistrationOneActivity activity, int kind) {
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
