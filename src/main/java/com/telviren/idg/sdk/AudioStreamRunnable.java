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
                BufferedAudioStream.f(this.stream);
                return;
            case 1:
                BufferedAudioStream.a(this.stream);
                return;
            case 2:
                BufferedAudioStream.e(this.stream);
                return;
            default:
                BufferedAudioStream.d(this.stream);
                return;
        }
    }
}
