package com.telviren.idg.sdk;

import android.os.VibrationEffect;

/**
 * The short double buzz played when a capture step passes.
 */
public final class VibrationPattern {
    private VibrationPattern() {
    }

    public static VibrationEffect createEffect() {
        // Timings in ms alternate off and on: no delay, 120 on, 80 off, 120 on. A repeat index of
        // -1 plays it once.
        return VibrationEffect.createWaveform(new long[]{0, 120, 80, 120}, -1);
    }
}
