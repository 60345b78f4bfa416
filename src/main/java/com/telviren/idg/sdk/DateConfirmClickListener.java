package com.telviren.idg.sdk;

/**
 * Click listener for the date confirmation dialog. Action 0 opens the date chooser.
 */
public final class DateConfirmClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final vn.cyrorel.mbanking.dialog.DialogConfirmDateAuto dialog;

    public DateConfirmClickListener(vn.cyrorel.mbanking.dialog.DialogConfirmDateAuto dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(android.view.View v) {
        switch (action) {
            case 0:
                vn.cyrorel.mbanking.dialog.DialogConfirmDateAuto.choose(dialog, v);
                break;
            // Any action other than 0 dismisses the dialog for later.
            default:
                vn.cyrorel.mbanking.dialog.DialogConfirmDateAuto.later(
dialog, v);
                break;
        }
    }
}
