package com.telviren.idg.sdk;

import androidx.camera.core.SurfaceRequest;

/**
 * Runs one of two static calls on SurfaceRequest with the stored listener and info, chosen by
 * mode, so a single class can serve both call sites as a posted task.
 */
public final class SurfaceTransformRunnable implements Runnable {
    public final int mode;
    public final SurfaceRequest.TransformationInfoListener listener;
    public final SurfaceRequest.TransformationInfo info;

    public SurfaceTransformRunnable(SurfaceRequest.TransformationInfoListener transformationInfoListener, SurfaceRequest.TransformationInfo transformationInfo, int i) {
        this.mode = i;
        this.listener = transformationInfoListener;
        this.info = transformationInfo;
    }

    @Override
    public final void run() {
        SurfaceRequest.TransformationInfo transformationInfo = this.info;
        SurfaceRequest.TransformationInfoListener transformationInfoListener = this.listener;
        // Mode 0 is the listener being set, every other value, not just 1, an update; both hand the
        // info to the listener.
        switch (this.mode) {
            case 0:
                transformationInfoListener.onTransformationInfoUpdate(transformationInfo);
                break;
            default:
                transformationInfoListener.onTransformationInfoUpdate(transformationInfo);
                break;
        }
    }
}
