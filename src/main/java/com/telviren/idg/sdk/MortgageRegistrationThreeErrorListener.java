package com.telviren.idg.sdk;

import vn.cyrorel.mbanking.activity.loanamount.MortgageLoanRegistrationThreeActivity;
import vn.cyrorel.mbanking.dialog.DialogMessage;

/**
 * Close listener for the error dialogs of MortgageLoanRegistrationThreeActivity. The kind only
 * tells the error sources apart: 0 to 2 for network failures (500, other status, timeout), 3 to 6
 * for the loan detail requests.
 */
public final class MortgageRegistrationThreeErrorListener implements DialogMessage.DialogMessageListener {
    public final MortgageLoanRegistrationThreeActivity activity;
    public final int kind;

    public MortgageRegistrationThreeErrorListener(MortgageLoanRegistrationThreeActivity activity, int kind) {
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
