package com.telviren.idg.sdk;

import android.graphics.Bitmap;

/**
 * Routes camera and global result callbacks to one ScanCameraFragment.
 */
public final class CaptureResultHandler implements CameraPreviewView.Callback2,
        AppGlobals.ResultCallback {
    public final ScanCameraFragment host;

    @Override
    public final void onReady() {
        this.host.startScanning();
    }

    public CaptureResultHandler(ScanCameraFragment scanCameraFragment) {
        this.host = scanCameraFragment;
    }

    @Override
    public final void onResult(Object obj) {
        // The result must be a Bitmap; any other type throws ClassCastException.
        ScanCameraFragment.processFrameFor(this.host, (Bitmap) obj);
    }
}
