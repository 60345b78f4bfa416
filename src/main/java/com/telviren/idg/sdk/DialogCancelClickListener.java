/*
 * Forwards a view click, with the stored dialog and the clicked view, to a static DialogCancelSMS
 * method. Action 0 calls handleNextClick, and any other value calls handleCloseClick.
 */
package com.telviren.idg.sdk;

import android.view.View;

import vn.cyrorel.mbanking.dialog.DialogCancelSMS;

public final class DialogCancelClickListener implements View.OnClickListener {

    public final int action;
    public final DialogCancelSMS dialog;

    public DialogCancelClickListener(DialogCancelSMS dialog, int setup) {
        this.action = setup;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                DialogCancelSMS.handleNextClick(dialog, v);
                break;
            default:
                DialogCancelSMS.handleCloseClick(dialog, v);
                break;
        }
    }
}
