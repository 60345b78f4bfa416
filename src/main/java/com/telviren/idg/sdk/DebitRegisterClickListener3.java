/*
 * Forwards a click on DebitRegisterVer2ThirdActivity to one of two static handlers, chosen by the
 * action index stored at construction.
 */
package com.telviren.idg.sdk;

import android.view.View;

import vn.cyrorel.mbanking.activity.creditregister.v2.DebitRegisterVer2ThirdActivity;

// Click listener cho DebitRegisterVer2ThirdActivity
public final class DebitRegisterClickListener3 implements View.OnClickListener {

    public final int action;

    public final DebitRegisterVer2ThirdActivity activity;

    public DebitRegisterClickListener3(DebitRegisterVer2ThirdActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 selects the first handler; any other value, such as 1 or 9, selects the second.
        switch (action) {
            case 0 -> DebitRegisterVer2ThirdActivity.onFirstButtonClick(this.activity, view);
            default -> DebitRegisterVer2ThirdActivity.onSecondButtonClick(this.activity, view);
        }
    }
}
