package com.telviren.idg.sdk;

/**
 * Small arithmetic and string helpers the compiler had inlined.
 */
public final class InlineHelpers {
    private InlineHelpers() {
    }

    public static String concat(String prefix, int value) {
        return prefix + value;
    }

    /** value * factor + base + rounding, as used by the fixed-point colour conversion. */
    public static int mulAdd(int value, int factor, int base, int rounding) {
        // int arithmetic wraps silently on overflow, and the result is not clamped to any range.
        return value * factor + base + rounding;
    }
}
