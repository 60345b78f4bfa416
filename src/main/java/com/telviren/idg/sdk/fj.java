package com.telviren.idg.sdk;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.EditText;

import com.brarador.ticketlib.Utils.Utils;

import java.math.BigDecimal;

import vn.cyrorel.mbanking.controller.transfer.TransferConfirmController;
import vn.cyrorel.mbanking.model.KeyValueDisplay;

/**
 * Short-named copy of the MiscUtils helpers that callers reach under this name. Each method does
 * exactly what the MiscUtils method named in its comment does; MiscUtils itself cannot be compiled
 * against the served libraries, so the bodies stand here on their own.
 */
public final class fj {

    private fj() {
    }

    /**
     * MiscUtils.getTextLength: the length of the field's text, untrimmed.
     */
    public static int a(EditText editText) {
        return editText.getText().toString().length();
    }

    /**
     * MiscUtils.appendMethodName: returns the hash of the whole builder content after the append,
     * not of the method name alone.
     */
    public static int b(StackTraceElement element, StringBuilder sb) {
        sb.append(element.getMethodName());
        return sb.toString().hashCode();
    }

    /**
     * MiscUtils.getTrimmedText.
     */
    public static String k(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * MiscUtils.dropSuffix: removes i2 characters from the start and i from the end, so "abcdef"
     * with i=1 and i2=2 gives "cde".
     */
    public static String m(String str, int i, int i2) {
        return str.substring(i2, str.length() - i);
    }

    /**
     * MiscUtils.addDisplayAndCreate: adds items to the controller's display list and returns a
     * fresh entry for the caller to fill next.
     */
    public static KeyValueDisplay o(TransferConfirmController controller, KeyValueDisplay items) {
        TransferConfirmController.getDisplayList(controller).add(items);
        return new KeyValueDisplay();
    }

    /**
     * MiscUtils.setWindowBackgroundColor.
     */
    public static void q(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    /**
     * MiscUtils.appendFormattedCurrency: the decimal is turned into a string first, then
     * formatted.
     */
    public static void s(BigDecimal bigDecimal, StringBuilder sb) {
        sb.append(Utils.formatCurrency(String.valueOf(bigDecimal)));
    }
}
