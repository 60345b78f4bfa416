package vn.cyrorel.mbanking.utility;

/**
 * Helpers for the gateway's request strings, "CMD#NAME|KEY#value|KEY#value".
 */
public class HttpUtils {

    /**
     * Returns the value sent under key in a request, e.g. "MOBILE_NO" in
     * "CMD#ACTIVE_MOB|MOBILE_NO#0912345678|PWD#..." gives "0912345678". A missing key or a null
     * request gives "". Only the text up to the next "#" is kept, as the gateway reads it.
     */
    public static String getValueFromRequest(String request, String key) {
        if (request == null || key == null) {
            return "";
        }
        String[] fields = request.split("\\|");
        for (String field : fields) {
            // A value holding "#" is cut there: "PWD#a#b" gives "a". "KEY#" splits to one part and
            // gives "".
            String[] pair = field.split("#");
            // The first matching field wins. CMD is a key like the others, so "CMD" gives
            // "ACTIVE_MOB".
            if (pair.length > 0 && pair[0].equals(key)) {
                return pair.length > 1 ? pair[1] : "";
            }
        }
        return "";
    }
}
