/*
 * LiveData observer for NFCStepActivity that casts each emitted value to String and forwards it.
 * Action 0 sends it to onFirstTextChanged and any other action sends it to onSecondTextChanged. A
 * value that is not a String throws ClassCastException.
 */
package com.telviren.idg.sdk;

import androidx.lifecycle.Observer;

import com.zenrador.ekyc.eid.activity.nfc.NFCStepActivity;

public final class NfcStepObserver implements Observer {
    public final int action;
    public final NFCStepActivity activity;

    public NfcStepObserver(NFCStepActivity activity, int action){
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        switch (action) {
            case 0:
                NFCStepActivity.onFirstTextChanged(activity, (String) value);
                break;
            default:
                NFCStepActivity.onSecondTextChanged(activity, (String) value);
                break;
        }
    }
}
