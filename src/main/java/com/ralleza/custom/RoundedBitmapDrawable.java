/*
 * Draws a bitmap clipped to a rounded rectangle by filling that shape with a paint whose shader
 * samples the bitmap. onBoundsChange sets the rectangle, shrunk by the inset on each side, and
 * draw uses whatever rectangle was last set, so nothing shows until bounds are assigned. Alpha and
 * color filters go straight to the paint.
 */
package com.ralleza.custom;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class RoundedBitmapDrawable extends Drawable {

    /**
     * The shader is never scaled, so the bitmap keeps its pixel size from the canvas origin, and
     * CLAMP repeats its edge pixels beyond that.
     */
    private final BitmapShader shader;
    private final Paint paint;
    private final RectF bounds = new RectF();
    private final float radius;
    private final int inset;

    public RoundedBitmapDrawable(Bitmap bitmap, float radius, int inset) {
        this.radius = radius;
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);

        this.inset = inset;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(bounds, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // The corners outside the rounded rectangle stay undrawn, so the result is reported as
        // translucent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Example: width 100, height 80 and inset 4 give the rectangle (4, 4, 96, 76).
        this.bounds.set(inset, inset, bounds.width() - inset, bounds.height() - inset);
    }
}
