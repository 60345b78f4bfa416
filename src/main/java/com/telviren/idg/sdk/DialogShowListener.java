package com.telviren.idg.sdk;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.zenrador.ekyc.eid.activity.liveness.LivenessActivity;
import com.zenrador.ekyc.eid.activity.liveness.LivenessScaleActivity;
import com.zenrador.ekyc.eid.activity.ocr.OCRActivity;

/**
 * Shared show listener for the permission dialogs on three screens: kind 0 is liveness, kind 1 is
 * scaled liveness, and anything else is OCR. Both the stored AlertDialog and the shown interface
 * are forwarded.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final int kind;

    public DialogShowListener(AlertDialog alertDialog, int i) {
        this.kind = i;
        this.dialog = alertDialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                LivenessActivity.onPermissionDialogShown(this.dialog, dialogInterface);
                return;
            case 1:
                LivenessScaleActivity.onPermissionDialogShown(this.dialog, dialogInterface);
                return;
            default:
                OCRActivity.onPermissionDialogShown(this.dialog, dialogInterface);
                return;
        }
    }
}
