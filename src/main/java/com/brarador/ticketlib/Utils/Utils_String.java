package com.brarador.ticketlib.Utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.widget.EditText;

import java.util.Locale;

/**
 * String helpers of the flight-ticket screens.
 */
public class Utils_String {

    /**
     * Blank counts as empty too: "  " gives true, unlike a plain isEmpty check.
     */
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    // the number in the text, 0 when there is none
    public static int convertInt(String value) {
        // null also ends in the catch because trim() throws, so null, "", "abc" and numbers beyond
        // int range such as "3000000000" all give 0.
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Status of a tracked flight as shown: the server's word (SCHEDULED, DELAYED, ...) with only
     * its first letter in capitals.
     */
    public static String convertFlightStatus(String status, Context context) {
        if (isNullOrEmpty(status)) {
            return "";
        }
        // Locale.US keeps the case change from following the device language. Example: "ON_TIME"
        // -> "on time" -> "On time". The context is not used.
        String s = status.trim().toLowerCase(Locale.US).replace('_', ' ');
        return s.substring(0, 1).toUpperCase(Locale.US) + s.substring(1);
    }

    /**
     * Rounded badge behind the status: green once landed or departed, red when cancelled or
     * diverted, orange when delayed, blue otherwise.
     */
    public static Drawable getDrawableForFlightStatus(String status, Context context) {
        // null becomes "" and so falls through to the blue badge.
        String s = status == null ? "" : status.trim().toUpperCase(Locale.US);
        int color;
        if (s.startsWith("LAND") || s.startsWith("DEPART") || s.startsWith("ARRIV")) {
            color = Color.parseColor("#2E9E4F");
        } else if (s.startsWith("CANCEL") || s.startsWith("DIVERT")) {
            color = Color.parseColor("#D93025");
        } else if (s.startsWith("DELAY")) {
            color = Color.parseColor("#F29900");
        } else {
            color = Color.parseColor("#1A73E8");
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // This is 8 dp in pixels, so at density 2.0 the radius is 16 px.
        drawable.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        return drawable;
    }

    /**
     * Limits the field to maxLength characters of the kind the type allows (see HipHopCapture).
     */
    public static void edtFilter(Context context, EditText editText, int maxLength, Enums.HIPHOP_TPYE type) {
        // setFilters replaces any filters set before, so only this length limit is left.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // The watcher needs an Activity; for any other context only the length limit applies. Each
        // call adds one more watcher, and earlier ones stay.
        if (context instanceof Activity) {
            editText.addTextChangedListener(new HipHopCapture((Activity) context, editText, maxLength, type));
        }
    }

    // one line: new lines and repeated spaces become one space
    public static String fixStringSize(String value) {
        if (value == null) {
            return "";
        }
        // Example: "a\n   b " -> "a b".
        return value.replaceAll("\\s+", " ").trim();
    }

    // lower case without accents, for searching: "Hà Nội" -> "ha noi"
    public static String toUrlFriendly(String value) {
        if (value == null) {
            return "";
        }
        return Utils.removeAccent(value).toLowerCase(Locale.US).trim();
    }
}
