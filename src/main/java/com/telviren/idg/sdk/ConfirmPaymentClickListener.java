/*
 * Handles the OK click of a DialogMessage for one ConfirmPaymentInformationActivity, acting on the
 * code given at construction. Code 0 passes the activity to the static openMobileTokenRegister.
 * Every other code, listed or not, finishes the activity.
 */
package com.telviren.idg.sdk;

import vn.cyrorel.mbanking.activity.loanamount.ConfirmPaymentInformationActivity;
import vn.cyrorel.mbanking.dialog.DialogMessage;

public final class ConfirmPaymentClickListener implements DialogMessage.DialogMessageListener {

    public final int action;
    public final ConfirmPaymentInformationActivity activity;

    public ConfirmPaymentClickListener(ConfirmPaymentInformationActivity activity, int setup) {
        this.action = setup;
        this.activity = activity;
    }

    @Override
    public final void okClick() {
        switch (action) {
            case 0:
                ConfirmPaymentInformationActivity.openMobileTokenRegister(activity);
                break;
            // Cases 1 to 5 and default behave the same. A new code needs its own case only if it
            // should do something other than finish.
            case 1:
                activity.finish();
                break;
            case 2:
                activity.finish();
                break;
            case 3:
                activity.finish();
                break;
            case 4:
                activity.finish();
                break;
            case 5:
                activity.finish();
                break;
            default:
                activity.finish();
                break;
        }
    }
}
