/*
 * Handles clicks on the force-update dialog by passing the dialog, the activity and the clicked
 * view to one of two static handlers on DialogForceUpdateSaha.
 */
package com.telviren.idg.sdk;

import android.app.Activity;
import android.view.View;

import vn.cyrorel.mbanking.activity.migrate.DialogForceUpdateSaha;

public final class ForceUpdateClickListener implements View.OnClickListener {
    public final int action;
    public final DialogForceUpdateSaha dialog;
    public final Activity activity;

    public ForceUpdateClickListener(DialogForceUpdateSaha dialog, Activity activity, int action) {
        this.action = action;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        DialogForceUpdateSaha dialogForceUpdateSaha = this.dialog;
        // Action 0 runs the exit handler; any other value, not just 1, runs the register handler.
        switch (this.action) {
            case 0:
                DialogForceUpdateSaha.onExitClicked(dialogForceUpdateSaha, activity, view);
                return;
            default:
                DialogForceUpdateSaha.onRegisterClicked(dialogForceUpdateSaha, activity, view);
                return;
        }
    }
}
