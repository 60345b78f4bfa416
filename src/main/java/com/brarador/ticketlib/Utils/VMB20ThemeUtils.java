package com.brarador.ticketlib.Utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * Drawables given either as a resource or as a theme attribute of the library.
 */
public class VMB20ThemeUtils {

    // the drawable of the id, or of the resource the theme attribute names; null for 0
    public static Drawable getDrawable(Context context, int resOrAttr) {
        if (resOrAttr == 0) {
            return null;
        }
        TypedValue value = new TypedValue();
        // The value is tried as a theme attribute first, and resolveRefs true yields the resource
        // it points to.
        if (context.getTheme().resolveAttribute(resOrAttr, value, true) && value.resourceId != 0) {
            return ContextCompat.getDrawable(context, value.resourceId);
        }
        // Only then is it taken as a plain drawable id. An id that matches neither gives null
        // instead of throwing.
        try {
            return ContextCompat.getDrawable(context, resOrAttr);
        } catch (Exception e) {
            return null;
        }
    }
}
