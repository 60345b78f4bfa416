package com.telviren.idg.sdk;

import android.text.Html;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.PrintStream;

import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.LogUtils;

/**
 * Short-named copy of the ViewHelpers.kt functions that callers reach under this name. Each method
 * does what the ViewHelpers function named in its comment does; ViewHelpers.kt needs the eID
 * SDK's Bouncy Castle copy to compile, so the bodies stand here on their own.
 */
public final class n8 {

    private n8() {
    }

    /**
     * ViewHelpers.appendHtmlToView: the buffer keeps a and b after the call; they are parsed as
     * HTML, so markup in them is rendered and entities decoded.
     */
    public static void B(StringBuilder buffer, String a, String b, TextView view) {
        buffer.append(a);
        buffer.append(b);
        view.setText(Html.fromHtml(buffer.toString()));
    }

    /**
     * ViewHelpers.textEquals: an exact, case-sensitive comparison of the untrimmed text.
     */
    public static boolean D(EditText editText, String value) {
        return editText.getText().toString().equals(value);
    }

    /**
     * ViewHelpers.fromJson2: a new Gson is built per call; malformed JSON throws a parse exception
     * and an input of "null" gives null.
     */
    public static Object g(String json, Class<?> type) {
        return new Gson().fromJson(json, type);
    }

    /**
     * ViewHelpers.concatThreeStrings.
     */
    public static String o(String prefix, String a, String b) {
        return prefix + a + b;
    }

    /**
     * ViewHelpers.appendThreeStrings: the buffer is mutated and also returned as text.
     */
    public static String q(StringBuilder buffer, String a, String b, String c) {
        buffer.append(a);
        buffer.append(b);
        buffer.append(c);
        return buffer.toString();
    }

    /**
     * ViewHelpers.appendBalanceToView: a null balance is passed through to formatBalance; the view
     * shows the formatted amount followed by suffix.
     */
    public static void w(Double balance, StringBuilder buffer, String suffix, TextView textView) {
        buffer.append(BusinessUtils.formatBalance(balance));
        buffer.append(suffix);
        textView.setText(buffer.toString());
    }

    /**
     * ViewHelpers.logDebugConcat.
     */
    public static void x(String prefix, String message) {
        LogUtils.LogDebug(new StringBuilder(prefix).append(message).toString());
    }

    /**
     * ViewHelpers.printConcatenated: a null suffix prints as "null".
     */
    public static void z(String prefix, String suffix, PrintStream out) {
        out.println(new StringBuilder(prefix).append(suffix).toString());
    }
}
