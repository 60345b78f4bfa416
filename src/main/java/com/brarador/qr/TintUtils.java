/*
 * Builds two-state color lists, loads drawables, and derives disabled colors from theme
 * attributes. To get a disabled color, getDisabledColor resolves the attribute: if it gives a
 * stateful list, the list's disabled entry is used; otherwise android:disabledAlpha scales the
 * alpha of the attribute's color. Theme lookups share a one-slot attribute array and a per-thread
 * TypedValue. getDrawable returns null instead of throwing.
 */
package com.brarador.qr;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.ColorUtils;

class TintUtils {

    private static final String VECTOR_DRAWABLE_CLASS_NAME =
            "android.graphics.drawable.VectorDrawable";
    /**
     * Each thread lazily gets one TypedValue and reuses it. Every resolveAttribute call overwrites
     * it, so a value must be read before the next lookup on the same thread.
     */
    private static final ThreadLocal<TypedValue> TYPED_VALUE_CACHE = new ThreadLocal<>();

    /**
     * A negative attribute means the state must be absent, so this set matches any state that
     * lacks state_enabled.
     */
    static final int[] DISABLED_STATE_SET = {-android.R.attr.state_enabled};
    static final int[] FOCUSED_STATE_SET = {android.R.attr.state_focused};
    static final int[] ACTIVATED_STATE_SET = {android.R.attr.state_activated};
    static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
    static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    static final int[] SELECTED_STATE_SET = {android.R.attr.state_selected};
    /**
     * Matches only when the drawable is neither pressed nor focused.
     */
    static final int[] NOT_PRESSED_OR_FOCUSED_STATE_SET = {
            -android.R.attr.state_pressed, -android.R.attr.state_focused
    };
    /**
     * An empty set matches every state, so it serves as the fallback when placed last in a list.
     */
    static final int[] EMPTY_STATE_SET = new int[0];

    /**
     * Holds the single attribute passed to obtainStyledAttributes. getThemeColor and
     * getThemeColorStateList each overwrite index 0 before their lookup.
     */
    private static final int[] TEMP_ARRAY = new int[1];

    /**
     * ColorStateList picks the first spec that matches, so the disabled entry must come before the
     * empty catch-all. With the order reversed, the catch-all would match every state and
     * disabledColor would never show. For example, a state set without state_enabled gives
     * disabledColor, and {state_enabled} gives normalColor.
     */
    public static ColorStateList createColorStateList(int normalColor, int disabledColor) {
        return new ColorStateList(
                new int[][]{
                        DISABLED_STATE_SET,
                        EMPTY_STATE_SET
                },
                new int[]{
                        disabledColor,
                        normalColor
                }
        );
    }


    /**
     * An id of 0 returns null without any lookup. Any exception while loading is printed and
     * turned into null, so callers must null-check the result.
     */
    public static Drawable getDrawable(Context context, int id) {
        if (id == 0) return null;
        Drawable drawable;
        try {
            drawable = AppCompatResources.getDrawable(context, id);
            ignoreDrawable(drawable);
            return drawable;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    private static void ignoreDrawable(Drawable d) {
    }

    /**
     * normalColor is used as a theme attribute id, not a color value. For example, a non-stateful
     * color with alpha 255 and a disabledAlpha of 0.5 gives Math.round(127.5) = 128 as the new
     * alpha.
     */
    public static int getDisabledColor(Context context, int normalColor) {
        final ColorStateList normalColors = getThemeColorStateList(context, normalColor);
        if (normalColors != null && normalColors.isStateful()) {
            // A stateful list carries its own disabled color.
            return normalColors.getColorForState(DISABLED_STATE_SET, normalColors.getDefaultColor());
        }
        // Otherwise, just resolve android:disabledAlpha and apply it to the default color.
        final TypedValue tv = getThreadLocalTypedValue();
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, tv, true);
        return getColorWithAlpha(context, normalColor, tv.getFloat());
    }

    /**
     * Setting a different state first and then the saved one makes setState see a change, so the
     * drawable re-evaluates its state. An empty state is bumped through CHECKED_STATE_SET, and any
     * other state through EMPTY_STATE_SET.
     */
    private static void refreshDrawableState(Drawable drawable) {
        int[] s = drawable.getState();
        if (s == null || s.length == 0) {
            drawable.setState(CHECKED_STATE_SET);
        } else {
            drawable.setState(EMPTY_STATE_SET);
        }
        drawable.setState(s);
    }


    private static TypedValue getThreadLocalTypedValue() {
        TypedValue tv = TYPED_VALUE_CACHE.get();
        if (tv == null) {
            tv = new TypedValue();
            TYPED_VALUE_CACHE.set(tv);
        }
        return tv;
    }

    /**
     * Returns the theme color of the given attribute with its alpha scaled by {@code alphaFraction}.
     *
     * @param context            used to resolve {@code colorResId}.
     * @param colorResId         theme attribute of the base color.
     * @param alphaFraction      factor applied to the base alpha.
     */
    public static int getColorWithAlpha(Context context,
                                        int colorResId,
                                        float alphaFraction) {
        int tint = getThemeColor(context, colorResId);
        int originalAlpha = Color.alpha(tint);
        // Rounding is to the nearest integer: a fraction of 0.38 on alpha 255 gives 96.9, which
        // becomes 97.
        int newAlpha = Math.round(alphaFraction * originalAlpha);
        return ColorUtils.setAlphaComponent(tint, newAlpha);
    }

    /**
     * An attribute that does not resolve yields 0, a fully transparent color. Recycling in finally
     * returns the array even if getColor throws.
     */
    private static int getThemeColor(Context context, int attr) {
        TEMP_ARRAY[0] = attr;
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(context,
                null, TEMP_ARRAY);
        try {
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    /**
     * Returns whatever TintTypedArray gives for an undefined attribute, which may be null;
     * getDisabledColor checks for null before use.
     */
    private static ColorStateList getThemeColorStateList(Context context, int attr) {
        TEMP_ARRAY[0] = attr;
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(context,
                null, TEMP_ARRAY);
        try {
            return a.getColorStateList(0);
        } finally {
            a.recycle();
        }
    }

}
