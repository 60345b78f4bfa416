package com.telviren.idg.sdk;

import com.telviren.idg.sdk.activity.VnptFrontActivity;

/**
 * Shows the loading dialog for action 0. Any other action hides it.
 */
public final class VnptFrontClickTask implements SdkConfig {
    public final int action;
    public final VnptFrontActivity activity;
    public VnptFrontClickTask(VnptFrontActivity activity, int action) { this.action = action; this.activity = activity; }
    @Override public void call() {
        switch (action) {
            case 0: activity.showLoadingDialog(); break;
            default: activity.hideLoading(); break;
        }
    }
}
