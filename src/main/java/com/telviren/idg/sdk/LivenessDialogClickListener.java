/*
 * Handles the buttons of LivenessScaleActivity's permission-denied dialog: action 0 runs the
 * settings handler and any other value runs the cancel handler, each given the activity, the
 * dialog and the clicked button index.
 */
package com.telviren.idg.sdk;

import android.content.DialogInterface;

import com.zenrador.ekyc.eid.activity.liveness.LivenessScaleActivity;

public final class LivenessDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final LivenessScaleActivity activity;

    public LivenessDialogClickListener(LivenessScaleActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                LivenessScaleActivity.onPermissionDeniedSettings(activity, dialogInterface, i);
                return;
            default:
                LivenessScaleActivity.onPermissionDeniedCancel(activity, dialogInterface, i);
                return;
        }
    }
}
