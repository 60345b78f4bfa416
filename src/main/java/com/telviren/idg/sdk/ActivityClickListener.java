/*
 * Routes a view click to one of four static dialog handlers, chosen by the integer action fixed at
 * construction, and passes along the stored activity and the clicked view.
 */
package com.telviren.idg.sdk;

import android.app.Activity;
import android.view.View;

import vn.cyrorel.mbanking.activity.migrate.DialogAfterLoginSaha;
import vn.cyrorel.mbanking.activity.migrate.DialogForceUpdateSaha;
import vn.cyrorel.mbanking.activity.migrate.DialogMigrationSAHA;

public final class ActivityClickListener implements View.OnClickListener {
    public final int action;
    public final Activity activity;

    public ActivityClickListener(Activity activity, int action){
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Actions 0 and 1 go to the after-login dialog handlers and 2 goes to the force-update
        // logout handler. Any other value, including a negative one, falls through to the
        // migration dialog's button handler.
        switch (action) {
            case 0:
                DialogAfterLoginSaha.onForceExitClicked(activity, view);
                break;
            case 1:
                DialogAfterLoginSaha.onLoginSahaClicked(activity, view);
                break;
            case 2:
                DialogForceUpdateSaha.onLogoutClicked(activity, view);
                break;
            default:
                DialogMigrationSAHA.onButtonClick(activity, view);
                break;
        }
    }
}
