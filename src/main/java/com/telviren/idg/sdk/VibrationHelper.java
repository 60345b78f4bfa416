package com.telviren.idg.sdk;

import android.os.VibrationEffect;

public final class VibrationHelper {
    /**
     * Plays the given timings once; repeat index -1 means the waveform does not loop.
     */
    public static VibrationEffect createWaveformEffect(long[] jArr) {
        return VibrationEffect.createWaveform(jArr, -1);
    }
}
