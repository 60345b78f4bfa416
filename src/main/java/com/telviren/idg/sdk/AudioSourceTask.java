package com.telviren.idg.sdk;

import androidx.camera.video.internal.audio.AudioSource;

/**
 * Forwards a flag to one of two AudioSource static calls; mode 0 picks f, any other value picks g.
 */
public final class AudioSourceTask implements Runnable {
    public final int mode;
    public final AudioSource.AudioSourceCallback callback;
    public final boolean enabled;

    public AudioSourceTask(AudioSource.AudioSourceCallback audioSourceCallback, boolean z, int i) {
        this.mode = i;
        this.callback = audioSourceCallback;
        this.enabled = z;
    }

    @Override
    public final void run() {
        int i = this.mode;
        boolean z = this.enabled;
        AudioSource.AudioSourceCallback audioSourceCallback = this.callback;
        switch (i) {
            case 0:
                AudioSource.f(audioSourceCallback, z);
                break;
            default:
                AudioSource.g(audioSourceCallback, z);
                break;
        }
    }
}
