package com.telviren.idg.sdk;

/**
 * Posts one fragment action chosen by mode; modes 2 and 3 share a branch and any unknown mode
 * advances the capture step.
 */
public final class FaceScanStepRunnable implements Runnable {
    public final int mode;
    public final FaceScanFragment target;

    public FaceScanStepRunnable(FaceScanFragment faceScanFragment, int i) {
        this.mode = i;
        this.target = faceScanFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                FaceScanFragment.invokeCaptureFrame(this.target);
                break;
            case 1:
                this.target.recordFrames();
                break;
            case 2:
            case 3:
                this.target.onScanDone();
                break;
            case 4:
                FaceScanFragment.invokePrepareFace3D(this.target);
                break;
            case 5:
                FaceScanFragment.invokeInitPreview(this.target);
                break;
            case 6:
                FaceScanFragment.invokeAttachCameraView(this.target);
                break;
            // Values above 6 land here, so a new mode must get its own case before default.
            default:
                FaceScanFragment.invokeToggleCaptureMode(this.target);

                break;
        }
    }
}
