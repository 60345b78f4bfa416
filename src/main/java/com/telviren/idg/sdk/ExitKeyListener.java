package com.telviren.idg.sdk;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import vn.cyrorel.mbanking.activity.migrate.DialogForceUpdateSaha;

/**
 * Key listener of the forced-update dialog (kind 0): the back key asks whether to leave the app
 * instead of closing the dialog.
 */
public final class ExitKeyListener implements DialogInterface.OnKeyListener {
    public final Activity activity;
    public final int kind;

    public ExitKeyListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // DialogForceUpdateSaha decides from the key code and event whether the key is consumed,
        // and so whether the dialog may close.
        return DialogForceUpdateSaha.onBackKeyPressed(activity, dialog, keyCode, event);
    }
}
