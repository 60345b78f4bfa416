package com.telviren.idg.sdk;

import vn.cyrorel.mbanking.activity.loanamount.ConfirmFinalizationOfPassbook;
import vn.cyrorel.mbanking.dialog.DialogMessage;

public final class PassbookDialogListener implements DialogMessage.DialogMessageListener {
    public final ConfirmFinalizationOfPassbook activity;
    public final int variant;

    public PassbookDialogListener(ConfirmFinalizationOfPassbook confirmFinalizationOfPassbook, int i) {
        this.variant = i;
        this.activity = confirmFinalizationOfPassbook;
    }

    @Override
    public final void okClick() {

        // Only variant 3 keeps the activity open, by opening mobile token registration. Every
        // other value, including unknown ones, calls finish().
        switch (this.variant) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                this.activity.finish();
                return;
            case 2:
                this.activity.finish();
                return;
            case 3:
                ConfirmFinalizationOfPassbook.openMobileTokenRegister(this.activity);
                return;
            case 4:
                this.activity.finish();
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
