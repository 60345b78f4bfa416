package com.telviren.idg.sdk;

import android.view.Window;
import android.widget.EditText;

import java.math.BigDecimal;

import vn.cyrorel.mbanking.controller.transfer.TransferConfirmController;
import vn.cyrorel.mbanking.model.KeyValueDisplay;

/**
 * Short names of MiscUtils helpers that callers reach under this name. Each method hands over to
 * the MiscUtils method named in its comment, where the logic stands.
 */
public final class fj {

    /**
     * Holds only static forwarders, so it is never instantiated.
     */
    private fj() {
    }

    /**
     * MiscUtils.getTextLength.
     */
    public static int a(EditText editText) {
        return MiscUtils.getTextLength(editText);
    }

    /**
     * MiscUtils.appendMethodName.
     */
    public static int b(StackTraceElement element, StringBuilder sb) {
        return MiscUtils.appendMethodName(element, sb);
    }

    /**
     * MiscUtils.getTrimmedText.
     */
    public static String k(EditText editText) {
        return MiscUtils.getTrimmedText(editText);
    }

    /**
     * MiscUtils.dropSuffix.
     */
    public static String m(String str, int i, int i2) {
        return MiscUtils.dropSuffix(str, i, i2);
    }

    /**
     * MiscUtils.addDisplayAndCreate.
     */
    public static KeyValueDisplay o(TransferConfirmController controller, KeyValueDisplay items) {
        // items is handed over as it is, and the MiscUtils result is returned.
        return MiscUtils.addDisplayAndCreate(controller, items);
    }

    /**
     * MiscUtils.setWindowBackgroundColor.
     */
    public static void q(int color, Window window) {
        // The colour comes first and the window second, the same order
        // MiscUtils.setWindowBackgroundColor takes.
        MiscUtils.setWindowBackgroundColor(color, window);
    }

    /**
     * MiscUtils.appendFormattedCurrency.
     */
    public static void s(BigDecimal bigDecimal, StringBuilder sb) {
        // Returns nothing; the output ends up in sb.
        MiscUtils.appendFormattedCurrency(bigDecimal, sb);
    }
}
