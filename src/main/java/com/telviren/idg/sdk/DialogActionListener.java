package com.telviren.idg.sdk;

import android.app.Dialog;

import vn.cyrorel.mbanking.dialog.CheckConditionDialog;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogRegisterAutoSuccess;

/**
 * Dispatches dialog callbacks by action. clickClose expects a DialogRegisterAutoSuccess, and
 * okClick expects a CheckConditionDialog; another dialog type fails the cast at runtime.
 */
public final class DialogActionListener implements DialogMessage.DialogMessageListener, DialogRegisterAutoSuccess.DialogRegisterAutoListener {
    public final int action;
    public final Dialog dialog;

    public DialogActionListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void clickClose() {
        ((DialogRegisterAutoSuccess) dialog).dismiss();
    }

    @Override
    public final void okClick() {
        // 0 handles a 500 error, 1 handles other errors, and any other value handles a timeout.
        switch (this.action) {
            case 0:
                CheckConditionDialog.dismissOn500Error((CheckConditionDialog) this.dialog);
                return;
            case 1:
                CheckConditionDialog.dismissOnOtherError((CheckConditionDialog) this.dialog);
                return;
            default:
                CheckConditionDialog.dismissOnTimeout((CheckConditionDialog) this.dialog);
                return;
        }
    }
}
