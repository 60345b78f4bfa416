/*
 * Dialog OK handler that closes a MortgageLoanRegistrationTwoActivity when the user confirms a
 * message dialog. The caseId records which dialog the listener was created for. Every branch,
 * default included, calls finish on the same activity, so the chosen case does not change the
 * outcome.
 */
package com.telviren.idg.sdk;

import android.app.Activity;

import vn.cyrorel.mbanking.activity.loanamount.MortgageLoanRegistrationTwoActivity;
import vn.cyrorel.mbanking.dialog.DialogMessage;

public final class FinishActivityOnOkListener implements DialogMessage.DialogMessageListener {
    /**
     * Values 0 to 8 each have their own branch, and any other value, negatives included, takes the
     * default branch.
     */
    public final int caseId;
    public final MortgageLoanRegistrationTwoActivity activity;

    public FinishActivityOnOkListener(MortgageLoanRegistrationTwoActivity activity, int index) {
        this.caseId = index;
        this.activity = activity;
    }

    @Override
    public final void okClick() {
        // The activity is held as a plain Activity because finish is the only call made on it, so
        // no subclass members are needed.
        Activity mortgageLoanRegistrationTwoActivity = this.activity;
        switch (this.caseId) {
            case 0:
                mortgageLoanRegistrationTwoActivity.finish();
                return;
            case 1:
                mortgageLoanRegistrationTwoActivity.finish();
                return;
            case 2:
                mortgageLoanRegistrationTwoActivity.finish();
                return;
            case 3:
                mortgageLoanRegistrationTwoActivity.finish();
                return;
            case 4:
                mortgageLoanRegistrationTwoActivity.finish();
                return;
            case 5:
                mortgageLoanRegistrationTwoActivity.finish();
                return;
            case 6:
                mortgageLoanRegistrationTwoActivity.finish();
                return;
            case 7:
                mortgageLoanRegistrationTwoActivity.finish();
                return;
            case 8:
                mortgageLoanRegistrationTwoActivity.finish();
                return;
            default:
                mortgageLoanRegistrationTwoActivity.finish();
                return;
        }
    }
}
