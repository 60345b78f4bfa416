/*
 * Runnable wrapping a CameraX Recorder that invokes one of two Recorder methods, picked by the
 * caseId given at construction.
 */
package com.telviren.idg.sdk;

import androidx.camera.video.Recorder;

public final class RecorderRunnable implements Runnable {
    public final int caseId;
    public final Recorder recorder;

    public RecorderRunnable(Recorder recorder, int id) {
        this.caseId = id;
        this.recorder = recorder;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                this.recorder.K();
                return;
            // A non-zero caseId uses the static form and passes the recorder as its argument.
            default:
                Recorder.c(this.recorder);
                return;
        }
    }
}
