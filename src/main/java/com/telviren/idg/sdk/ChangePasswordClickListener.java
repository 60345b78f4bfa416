/*
 * Forwards a click to one of two static ChangePasswordActivity handlers, picked by the action
 * index given at construction.
 */
package com.telviren.idg.sdk;

import android.view.View;

import vn.cyrorel.mbanking.activity.migrate.ChangePasswordActivity;

// Click listener cho ChangePasswordActivity
public final class ChangePasswordClickListener implements View.OnClickListener {

    public final int action;

    public final ChangePasswordActivity activity;

    public ChangePasswordClickListener(ChangePasswordActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 selects the first handler; every other value, for example 1 or -1, selects the
        // second.
        switch (action) {
            case 0 -> ChangePasswordActivity.onFirstButtonClick(this.activity, v);
            default -> ChangePasswordActivity.onSecondButtonClick(this.activity, v);
        }
    }
}
