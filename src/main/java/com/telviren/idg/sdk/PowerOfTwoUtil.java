/*
 * Rounds a positive int up to a power of two, so 5 gives 8 and 8 stays 8.
 */
package com.telviren.idg.sdk;

public final class PowerOfTwoUtil {

    public static int roundUpToPowerOfTwo(int value) {
        return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
    }
}
