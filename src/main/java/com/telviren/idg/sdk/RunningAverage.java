package com.telviren.idg.sdk;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A float shared between threads, stored as its int bits; callers update the mean in place.
 */
public final class RunningAverage {
    public final AtomicInteger bits;

    public RunningAverage(float initial) {
        // AtomicInteger is used because there is no atomic float. Updates compare bit patterns, so
        // 0.0f and -0.0f count as different values.
        this.bits = new AtomicInteger(Float.floatToIntBits(initial));
    }

    public float get() {
        return Float.intBitsToFloat(bits.get());
    }
}
