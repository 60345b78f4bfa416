package com.telviren.idg.sdk;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

import vn.cyrorel.mbanking.activity.loanamount.MortgageLoanRegistrationThreeActivity;

public final class MortgageEditorActionListener implements TextView.OnEditorActionListener {
    public final MortgageLoanRegistrationThreeActivity screen;

    public final Activity hostActivity;
    public final Context context;

    public MortgageEditorActionListener(Activity activity, Context context, MortgageLoanRegistrationThreeActivity mortgageLoanRegistrationThreeActivity) {
        this.screen = mortgageLoanRegistrationThreeActivity;
        this.hostActivity = activity;
        this.context = context;
    }

    /**
     * Forwards to the activity's static handler along with the captured activity and context.
     * Returning true marks the action as consumed.
     */
    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return MortgageLoanRegistrationThreeActivity.onEditorAction(this.screen, this.hostActivity, this.context, textView, i, keyEvent);
    }
}
