package com.telviren.idg.sdk;

import android.graphics.Bitmap;

import com.zenrador.ekyc.eid.activity.liveness.facedetector.BilliDetector;
import com.zenrador.ekyc.eid.activity.liveness.facedetector.FaceScaleDetectorProcessor;
import com.zenrador.ekyc.eid.activity.liveness.facedetector.VisionProcessorBase;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Serves two detector types with one class. The processor must be of the type the variant selects,
 * or the cast fails with ClassCastException when the task completes.
 */
public final class DetectorCompleteListener implements OnCompleteListener {
    public final Bitmap bitmap;
    public final VisionProcessorBase processor;
    public final int variant;

    public DetectorCompleteListener(Bitmap bitmap, VisionProcessorBase visionProcessorBase, int i) {
        this.variant = i;
        this.bitmap = bitmap;
        this.processor = visionProcessorBase;
    }

    @Override
    public final void onComplete(Task task) {

        // Variant 0 goes to BilliDetector; every other value, including unexpected ones, goes to
        // FaceScaleDetectorProcessor.
        switch (this.variant) {
            case 0:
                BilliDetector.onDetectionComplete(this.bitmap, (BilliDetector) this.processor, task);
                return;
            default:
                FaceScaleDetectorProcessor.onDetectionComplete(this.bitmap, (FaceScaleDetectorProcessor) this.processor, task);
                return;
        }
    }
}
