package com.telviren.idg.sdk;

import android.content.DialogInterface;

import com.zenrador.ekyc.eid.activity.ocr.OCRActivity;

/**
 * Buttons of the OCR screen's camera permission dialog: 0 go to settings, any other value cancel.
 */
public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final OCRActivity activity;

    public PermissionDialogClickListener(OCRActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only 0 opens settings; every other action value cancels. The dialog and the button index
        // are passed on unchanged.
        switch (this.action) {
            case 0:
                OCRActivity.onGoToSettingsClick(activity, dialog, which);
                break;
            default:
                OCRActivity.onCancelPermissionClick(activity, dialog, which);
                break;
        }
    }
}
