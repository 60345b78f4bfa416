package vn.cyrorel.mbanking.utility;

import java.text.Normalizer;
import java.util.regex.Pattern;

/**
 * Vietnamese text without its accents: "Nguyễn Văn Đức" becomes "Nguyen Van Duc". Case is kept.
 */
public class VNCharacterUtils {
    private static final Pattern MARKS = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");

    public static String removeAccent(String text) {
        if (text == null) {
            return null;
        }
        // đ and Đ are letters of their own, not a base letter plus a mark, so NFD would leave
        // them. They are replaced here.
        String s = text.replace('đ', 'd').replace('Đ', 'D');
        // NFD splits "ễ" into "e" and its marks, which the pattern then removes.
        return MARKS.matcher(Normalizer.normalize(s, Normalizer.Form.NFD)).replaceAll("");
    }
}
