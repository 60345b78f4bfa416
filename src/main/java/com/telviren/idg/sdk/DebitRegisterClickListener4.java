/*
 * Forwards a view click, with the stored activity and the clicked view, to a static
 * DebitRegisterFirstActivity method. Action 0 calls showAccountDialog, and any other value calls
 * openSecondStep.
 */
package com.telviren.idg.sdk;

import android.view.View;

import vn.cyrorel.mbanking.activity.creditregister.DebitRegisterFirstActivity;

public final class DebitRegisterClickListener4 implements View.OnClickListener {

    public final int action;
    public final DebitRegisterFirstActivity activity;

    public DebitRegisterClickListener4(DebitRegisterFirstActivity activity, int setup) {
        this.action = setup;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                DebitRegisterFirstActivity.showAccountDialog(activity, v);
                break;
            default:
                DebitRegisterFirstActivity.openSecondStep(activity, v);
                break;
        }
    }
}
