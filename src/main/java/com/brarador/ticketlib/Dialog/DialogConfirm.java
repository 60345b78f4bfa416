/*
 * Confirmation dialog fragment with two buttons. newInstance packs the title, message and both
 * button labels into the fragment arguments, and onCreateDialog reads them back to build a
 * non-cancelable AlertDialog. Each button dismisses the dialog before notifying an optional
 * listener. The listener is a plain field rather than an argument, so it must be set through
 * setOnDialogClickListener after newInstance, and it is not restored if the fragment is recreated.
 * show adds the fragment through its own transaction.
 */
package com.brarador.ticketlib.Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class DialogConfirm extends BaseDialog {

    /**
     * Callbacks for the two buttons; each receives the dialog whose button was pressed.
     */
    public interface OnDialogClickListener {
        void onOkClicked(DialogConfirm dialog);

        void onCancelClicked(DialogConfirm dialog);
    }

    OnDialogClickListener onDialogClickListener;

    /**
     * The four strings go into a Bundle under keys from StringDecryptor.Click, and onCreateDialog
     * must read each role back with the matching key.
     */
    public static DialogConfirm newInstance(String title, String message, String positiveText, String negativeText) {
        DialogConfirm dialogConfirm = new DialogConfirm();
        Bundle args = new Bundle();
        args.putString(StringDecryptor.Click(""), title);
        args.putString(StringDecryptor.Click(""), message);
        args.putString(StringDecryptor.Click(""), positiveText);
        args.putString(StringDecryptor.Click(""), negativeText);
        dialogConfirm.setArguments(args);
        return dialogConfirm;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setCancelable(false) stops back presses from closing the dialog, so only the two buttons
        // close it.
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString(StringDecryptor.Click("")))
                .setMessage(getArguments().getString(StringDecryptor.Click("")))
                .setCancelable(false)
                .setPositiveButton(getArguments().getString(StringDecryptor.Click("")), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The dialog closes before the callback runs; with no listener set, the
                        // button only closes it.
                        dismiss();
                        if (onDialogClickListener != null)
                            onDialogClickListener.onOkClicked(DialogConfirm.this);
                    }
                })
                .setNegativeButton(getArguments().getString(StringDecryptor.Click("")), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismiss();
                        if (onDialogClickListener != null)
                            onDialogClickListener.onCancelClicked(DialogConfirm.this);
                    }
                })
                .create();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        // The tag parameter is not used; the fragment is added under a key from
        // StringDecryptor.Click. commitAllowingStateLoss lets show run after the host has saved
        // its state, but the add may then be lost when that state is restored.
        ft.add(this, StringDecryptor.Click(""));
        ft.commitAllowingStateLoss();
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }
}
