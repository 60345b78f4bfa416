package com.brarador.ticketlib.Utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text of the flight-ticket screens. Patterns are SimpleDateFormat patterns; a text that
 * does not fit its pattern comes back as it was.
 */
public class Utils_Date {

    // a day in the pattern, e.g. "dd/MM/yyyy"; "" without a day or a pattern
    public static String convertformDate(Date date, String pattern) {
        // Locale.US keeps month and day names in English whatever the device locale.
        return convertformDate(date, pattern, Locale.US);
    }

    // a day in the pattern, in the library's language (month and day names)
    public static String convertformDate(Date date, String pattern, Context context) {
        return convertformDate(date, pattern, Constant.getCurrentLocal(context));
    }

    private static String convertformDate(Date date, String pattern, Locale locale) {
        if (date == null || Utils_String.isNullOrEmpty(pattern)) {
            return "";
        }
        return new SimpleDateFormat(pattern, locale).format(date);
    }

    public static String getDate(String date, String fromPattern, String toPattern) {
        return format(date, fromPattern, toPattern, Locale.US);
    }

    public static String getDate(String date, String fromPattern, String toPattern, Context context) {
        return format(date, fromPattern, toPattern, Constant.getCurrentLocal(context));
    }

    // "dd/MM/yyyy" <-> "yyyy/MM/dd": the parts split on '/' or '-' in the other order
    public static String reverseDate(String date) {
        if (Utils_String.isNullOrEmpty(date)) {
            // Null and empty text are returned as given.
            return date;
        }
        // The separator is '/' if one is present, else '-'. "01/05/2024" gives "2024/05/01".
        String sep = date.contains("/") ? "/" : "-";
        String[] parts = date.trim().split(sep);
        StringBuilder out = new StringBuilder();
        for (int i = parts.length - 1; i >= 0; i--) {
            out.append(parts[i]);
            if (i > 0) {
                out.append(sep);
            }
        }
        return out.toString();
    }

    private static String format(String date, String fromPattern, String toPattern, Locale locale) {
        if (Utils_String.isNullOrEmpty(date) || Utils_String.isNullOrEmpty(fromPattern) || Utils_String.isNullOrEmpty(toPattern)) {
            return date;
        }
        try {
            // Parsing always uses Locale.US; only the output follows the locale passed in.
            SimpleDateFormat from = new SimpleDateFormat(fromPattern, Locale.US);
            // Strict parsing makes "31/02/2024" fail, so that text comes back unchanged instead of
            // rolling over into March.
            from.setLenient(false);
            // parse reads from the start and ignores trailing text, so "2024-05-01T06:30:00.000"
            // still reads with the server pattern.
            Date parsed = from.parse(date);
            return new SimpleDateFormat(toPattern, locale).format(parsed);
        } catch (Exception e) {
            return date;
        }
    }
}
