package com.telviren.idg.sdk;

import com.telviren.idg.sdk.activity.VnptOcrActivity;

/**
 * Toggles the loading dialog: even types show it, odd types hide it.
 */
public final class ActivityCallback implements UiAction {
    public final int type;
    public final VnptOcrActivity activity;

    public ActivityCallback(VnptOcrActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override // com.telviren.idg.sdk.UiAction
    public final void call() {
        BaseEkycActivity baseEkycActivity = this.activity;
        switch (this.type) {
            case 0:
                baseEkycActivity.showLoadingDialog();
                return;
            case 1:
                baseEkycActivity.hideLoading();
                return;
            case 2:
                baseEkycActivity.showLoadingDialog();
                return;
            default:
                baseEkycActivity.hideLoading();
                return;
        }
    }
}
