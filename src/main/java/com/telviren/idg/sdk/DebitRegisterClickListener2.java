package com.telviren.idg.sdk;

import android.view.View;

import vn.cyrorel.mbanking.activity.creditregister.v2.DebitRegisterVer2FirstActivity;

/** Click listener that runs one of the debit register screen's handlers, chosen by mode. */
public final class DebitRegisterClickListener2 implements View.OnClickListener {

    public final int mode;

    public final DebitRegisterVer2FirstActivity activity;

    public DebitRegisterClickListener2(DebitRegisterVer2FirstActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        DebitRegisterVer2FirstActivity activity = this.activity;
        // Mode 0 and mode 1 show the two account list variants; any other value opens the second
        // screen.
        switch (mode) {
            case 0: {
                DebitRegisterVer2FirstActivity.showAccountList(activity, view);
                return;
            }
            case 1: {
                DebitRegisterVer2FirstActivity.showAccountListV2(activity, view);
                return;
            }
            default: {
                // Unlisted modes fall through to navigation, so a mistyped mode opens the next
                // screen instead of failing.
                DebitRegisterVer2FirstActivity.openSecondActivity(activity, view);
                return;
            }
        }
    }
}
