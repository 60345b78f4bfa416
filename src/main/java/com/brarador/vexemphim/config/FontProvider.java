/*
 * Maps each font style to a typeface. A typeface stored through cacheTypeface for that style wins;
 * otherwise the platform default for the style is returned. The cache is static and keyed by the
 * style's integer value, so every custom view asking for a font shares it.
 */
package com.brarador.vexemphim.config;

import android.graphics.Typeface;

import com.brarador.vexemphim.common.VXPConstants;

import java.util.HashMap;
import java.util.Map;

public class FontProvider {
    private static Map<Integer, Typeface> typefaceCache = new HashMap();

    public static Typeface getTypeface(VXPConstants.FONT_STYLE fontStyle) {
        Typeface cachedTypeface = typefaceCache.get(fontStyle.getValue());
        if (cachedTypeface != null) {
            return cachedTypeface;
        }

        switch (fontStyle) {
            case ITALIC:
                return Typeface.defaultFromStyle(Typeface.ITALIC);
            case BOLD:
                return Typeface.defaultFromStyle(Typeface.BOLD);
            case NORMAL:
                return Typeface.defaultFromStyle(Typeface.NORMAL);
            case BOLD_ITALIC:
                return Typeface.defaultFromStyle(Typeface.BOLD_ITALIC);
        }
        // Reached when the style matches none of the four cases above.
        return Typeface.defaultFromStyle(Typeface.NORMAL);
    }

    public static void cacheTypeface(VXPConstants.FONT_STYLE fontStyle, Typeface typeface) {
        typefaceCache.put(fontStyle.getValue(), typeface);
    }
}
