package com.telviren.idg.sdk;

import com.telviren.idg.sdk.activity.VnptIdentityActivity;

/**
 * Start and end hooks of the identity screen's requests: even types show the loading dialog,
 * odd types hide it.
 */
public final class StepCallback implements UiAction {
    public final VnptIdentityActivity activity;
    public final int type;

    public StepCallback(VnptIdentityActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void call() {
        // Parity decides: 0, 2, 4 show the dialog; 1, 3, 5 hide it. A negative odd type gives -1
        // here and also hides.
        if (this.type % 2 == 0) {
            this.activity.showLoadingDialog();
        } else {
            this.activity.hideLoading();
        }
    }
}
