/*
 * Routes a view click to one of two static screen handlers, so a single listener class serves both
 * the loan amount screen and the loan cancel success screen.
 */
package com.telviren.idg.sdk;

import android.view.View;

import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.loanamount.LoanAmountActivity;
import vn.cyrorel.mbanking.activity.loanamount.LoanCancelSuccessActivity;

public final class ActivityClickListener3 implements View.OnClickListener {
    public final int kind;
    public final BaseActivity activity;

    public ActivityClickListener3(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 casts the held activity to LoanAmountActivity and every other kind casts it to
        // LoanCancelSuccessActivity. The activity passed to the constructor must match the kind,
        // or the click throws ClassCastException.
        switch (this.kind) {
            case 0:
                LoanAmountActivity.openOverdraftDetail((LoanAmountActivity) this.activity, view);
                return;
            default:
                LoanCancelSuccessActivity.onHomeButtonClick((LoanCancelSuccessActivity) this.activity, view);
                return;
        }
    }
}
