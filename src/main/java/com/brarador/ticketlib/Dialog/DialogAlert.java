/*
 * Builds a non-cancelable alert with a title, a message and one positive button, all taken from
 * fragment arguments. newInstance stores the three strings in a Bundle under keys from
 * StringDecryptor.decrypt, and onCreateDialog reads them back with decrypt calls in the same
 * order. Pressing the button dismisses the fragment and then calls the listener set by
 * setOnDialogClickListener, if there is one. show adds the fragment with commitAllowingStateLoss
 * and ignores its tag argument.
 */
package com.brarador.ticketlib.Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class DialogAlert extends BaseDialog {

    /**
     * Callback for the single positive button.
     */
    public interface OnDialogClickListener {
        void onOkClicked();
    }

    /**
     * Set only through setOnDialogClickListener, and held on this instance rather than in the
     * arguments Bundle.
     */
    OnDialogClickListener onDialogFragmentClickListener;

    public static DialogAlert newInstance(String title, String message, String posotiveButton) {
        DialogAlert frag = new DialogAlert();
        Bundle args = new Bundle();
        // Each put uses its own decrypt call, and these calls line up with the reads in
        // onCreateDialog in this order: title, message, button.
        args.putString(StringDecryptor.decrypt(""), title);
        args.putString(StringDecryptor.decrypt(""), message);
        args.putString(StringDecryptor.decrypt(""), posotiveButton);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getArguments must be non-null here, which holds when the fragment was made by
        // newInstance.
        return new AlertDialog.Builder(getContext())
                .setTitle(getArguments().getString(StringDecryptor.decrypt("")))
                .setMessage(getArguments().getString(StringDecryptor.decrypt("")))
                .setCancelable(false)
                .setPositiveButton(getArguments().getString(StringDecryptor.decrypt("")),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Dismissal comes before the callback, so with a null listener the
                                // button only closes the dialog.
                                DialogAlert.this.dismiss();
                                if (onDialogFragmentClickListener != null)
                                    onDialogFragmentClickListener.onOkClicked();
                            }
                        }
                ).create();
    }

    @Override
    public void show(FragmentManager fragmentManager, String s) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The tag comes from decrypt, not from the s argument.
        fragmentTransaction.add(this, StringDecryptor.decrypt(""));
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Returns this so the calls can be chained, as in
     * newInstance(...).setOnDialogClickListener(l).show(fm, tag).
     */
    public DialogAlert setOnDialogClickListener(OnDialogClickListener listener) {
        onDialogFragmentClickListener = listener;
        return this;
    }
}
