/*
 * One object serves as both a credit list item listener and a message dialog listener, forwarding
 * each event to a static handler on the held activity.
 */
package com.telviren.idg.sdk;

import vn.cyrorel.mbanking.activity.BaseSupportActivity;
import vn.cyrorel.mbanking.activity.creditregister.v2.DebitRegisterV2EditActivity;
import vn.cyrorel.mbanking.activity.creditregister.v2.DebitRegisterVer2ThirdActivity;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.interfaces.CreditAdapterListener;

public final class DebitRegisterListener implements CreditAdapterListener, DialogMessage.DialogMessageListener {

    public final BaseSupportActivity activity;

    public DebitRegisterListener(BaseSupportActivity activity) {
        this.activity = activity;
    }

    /**
     * Casts to DebitRegisterVer2ThirdActivity, so any other activity type throws
     * ClassCastException here.
     */
    public final void okClick() {
        DebitRegisterVer2ThirdActivity.onDialogOkClick((DebitRegisterVer2ThirdActivity) activity);
    }

    /**
     * Passes position i through unchanged and requires the activity to be a
     * DebitRegisterV2EditActivity.
     */
    public final void onPressItem(int i) {
        DebitRegisterV2EditActivity.onCreditItemPressed((DebitRegisterV2EditActivity) activity, i);
    }
}
