package com.ralleza.common;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Money of the hotel screens in the format the host chose (VNPConstants.TYPE_MONEY): FORMAT_1
 * groups thousands with '.', FORMAT_2 with ','.
 */
public class CurrencyFormatter {
    public static final String vietnameseSymbol = "đ";
    /**
     * FORMAT_2 until the host calls setFormat; a null format keeps the current one.
     */
    private static VNPConstants.TYPE_MONEY format = VNPConstants.TYPE_MONEY.FORMAT_2;

    public static void setFormat(VNPConstants.TYPE_MONEY typeMoney) {
        if (typeMoney != null) {
            format = typeMoney;
        }
    }

    /**
     * An amount as the server sends it (text), grouped by thousands and with the decimals it was
     * written with: "1500000" gives "1,500,000" (FORMAT_2) or "1.500.000" (FORMAT_1), "1.5"
     * gives "1.5" (FORMAT_2).
     */
    public static String formatMoney(String amount) {
        if (amount == null || amount.trim().isEmpty()) {
            return "";
        }
        // Text that is not a number throws NumberFormatException.
        BigDecimal value = new BigDecimal(amount.trim());
        // Starts from US symbols so separators never follow the device language.
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.US);
        if (format == VNPConstants.TYPE_MONEY.FORMAT_1) {
            symbols.setGroupingSeparator('.');
            symbols.setDecimalSeparator(',');
        }
        DecimalFormat decimalFormat = new DecimalFormat("#,##0", symbols);
        // The text's scale sets the decimals: "1500000.50" keeps two. "1E+3" has scale -3, clamped
        // to 0, giving "1,000".
        decimalFormat.setMinimumFractionDigits(Math.max(value.scale(), 0));
        decimalFormat.setMaximumFractionDigits(Math.max(value.scale(), 0));
        return decimalFormat.format(value);
    }

    // the money followed by the dong sign, e.g. "1,500,000 đ"; withSpace puts a space before it
    public static String formatMoneyWithSymbol(String amount, boolean withSpace) {
        return formatMoney(amount) + (withSpace ? " " : "") + vietnameseSymbol;
    }
}
