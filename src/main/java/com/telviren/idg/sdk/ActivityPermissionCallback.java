/*
 * Answers the two buttons of a permission dialog for VnptIdentityActivity. The primary action
 * releases the camera and closes the activity, and the secondary action asks again for the
 * activity's CollectPermission set under request code 20190.
 */
package com.telviren.idg.sdk;

import androidx.core.app.ActivityCompat;

import com.telviren.idg.sdk.activity.VnptIdentityActivity;
import com.telviren.idg.sdk.utils.DialogUtils;

public class ActivityPermissionCallback implements DialogUtils.DialogActionListener {

    public final VnptIdentityActivity activity;

    public ActivityPermissionCallback(VnptIdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.releaseCamera();
        activity.finish();
    }

    @Override
    public void onSecondaryAction() {
        ActivityCompat.requestPermissions(activity, activity.CollectPermission, 20190);
    }

}
