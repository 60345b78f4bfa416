package com.telviren.idg.sdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * String checks and fallbacks of the eKYC SDK.
 */
public final class StringUtils {

    private StringUtils() {
    }

    // null or ""
    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    // null, "" or only whitespace
    public static boolean isBlank(CharSequence value) {
        if (value == null) {
            return true;
        }
        for (int i = 0; i < value.length(); i++) {
            if (!Character.isWhitespace(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    // null or "" (same rule as isEmpty)
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    // the value itself, or fallback when the value is null
    public static String orDefault(String value, String fallback) {
        return value != null ? value : fallback;
    }

    // the value itself, or fallback when the value is null
    public static String valueOrDefault(String value, String fallback) {
        return value != null ? value : fallback;
    }

    public static String concat(String prefix, long value) {
        return prefix + value;
    }

    /**
     * Merges a full response with a partial one: an empty side gives the other. When both hold
     * JSON objects, the keys of the partial one that the full one lacks are added to it; otherwise
     * the full one wins.
     */
    public static String combine(String full, String partial) {
        // Full empty: the partial wins, with null turned into "", so this branch never returns
        // null.
        if (isEmpty(full)) {
            return partial == null ? "" : partial;
        }
        // Partial empty: full comes back unparsed, even when it is not JSON.
        if (isEmpty(partial)) {
            return full;
        }
        try {
            JSONObject merged = new JSONObject(full);
            JSONObject extra = new JSONObject(partial);
            Iterator<String> keys = extra.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Keys already in full keep their value; for example full {"a":1} with partial
                // {"a":2,"b":3} gives a=1 and b=3.
                if (!merged.has(key)) {
                    merged.put(key, extra.get(key));
                }
            }
            return merged.toString();
        } catch (JSONException e) {
            // If either side is not a JSON object, full comes back unchanged.
            return full;
        }
    }
}
