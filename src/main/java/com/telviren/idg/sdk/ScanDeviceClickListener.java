/*
 * Forwards the activity and the clicked view to a static handler of ScanDeviceChangeActivity,
 * picked by action code.
 */
package com.telviren.idg.sdk;

import android.view.View;

import vn.cyrorel.mbanking.activity.qrchange.ScanDeviceChangeActivity;

public final class ScanDeviceClickListener implements View.OnClickListener {
    public final int action;
    public final ScanDeviceChangeActivity activity;

    public ScanDeviceClickListener(ScanDeviceChangeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 and 1 run the screen's scan and close handlers; 2 to 4 run VerifyQR's confirm,
        // cancel and retry handlers; any other value runs VerifyQR's back handler.
        switch (action) {
            case 0:
                ScanDeviceChangeActivity.onScanClick(this.activity, view);
                break;
            case 1:
                ScanDeviceChangeActivity.onCloseClick(this.activity, view);
                break;
            case 2:
                ScanDeviceChangeActivity.VerifyQR.onConfirmClick(this.activity, view);
                break;
            case 3:
                ScanDeviceChangeActivity.VerifyQR.onCancelClick(this.activity, view);
                break;
            case 4:
                ScanDeviceChangeActivity.VerifyQR.onRetryClick(this.activity, view);
                break;
            default:
                ScanDeviceChangeActivity.VerifyQR.onBackClick(this.activity, view);
                break;
        }
    }
}
