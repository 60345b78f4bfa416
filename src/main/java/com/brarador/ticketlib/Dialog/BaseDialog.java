/*
 * DialogFragment base with a no-argument constructor and four public Bundle key constants, each
 * set from StringDecryptor.decrypt when the class is initialized. Its attach and detach hooks only
 * call the superclass.
 */
package com.brarador.ticketlib.Dialog;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;

public class BaseDialog extends DialogFragment {
    public static final String KEY_POSITIVEBUTTON = StringDecryptor.decrypt("");
    public static final String KEY_MSG = StringDecryptor.decrypt("");
    public static final String KEY_TITLE = StringDecryptor.decrypt("");
    public static final String KEY_NEGATIVEBUTTON = StringDecryptor.decrypt("");
    public BaseDialog() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
