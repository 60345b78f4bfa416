package com.telviren.idg.sdk;

import com.telviren.idg.sdk.activity.VnptPortraitActivity;

/**
 * Start and end hooks of the portrait screen's requests: even codes show the loading dialog,
 * odd codes hide it.
 */
public final class PortraitCallback implements UiAction {
    public final VnptPortraitActivity activity;
    public final int code;

    public PortraitCallback(VnptPortraitActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void call() {
        // The parity test keeps negative codes working: 4 shows the dialog, 3 and -3 hide it.
        if (this.code % 2 == 0) {
            this.activity.showLoadingDialog();
        } else {
            this.activity.hideLoading();
        }
    }
}
