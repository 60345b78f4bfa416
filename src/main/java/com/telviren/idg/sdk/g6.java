package com.telviren.idg.sdk;

import android.widget.EditText;

import java.util.HashMap;

/**
 * Short-named copy of the EncodingHelpers.kt functions that callers reach under this name. Each
 * method does what the EncodingHelpers function named in its comment does; EncodingHelpers.kt
 * calls a minified Play Services member that no served library has, so the bodies stand here on
 * their own.
 */
public final class g6 {

    private g6() {
    }

    /**
     * EncodingHelpers.concatStrings.
     */
    public static String B(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    /**
     * EncodingHelpers.concatStrings, kept under both of the names callers use.
     */
    public static String k(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    /**
     * EncodingHelpers.createPairMap: if a equals c, the second pair overwrites the first, so the
     * map has one entry mapping to d.
     */
    public static HashMap<String, String> u(String a, String b, String c, String d) {
        HashMap<String, String> map = new HashMap<>();
        map.put(a, b);
        map.put(c, d);
        return map;
    }

    /**
     * EncodingHelpers.moveCursorToEnd: places the caret after the last character; an empty field
     * puts it at 0.
     */
    public static void x(EditText editText) {
        editText.setSelection(editText.getText().length());
    }

    /**
     * EncodingHelpers.textEqualsIgnoreCase: case is ignored; whitespace is not trimmed.
     */
    public static boolean z(EditText editText, String value) {
        return editText.getText().toString().equalsIgnoreCase(value);
    }
}
