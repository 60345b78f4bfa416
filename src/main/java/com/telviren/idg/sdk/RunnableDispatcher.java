/*
 * Runs one of two static BaseEkycActivity actions on the owner: mode 0 calls
 * registerEventsCallback, and any other mode calls originalDismissDialog.
 */
package com.telviren.idg.sdk;

public final class RunnableDispatcher implements Runnable {
    public final int mode;
    public final BaseEkycActivity owner;

    public RunnableDispatcher(BaseEkycActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                BaseEkycActivity.registerEventsCallback(owner);
                break;
            default:
                BaseEkycActivity.originalDismissDialog(owner);
                break;
        }
    }
}
