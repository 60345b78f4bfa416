package com.telviren.idg.sdk;

/**
 * Main-thread trigger that moves one focus-and-capture step onto the camera thread; it does
 * nothing until camera, session and handler all exist.
 */
public class CaptureTask implements Runnable {
    public final ScanCameraFragment fragment;

    @Override
    public void run() {
        if (this.fragment.camera == null || this.fragment.camera.getCameraSession() == null || this.fragment.cameraHandler == null) {
            return;
        }
        this.fragment.cameraHandler.post(new DelayedRunnable(this, 18));
    }

    public CaptureTask(ScanCameraFragment scanCameraFragment) {
        this.fragment = scanCameraFragment;
    }

    /**
     * A center-focus attempt comes first; failures are ignored so the frame is still captured.
     */
    private void focusAndCapture() {
        try {
            this.fragment.camera.focusAt(this.fragment.camera.getWidth() / 2, this.fragment.camera.getHeight() / 2, false);
        } catch (Exception unused) {
            // focusing is best effort; the frame is captured regardless
        }
        if (this.fragment.camera != null) {
            this.fragment.onFrameCaptured(this.fragment.camera.getTextureView().getBitmap());
        }
    }

    public static void focusAndCaptureFor(CaptureTask captureTask) {
        captureTask.focusAndCapture();
    }
}
