package com.ralleza.common;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Money of the hotel screens in the format the host chose (VNPConstants.TYPE_MONEY): FORMAT_1
 * groups thousands with '.', FORMAT_2 with ','; no decimals for dong.
 */
public class CurrencyFormatter {
    public static final String vietnameseSymbol = "đ";
    private static VNPConstants.TYPE_MONEY format = VNPConstants.TYPE_MONEY.FORMAT_2;

    public static void setFormat(VNPConstants.TYPE_MONEY typeMoney) {
        if (typeMoney != null) {
            format = typeMoney;
        }
    }

    // 1500000 -> "1,500,000" (FORMAT_2) or "1.500.000" (FORMAT_1)
    public static String formatMoney(double amount) {
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.US);
        if (format == VNPConstants.TYPE_MONEY.FORMAT_1) {
            symbols.setGroupingSeparator('.');
            symbols.setDecimalSeparator(',');
        }
        return new DecimalFormat("#,##0", symbols).format(Math.round(amount));
    }

    // the money followed by the dong sign, e.g. "1,500,000 đ"; withSpace puts a space before it
    public static String formatMoneyWithSymbol(double amount, boolean withSpace) {
        return formatMoney(amount) + (withSpace ? " " : "") + vietnameseSymbol;
    }
}
