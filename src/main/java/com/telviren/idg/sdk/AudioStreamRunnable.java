package com.telviren.idg.sdk;

import androidx.camera.video.internal.audio.BufferedAudioStream;

/**
 * Selects one of four BufferedAudioStream calls by kind. Kinds 0, 1 and 2 pick their own call; any
 * other value runs the last one.
 */
public final class AudioStreamRunnable implements Runnable {
    public final int kind;
    public final BufferedAudioStream stream;

    public AudioStreamRunnable(BufferedAudioStream bufferedAudioStream, int i) {
        this.kind = i;
        this.stream = bufferedAudioStream;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            case 2:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
