package vn.cyrorel.mbanking.utility;

/**
 * Normal forms for matching a search box against names: accents removed, so "Nguyen" finds
 * "Nguyễn".
 */
public class SearchTools {

    /**
     * Lower case, without accents and surrounding spaces; "" for null.
     */
    public static String format(String text) {
        // toLowerCase() follows the device's default locale.
        return formatNoLower(text).toLowerCase();
    }

    /**
     * Without accents and surrounding spaces, case kept; "" for null.
     */
    public static String formatNoLower(String text) {
        if (text == null) {
            return "";
        }
        // Accents are removed before trimming, and case is kept.
        return VNCharacterUtils.removeAccent(text).trim();
    }
}
