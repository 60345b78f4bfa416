/*
 * Close-click listener for an auto-registration error dialog: clickClose dismisses the held
 * dialog, and every kind value takes the same action.
 */
package com.telviren.idg.sdk;

import vn.cyrorel.mbanking.dialog.DialogErrorRegisterAuto;

public class AutoErrorDialogListener implements DialogErrorRegisterAuto.DialogRegisterAutoListener {

    public final int kind;
    public final DialogErrorRegisterAuto dialog;

    public AutoErrorDialogListener(DialogErrorRegisterAuto dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    public final void clickClose() {
        DialogErrorRegisterAuto dialog = this.dialog;
        // The kind only picks a branch, and case 0, case 1 and any other value each call dismiss,
        // so kind never changes the outcome.
        switch (this.kind) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
