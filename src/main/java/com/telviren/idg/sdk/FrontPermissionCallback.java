package com.telviren.idg.sdk;

import androidx.core.app.ActivityCompat;

import com.telviren.idg.sdk.activity.VnptFrontActivity;
import com.telviren.idg.sdk.utils.DialogUtils;

/**
 * Permission dialog actions: the primary one gives up and closes the activity, the secondary one
 * asks again.
 */
public class FrontPermissionCallback implements DialogUtils.DialogActionListener {
    public final VnptFrontActivity activity;

    public FrontPermissionCallback(VnptFrontActivity vnptFrontActivity) {
        this.activity = vnptFrontActivity;
    }

    @Override
    public void onAction() {
        this.activity.releaseCamera();

        this.activity.finish();
    }

    @Override
    public void onSecondaryAction() {
        VnptFrontActivity vnptFrontActivity = this.activity;
        // Request code 20190 must match the one checked when the permission result comes back.
        ActivityCompat.requestPermissions(vnptFrontActivity, vnptFrontActivity.permissions, 20190);
    }
}
