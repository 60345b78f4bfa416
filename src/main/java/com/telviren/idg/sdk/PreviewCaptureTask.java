/*
 * Runnable that moves one preview capture from the main thread onto FaceScanFragment's scan
 * thread. run posts a DelayedRunnable to scanHandler, and captureFromPreview, reached through the
 * static invokeCaptureFromPreview, grabs the current preview bitmap and hands it to onFrame.
 */
package com.telviren.idg.sdk;

import android.graphics.Bitmap;

public class PreviewCaptureTask implements Runnable {
    private final FaceScanFragment fragment;

    public PreviewCaptureTask(FaceScanFragment fragmentInstance) {
        this.fragment = fragmentInstance;
    }

    @Override
    public void run() {
        // If the view, camera session or scan handler is missing, nothing is posted and this pass
        // of the loop ends.
        if (this.fragment.cameraView != null && this.fragment.cameraView.getCameraSession() != null && this.fragment.scanHandler != null) {
            this.fragment.scanHandler.post(new DelayedRunnable(this, 19));
        }
    }

    private void captureFromPreview() {
        try {
            // The capture first focuses at the view's centre; any failure is ignored so the frame
            // is still taken.
            this.fragment.cameraView.focusAt(this.fragment.cameraView.getWidth() / 2, this.fragment.cameraView.getHeight() / 2, false);
        } catch (Exception ignored) {
            // focusing is best effort
        }

        if (this.fragment.cameraView != null) {
            Bitmap bitmap = this.fragment.cameraView.getTextureView().getBitmap();
            this.fragment.onFrame(bitmap);
        }

    }

    public static void invokeCaptureFromPreview(PreviewCaptureTask task) {
        task.captureFromPreview();
    }
}
