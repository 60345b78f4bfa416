/*
 * Runnable that calls safeClose on a CameraX SafeCloseImageReaderProxy, so that closing can be
 * handed to an executor.
 */
package com.telviren.idg.sdk;

import androidx.camera.core.SafeCloseImageReaderProxy;

public final class SafeCloseRunnable implements Runnable {
    public final int caseId;
    public final SafeCloseImageReaderProxy imageReader;

    public SafeCloseRunnable(SafeCloseImageReaderProxy imageReader, int id) {
        this.caseId = id;
        this.imageReader = imageReader;
    }

    @Override
    public final void run() {
        // Both branches call safeClose, so the caseId does not affect behavior.
        switch (this.caseId) {
            case 0:
                this.imageReader.safeClose();
                return;
            default:
                this.imageReader.safeClose();
                return;
        }
    }
}
