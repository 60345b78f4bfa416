/*
 * Keeps a static registry of typefaces keyed by a font style's integer value and serves lookups
 * from it. When a style has nothing registered, the lookup falls back to the platform's default
 * typeface for that style.
 */
package com.brarador.ticketlib.Config;

import android.graphics.Typeface;

import com.brarador.ticketlib.Utils.Constant;

import java.util.HashMap;
import java.util.Map;

public class VMB20FontConfig {
    /**
     * Filled only by addFont; a later addFont for the same style value replaces the earlier entry.
     */
    private static Map<Integer, Typeface> mapFont = new HashMap<>();
    public static Typeface typeface1;

    /**
     * A registered typeface is returned as is; otherwise a default typeface for the style is
     * fetched on each call. typeface1 is overwritten on every call, either with the registered
     * typeface or with the default normal one, so it reflects only the most recent lookup.
     */
    public static Typeface getFont(Constant.FONT_STYLE fontStyle) {
        Typeface typeface = mapFont.get(fontStyle.getValue());
        if (typeface == null) {
            switch (fontStyle) {
                case NORMAL:
                    typeface1 = Typeface.defaultFromStyle(Typeface.NORMAL);
                    return Typeface.defaultFromStyle(Typeface.NORMAL);
                case BOLD:
                    typeface1 = Typeface.defaultFromStyle(Typeface.NORMAL);
                    return Typeface.defaultFromStyle(Typeface.BOLD);
                case ITALIC:
                    typeface1 = Typeface.defaultFromStyle(Typeface.NORMAL);
                    return Typeface.defaultFromStyle(Typeface.ITALIC);
                case BOLD_ITALIC:
                    typeface1 = Typeface.defaultFromStyle(Typeface.NORMAL);
                    return Typeface.defaultFromStyle(Typeface.BOLD_ITALIC);


                default:

                    typeface1 = Typeface.defaultFromStyle(Typeface.NORMAL);
                    return Typeface.defaultFromStyle(Typeface.NORMAL);
            }

        } else {
            typeface1 = typeface;
            return typeface;
        }
    }

    /**
     * Registering null leaves the style on the default path, because getFont treats a null map
     * entry the same as a missing one.
     */
    public static void addFont(Constant.FONT_STYLE fontStyle, Typeface typeface) {
        mapFont.put(fontStyle.getValue(), typeface);
    }
}
