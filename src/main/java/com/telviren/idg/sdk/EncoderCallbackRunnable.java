package com.telviren.idg.sdk;

import androidx.camera.video.internal.encoder.EncoderCallback;

/**
 * Defers one encoder event to whichever executor runs this runnable.
 */
public final class EncoderCallbackRunnable implements Runnable {
    public final EncoderCallback callback;
    public final int variant;

    public EncoderCallbackRunnable(EncoderCallback encoderCallback, int i) {
        this.variant = i;
        this.callback = encoderCallback;
    }

    @Override
    public final void run() {

        // 0 pauses and 1 starts. Any other value stops, so an unknown variant ends encoding.
        switch (this.variant) {
            case 0:
                this.callback.onEncodePaused();
                return;
            case 1:
                this.callback.onEncodeStart();
                return;
            default:
                this.callback.onEncodeStop();
                return;
        }
    }
}
