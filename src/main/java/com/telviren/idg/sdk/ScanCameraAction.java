package com.telviren.idg.sdk;

/**
 * Camera steps of the scan fragment: 0 attaches the camera once the manager is ready, 1 attaches
 * it now, 2 captures the next preview frame, 3 reports a failed capture.
 */
public final class ScanCameraAction implements Runnable {
    public final ScanCameraFragment fragment;
    public final int action;

    public ScanCameraAction(ScanCameraFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void run() {
        // Only 0 to 2 are matched; any other action value reports a failed capture.
        switch (this.action) {
            case 0:
                ScanCameraFragment.attachCameraWhenReadyFor(this.fragment);
                return;
            case 1:
                ScanCameraFragment.attachContainerFor(this.fragment);
                return;
            case 2:
                ScanCameraFragment.captureCurrentFrameFor(this.fragment);
                return;
            default:
                ScanCameraFragment.showCaptureErrorFor(this.fragment);
        }
    }
}
