package com.telviren.idg.sdk;

/**
 * Constants kept as plain ints numbered from 1 (capture steps, resource states, handler message
 * codes), with the helpers an enum would give: the list of values, the ordinal and the hash.
 */
public final class MessageCodes {
    /**
     * Handler message: a QR decode succeeded (obj holds the results).
     */
    public static final int DECODE_SUCCEEDED = 1;

    private MessageCodes() {
    }

    // the constants 1..count, in order
    public static int[] values(int count) {
        // values(3) gives {1, 2, 3}, and values(0) an empty array. A negative count throws
        // NegativeArraySizeException.
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    // position of a constant among its values: 1 gives 0
    public static int ordinal(int code) {
        return code - 1;
    }

    public static int hashCodeOf(int code) {
        // Integer.hashCode returns the int itself, so the hash equals the code.
        return Integer.hashCode(code);
    }

    // the Message.what used for a code
    public static int getCode(int code) {
        return code;
    }
}
