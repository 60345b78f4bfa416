package com.telviren.idg.sdk;

import com.zenrador.ekyc.eid.activity.liveness.facedetector.VisionProcessorBase;
import com.zenrador.ekyc.eid.view.GraphicOverlay;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class VisionResultListener implements OnSuccessListener, OnFailureListener {
    public final GraphicOverlay overlay;
    public final VisionProcessorBase processor;

    /**
     * Both constructors build identical listeners; only the parameter order differs.
     */
    public VisionResultListener(VisionProcessorBase visionProcessorBase, GraphicOverlay graphicOverlay) {
        this.processor = visionProcessorBase;
        this.overlay = graphicOverlay;
    }

    public VisionResultListener(GraphicOverlay graphicOverlay, VisionProcessorBase visionProcessorBase) {
        this.overlay = graphicOverlay;
        this.processor = visionProcessorBase;
    }

    @Override
    public final void onFailure(Exception exc) {
        // The failure handler takes the overlay first. The success handler below takes the
        // processor first.
        VisionProcessorBase.handleFailure(this.overlay, this.processor, exc);
    }

    @Override
    public final void onSuccess(Object result) {
        VisionProcessorBase.handleSuccess(this.processor, this.overlay, result);
    }
}
