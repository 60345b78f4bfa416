package com.telviren.idg.sdk;

/**
 * Comparisons between frame sizes.
 */
public final class FrameSizes {
    private FrameSizes() {
    }

    /** Orders by pixel count, smallest first. */
    public static int compareByArea(FrameSize a, FrameSize b) {
        // Products are taken in long: 50000 * 50000 = 2.5e9 would overflow an int.
        return Long.signum((long) a.width * a.height - (long) b.width * b.height);
    }
}
