package com.brarador.vexemphim.common;

import java.text.Normalizer;
import java.util.regex.Pattern;

/**
 * Text checks of the movie screens.
 */
public class StringUtils {
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    // null or ""
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    // null, blank, or the text "null"
    public static boolean isNullOrEmpty(String value) {
        // "NULL" and " null " count as empty as well.
        return value == null || value.trim().isEmpty() || value.trim().equalsIgnoreCase("null");
    }

    public static boolean isValidEmail(String value) {
        return value != null && EMAIL.matcher(value.trim()).matches();
    }

    // without Vietnamese accents, for searching: "Hà Nội" -> "Ha Noi"; null stays null
    public static String normalize(String value) {
        if (value == null) {
            return null;
        }
        String temp = Normalizer.normalize(value, Normalizer.Form.NFD);
        // đ and Đ are letters of their own, not a base letter plus a mark, so NFD leaves them and
        // they are replaced by hand.
        return temp.replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replace('đ', 'd').replace('Đ', 'D');
    }
}
