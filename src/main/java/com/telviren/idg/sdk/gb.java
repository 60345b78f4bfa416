package com.telviren.idg.sdk;

import vn.cyrorel.mbanking.dialog.DialogErrorRegisterAuto;

/**
 * The name FragmentBillListAuto uses for AutoErrorDialogListener: every kind dismisses the dialog.
 */
public final class gb extends AutoErrorDialogListener {

    public gb(DialogErrorRegisterAuto dialog, int kind) {
        // dialog and kind are passed on unchanged; nothing is added here.
        super(dialog, kind);
    }
}
