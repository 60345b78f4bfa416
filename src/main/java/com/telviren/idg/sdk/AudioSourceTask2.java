package com.telviren.idg.sdk;

import androidx.camera.video.internal.audio.AudioSource;

public final class AudioSourceTask2 implements Runnable {
    public final int kind;
    public final AudioSource source;

    public AudioSourceTask2(AudioSource audioSource, int i) {
        this.kind = i;
        this.source = audioSource;
    }

    /**
     * kind 0 runs AudioSource.i. Any other value, including unknown ones, runs AudioSource.b.
     */
    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        AudioSource audioSource = this.source;
        switch (i) {
            case 0:
                AudioSource.i(audioSource);
                return;
            default:
                AudioSource.b(audioSource);
                return;
        }
    }
}
