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
        int i = this.mode;
        SurfaceRequest.TransformationInfo transformationInfo = this.info;
        SurfaceRequest.TransformationInfoListener transformationInfoListener = this.listener;
        // Mode 0 selects b; every other value, not just 1, falls through to i.
        switch (i) {
            case 0:
                SurfaceRequest.b(transformationInfoListener, transformationInfo);
                break;
            default:
                SurfaceRequest.i(transformationInfoListener, transformationInfo);
                break;
        }
    }
}
