/*
 * Formats numeric strings as amounts with digit grouping and, when asked, a " VND" suffix. The
 * static moneyFormat is set by setMoneyFormat and shared by every call, and it picks the
 * separators. FORMAT_1 groups with "." and uses "," as the decimal mark, while FORMAT_2 does the
 * reverse. The input is always split on ".", so whatever the output format, the source must use
 * "." as its decimal point.
 */
package com.brarador.vexemphim.common;

public class MoneyFormatter {
    private static String CURRENCY = "VND";
    public static String moneyFormat = VXPConstants.TYPE_MONEY.FORMAT_1.getFormat();

    public static String formatMoney(String source) {
        return formatNumber(source) + " " + CURRENCY;
    }

    public static String formatMoneyWithCurrency(String source, boolean withCurrency) {
        if (withCurrency) {
            return formatNumber(source) + " " + CURRENCY;
        }
        return formatNumber(source);
    }

    public static void setMoneyFormat(VXPConstants.TYPE_MONEY typeMoney) {
        MoneyFormatter.moneyFormat = typeMoney.getFormat();
    }

    private static String formatNumber(String source) {
        try {
            // The dot is escaped for the regex; "1234567.5" splits into "1234567" and "5".
            String[] tmpStrs = source.split("\\.");
            String decimalPoint = ".";
            String groupingPoint = "";
            if (moneyFormat.compareTo(VXPConstants.TYPE_MONEY.FORMAT_1.getFormat()) == 0) {
                decimalPoint = ",";
                groupingPoint = ".";
            } else {
                decimalPoint = ".";
                if (moneyFormat.compareTo(VXPConstants.TYPE_MONEY.FORMAT_2.getFormat()) == 0) {
                    groupingPoint = ",";
                }
            }
            if (tmpStrs.length < 2) {
                // Keeps only digits and minus signs, then inserts the grouping mark before each
                // run of three digits that reaches the end; under FORMAT_1, "1234567" becomes
                // "1.234.567".
                String groupedWithoutDecimal = source.replaceAll("[^\\d-]", "");
                groupedWithoutDecimal = groupedWithoutDecimal
                        .replaceAll("\\B(?=(\\d{3})+(?!\\d))", "" + groupingPoint + "");
                return "" + groupedWithoutDecimal;
            }
            // Under FORMAT_1, "1234567.50" becomes "1.234.567,50"; the fraction is kept exactly as
            // given, and anything after a second dot is dropped.
            if (tmpStrs[1].length() > 0) {
                String grouped = tmpStrs[0].replaceAll("[^\\d-]", "");
                grouped = grouped.replaceAll("\\B(?=(\\d{3})+(?!\\d))", "" + groupingPoint + "");
                return grouped + decimalPoint + tmpStrs[1];
            }
            // split drops trailing empty strings, so an empty second part arises only from a run
            // of dots such as "1000..5", which gives "1.000" under FORMAT_1.
            String grouped = tmpStrs[0].replaceAll("[^\\d-]", "");
            grouped = grouped.replaceAll("\\B(?=(\\d{3})+(?!\\d))", "" + groupingPoint + "");
            return grouped + "";
        } catch (Exception ex) {
        }
        // A null source throws in split and is returned as null, so formatMoney(null) gives "null
        // VND".
        return source;
    }
}
