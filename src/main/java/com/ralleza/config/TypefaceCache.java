/*
 * Maps each font style to a custom Typeface registered through putTypeface, keyed by the style's
 * integer value. getTypeface returns the registered face, or else the platform default face of the
 * matching style.
 */
package com.ralleza.config;

import android.graphics.Typeface;

import com.ralleza.common.VNPConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * Caches custom typefaces per font style.
 */
public class TypefaceCache {
    private static Map<Integer, Typeface> cache = new HashMap<>();

    public static Typeface getTypeface(VNPConstants.FONT_STYLE fontStyle) {
        Typeface typeface = cache.get(fontStyle.getValue());
        // Fallbacks are not stored, so a later putTypeface still takes effect. For example, BOLD
        // with nothing registered yields Typeface.defaultFromStyle(Typeface.BOLD).
        if(typeface == null) {
            switch (fontStyle) {
                case NORMAL:
                    return Typeface.defaultFromStyle(Typeface.NORMAL);
                case BOLD:
                    return Typeface.defaultFromStyle(Typeface.BOLD);
                case ITALIC:
                    return Typeface.defaultFromStyle(Typeface.ITALIC);
                case BOLD_ITALIC:
                    return Typeface.defaultFromStyle(Typeface.BOLD_ITALIC);
                default:
                    return Typeface.defaultFromStyle(Typeface.NORMAL);
            }
        }
        return typeface;
    }

    public static void putTypeface(VNPConstants.FONT_STYLE fontStyle, Typeface typeface) {
        // A second put for the same style replaces the first.
        cache.put(fontStyle.getValue(), typeface);
    }

}
