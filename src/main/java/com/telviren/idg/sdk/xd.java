package com.telviren.idg.sdk;

import android.widget.TextView;

/**
 * Short-named copy of the StringHelpers members that callers reach under this name. Each method
 * does what the StringHelpers member named in its comment does; StringHelpers.kt needs the eID
 * SDK's Bouncy Castle and MRZ copies to compile, so the bodies stand here on their own.
 */
public final class xd {

    private xd() {
    }

    /**
     * StringHelpers.appendAllParts: appends in order a, b, c, d to the caller's buffer and returns
     * nothing.
     */
    public static void B(StringBuilder buffer, String a, String b, String c, String d) {
        buffer.append(a);
        buffer.append(b);
        buffer.append(c);
        buffer.append(d);
    }

    /**
     * StringHelpers.concatInt.
     */
    public static String k(String prefix, int suffix) {
        return new StringBuilder(prefix).append(suffix).toString();
    }

    /**
     * StringHelpers.concatThree.
     */
    public static String o(String prefix, String a, String b) {
        return new StringBuilder(prefix).append(a).append(b).toString();
    }

    /**
     * StringHelpers.appendIntAndString: the buffer is mutated and also returned as text.
     */
    public static String p(StringBuilder buffer, int value, String suffix) {
        buffer.append(value);
        buffer.append(suffix);
        return buffer.toString();
    }

    /**
     * StringHelpers.appendTwoStrings: the buffer is mutated and also returned as text.
     */
    public static String s(StringBuilder buffer, String a, String b) {
        buffer.append(a);
        buffer.append(b);
        return buffer.toString();
    }

    /**
     * StringHelpers.newBuilderWith.
     */
    public static StringBuilder t(String prefix) {
        return new StringBuilder().append(prefix);
    }

    /**
     * StringHelpers.newBuilderWithTwo.
     */
    public static StringBuilder u(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * StringHelpers.appendToView: the buffer keeps the appended text and the view shows all of it.
     */
    public static void z(StringBuilder buffer, String text, TextView textView) {
        buffer.append(text);
        textView.setText(buffer.toString());
    }
}
