/*
 * Forwards a click on a DialogCountDownSaha button to a static handler of that dialog, passing
 * both the dialog and the activity captured at construction.
 */
package com.telviren.idg.sdk;

import android.app.Activity;
import android.view.View;

import vn.cyrorel.mbanking.activity.migrate.DialogCountDownSaha;

// Click listener cho các nút trên DialogCountDownSaha
public final class DialogCountDownClickListener implements View.OnClickListener {

    public final int action;

    public final DialogCountDownSaha dialog;

    public final Activity activity;

    public DialogCountDownClickListener(DialogCountDownSaha dialog, Activity activity, int action) {
        this.action = action;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 goes to onFindMoreClicked; every other value goes to onRegisterClicked.
        switch (action) {
            case 0 -> DialogCountDownSaha.onFindMoreClicked(dialog, activity, view);
            default -> DialogCountDownSaha.onRegisterClicked(dialog, activity, view);
        }
    }
}
