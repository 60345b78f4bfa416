package com.telviren.idg.sdk;

import androidx.camera.video.internal.encoder.EncoderImpl;

/**
 * Passes a timestamp in microseconds to one of two EncoderImpl static calls; mode 0 picks j,
 * others pick b.
 */
public final class EncoderTask implements Runnable {
    public final int mode;
    public final EncoderImpl encoder;
    public final long timestampUs;

    public EncoderTask(EncoderImpl encoderImpl, long j, int i) {
        this.mode = i;
        this.encoder = encoderImpl;
        this.timestampUs = j;
    }

    @Override
    public final void run() {
        int i = this.mode;
        long j = this.timestampUs;
        EncoderImpl encoderImpl = this.encoder;
        switch (i) {
            case 0:
                EncoderImpl.j(encoderImpl, j);
                break;
            default:
                EncoderImpl.b(encoderImpl, j);
                break;
        }
    }
}
