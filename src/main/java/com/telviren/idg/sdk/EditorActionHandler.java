package com.telviren.idg.sdk;

import android.view.KeyEvent;
import android.widget.TextView;

import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.creditregister.CreditRegisterEditActivity;
import vn.cyrorel.mbanking.activity.creditregister.CreditRegisterFirstAcitivity;

/**
 * Editor action forwarded to a credit register screen; the return value tells the TextView whether
 * the action was consumed.
 */
public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final int type;
    public final BaseActivity activity;

    public EditorActionHandler(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        BaseActivity baseActivity = this.activity;
        switch (this.type) {
            case 0:
                return CreditRegisterEditActivity.onEditorAction((CreditRegisterEditActivity) baseActivity, textView, i, keyEvent);
            // Any type other than 0 casts the activity to CreditRegisterFirstAcitivity.
            default:
                return CreditRegisterFirstAcitivity.dispatchEditorAction((CreditRegisterFirstAcitivity) baseActivity, textView, i, keyEvent);
        }
    }
}
