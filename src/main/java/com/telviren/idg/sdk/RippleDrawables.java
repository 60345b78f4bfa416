package com.telviren.idg.sdk;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import java.util.Arrays;

public class RippleDrawables {

    /**
     * color only paints the mask that bounds the ripple, and RippleDrawable uses just the mask's
     * alpha. Corners get a 6dp radius.
     */
    public static Drawable createRippleDrawable(int color, Drawable content, int rippleColor) {
        ColorStateList rippleColorList = ColorStateList.valueOf(rippleColor);

        // 8 radius: 4 corners (x,y)
        float[] radii = new float[8];
        Arrays.fill(radii, ViewUtils.dpToPx(6));

        // RoundRectShape(
        //   radii      : outer corner radii
        //   inset      : rect để tính inner shape (nullable)
        //   innerRadii : inner corner radii (nullable)
        // )
        RoundRectShape shape = new RoundRectShape(radii, null, null);

        ShapeDrawable mask = new ShapeDrawable(shape);
        mask.getPaint().setColor(color);

        return new RippleDrawable(rippleColorList, content, mask);
    }
}
