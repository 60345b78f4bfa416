package com.telviren.idg.sdk;

import android.widget.EditText;

import java.util.HashMap;

/**
 * Short names of EncodingHelpers.kt functions that callers reach under this name. Each method
 * hands over to the EncodingHelpers function named in its comment, where the logic stands.
 */
public final class g6 {

    /**
     * Holds only static forwarders, so it is never instantiated.
     */
    private g6() {
    }

    /**
     * EncodingHelpers.concatStrings.
     */
    public static String B(String a, String b) {
        return EncodingHelpers.concatStrings(a, b);
    }

    /**
     * EncodingHelpers.concatStrings, kept under both of the names callers use.
     */
    public static String k(String a, String b) {
        // Gives the same result as B for the same arguments; both names must keep forwarding to
        // the one function.
        return EncodingHelpers.concatStrings(a, b);
    }

    /**
     * EncodingHelpers.createPairMap.
     */
    public static HashMap<String, String> u(String a, String b, String c, String d) {
        // The arguments reach createPairMap in the same order: a, b, c, d.
        return EncodingHelpers.createPairMap(a, b, c, d);
    }

    /**
     * EncodingHelpers.moveCursorToEnd.
     */
    public static void x(EditText editText) {
        EncodingHelpers.moveCursorToEnd(editText);
    }

    /**
     * EncodingHelpers.textEqualsIgnoreCase.
     */
    public static boolean z(EditText editText, String value) {
        return EncodingHelpers.textEqualsIgnoreCase(editText, value);
    }
}
