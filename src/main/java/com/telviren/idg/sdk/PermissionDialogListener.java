package com.telviren.idg.sdk;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.telviren.idg.sdk.utils.DialogUtils;

/**
 * Camera permission prompt of the OCR and portrait screens: the primary action stops the screen
 * and closes it, the secondary one asks again.
 */
public class PermissionDialogListener implements DialogUtils.DialogActionListener {
    public final BaseEkycActivity activity;

    public PermissionDialogListener(BaseEkycActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // The camera is released before finish, so it is not held while the screen closes. This
        // happens on every primary action, whatever the permission state.
        activity.releaseCamera();
        activity.finish();
    }

    @Override
    public void onSecondaryAction() {
        // Request code 20190 is the one the screens' permission result handlers check.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 20190);
    }
}
