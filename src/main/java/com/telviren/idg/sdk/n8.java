package com.telviren.idg.sdk;

import android.widget.EditText;
import android.widget.TextView;

import java.io.PrintStream;

/**
 * Short names of ViewHelpers.kt functions that callers reach under this name. Each method hands
 * over to the ViewHelpers function named in its comment, where the logic stands.
 */
public final class n8 {

    /**
     * Holds only static forwarders, so it is never instantiated.
     */
    private n8() {
    }

    /**
     * ViewHelpers.appendHtmlToView.
     */
    public static void B(StringBuilder buffer, String a, String b, TextView view) {
        // Returns nothing; the text goes to view.
        ViewHelpers.appendHtmlToView(buffer, a, b, view);
    }

    /**
     * ViewHelpers.textEquals.
     */
    public static boolean D(EditText editText, String value) {
        return ViewHelpers.textEquals(editText, value);
    }

    /**
     * ViewHelpers.fromJson2.
     */
    public static Object g(String json, Class<?> type) {
        // Returns Object, so callers cast it to the type they passed in.
        return ViewHelpers.fromJson2(json, type);
    }

    /**
     * ViewHelpers.concatThreeStrings.
     */
    public static String o(String prefix, String a, String b) {
        return ViewHelpers.concatThreeStrings(prefix, a, b);
    }

    /**
     * ViewHelpers.appendThreeStrings.
     */
    public static String q(StringBuilder buffer, String a, String b, String c) {
        return ViewHelpers.appendThreeStrings(buffer, a, b, c);
    }

    /**
     * ViewHelpers.appendBalanceToView.
     */
    public static void w(Double balance, StringBuilder buffer, String suffix, TextView textView) {
        // balance is boxed and is handed over as it is, null included.
        ViewHelpers.appendBalanceToView(balance, buffer, suffix, textView);
    }

    /**
     * ViewHelpers.logDebugConcat.
     */
    public static void x(String prefix, String message) {
        ViewHelpers.logDebugConcat(prefix, message);
    }

    /**
     * ViewHelpers.printConcatenated.
     */
    public static void z(String prefix, String suffix, PrintStream out) {
        // Returns nothing; prefix and suffix are written to out.
        ViewHelpers.printConcatenated(prefix, suffix, out);
    }
}
