package com.telviren.idg.sdk;

/**
 * Posts the outcome of saving the QR. Only action 0 reports success; every other value reports
 * failure.
 */
public final class CreateQRTask implements Runnable {
    public final int action;
    public final vn.cyrorel.mbanking.activity.qrcode.CreateQRActivity activity;
    public CreateQRTask(vn.cyrorel.mbanking.activity.qrcode.CreateQRActivity activity, int action) { this.action = action; this.activity = activity; }
    @Override public void run() {
        switch (action) {
            case 0: vn.cyrorel.mbanking.activity.qrcode.CreateQRActivity.showSavedMessage(activity); break;
            default: vn.cyrorel.mbanking.activity.qrcode.CreateQRActivity.showSaveFailed(activity); break;
        }
    }
}
