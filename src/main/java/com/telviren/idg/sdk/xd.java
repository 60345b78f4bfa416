package com.telviren.idg.sdk;

import android.widget.TextView;

/**
 * Short names of StringHelpers members that callers reach under this name. Each method hands over
 * to the StringHelpers member named in its comment, where the logic stands.
 */
public final class xd {

    /**
     * Holds only static forwarders, so it is never instantiated.
     */
    private xd() {
    }

    /**
     * StringHelpers.appendAllParts.
     */
    public static void B(StringBuilder buffer, String a, String b, String c, String d) {
        // Returns nothing; the four parts go into buffer.
        StringHelpers.appendAllParts(buffer, a, b, c, d);
    }

    /**
     * StringHelpers.concatInt.
     */
    public static String k(String prefix, int suffix) {
        return StringHelpers.concatInt(prefix, suffix);
    }

    /**
     * StringHelpers.concatThree.
     */
    public static String o(String prefix, String a, String b) {
        return StringHelpers.concatThree(prefix, a, b);
    }

    /**
     * StringHelpers.appendIntAndString.
     */
    public static String p(StringBuilder buffer, int value, String suffix) {
        // buffer is handed over as it is, and the StringHelpers result is returned.
        return StringHelpers.appendIntAndString(buffer, value, suffix);
    }

    /**
     * StringHelpers.appendTwoStrings.
     */
    public static String s(StringBuilder buffer, String a, String b) {
        return StringHelpers.appendTwoStrings(buffer, a, b);
    }

    /**
     * StringHelpers.newBuilderWith.
     */
    public static StringBuilder t(String prefix) {
        // Returns the builder, so callers can keep appending to it.
        return StringHelpers.newBuilderWith(prefix);
    }

    /**
     * StringHelpers.newBuilderWithTwo.
     */
    public static StringBuilder u(String a, String b) {
        return StringHelpers.newBuilderWithTwo(a, b);
    }

    /**
     * StringHelpers.appendToView.
     */
    public static void z(StringBuilder buffer, String text, TextView textView) {
        // Returns nothing; the result goes to textView.
        StringHelpers.appendToView(buffer, text, textView);
    }
}
