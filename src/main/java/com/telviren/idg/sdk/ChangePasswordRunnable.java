package com.telviren.idg.sdk;

import vn.cyrorel.mbanking.activity.migrate.ChangePasswordActivity;

/** Runs one of the change password screen's callbacks, chosen by mode. */
public final class ChangePasswordRunnable implements Runnable {

    public final int mode;

    public final ChangePasswordActivity activity;

    public ChangePasswordRunnable(ChangePasswordActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ChangePasswordActivity activity = this.activity;
        // Mode 0 handles cancel and mode 1 handles error; any other mode does a plain dismiss.
        switch (mode) {
            case 0: {
                ChangePasswordActivity.dismissLoadingDialogOnCancel(activity);
                return;
            }
            case 1: {
                ChangePasswordActivity.dismissLoadingDialogOnError(activity);
                return;
            }
            default: {
                ChangePasswordActivity.dismissLoadingDialog(activity);
                return;
            }
        }
    }
}
