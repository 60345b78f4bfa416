/*
 * Handles dialog buttons, and what it does depends on which constructor built it. Built with a
 * passbook screen, okClick either opens token registration or finishes that screen. Built with a
 * dialog, okClick dismisses it as a CheckConditionDialog and clickClose dismisses it as a
 * DialogRegisterAutoSuccess.
 */
package com.telviren.idg.sdk;

import android.app.Dialog;

import vn.cyrorel.mbanking.activity.loanamount.ConfirmFinalizationOfPassbook;
import vn.cyrorel.mbanking.dialog.CheckConditionDialog;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogRegisterAutoSuccess;

public final class DialogActionListener implements DialogMessage.DialogMessageListener, DialogRegisterAutoSuccess.DialogRegisterAutoListener {
    public final int action;
    public final Dialog dialog;
    public final ConfirmFinalizationOfPassbook passbook;

    /**
     * Leaves passbook null, which is what sends okClick to the dialog branch.
     */
    public DialogActionListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
        this.passbook = null;
    }

    /**
     * ConfirmFinalizationOfPassbook's dialogs: 3 (no active token app) opens the token
     * registration, every other action (errors 0 to 2, 4 and 5) closes the screen.
     */
    public DialogActionListener(ConfirmFinalizationOfPassbook passbook, int action) {
        this.action = action;
        this.dialog = null;
        this.passbook = passbook;
    }

    /**
     * Casts dialog, so it expects an instance built with a DialogRegisterAutoSuccess; a
     * passbook-built instance holds a null dialog here.
     */
    @Override
    public final void clickClose() {
        ((DialogRegisterAutoSuccess) dialog).dismiss();
    }

    @Override
    public final void okClick() {
        if (this.passbook != null) {
            if (this.action == 3) {
                ConfirmFinalizationOfPassbook.openMobileTokenRegister(this.passbook);
            } else {
                this.passbook.finish();
            }
            return;
        }
        // Actions 0, 1 and any other value all dismiss the same dialog.
        switch (this.action) {
            case 0:
                ((CheckConditionDialog) this.dialog).dismiss();
                return;
            case 1:
                ((CheckConditionDialog) this.dialog).dismiss();
                return;
            default:
                ((CheckConditionDialog) this.dialog).dismiss();
                return;
        }
    }
}
