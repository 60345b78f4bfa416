/*
 * Draws a full-view overlay in SdkConfig.overlayTextColor with a clear circle cut out of the
 * center. onDraw builds a circle path with inverse even-odd fill and clips the canvas to it, so
 * only the area outside the circle is painted, then fills that area. Both paints are transparent,
 * so the visible result comes from the final drawColor.
 */
package com.telviren.idg.sdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.telviren.idg.sdk.utils.SdkConfig;

public class CircleFocusView extends View {

    private final Path path = new Path();
    private Paint transparentPaint;
    private Paint semiBlackPaint;

    public CircleFocusView(Context context) {
        super(context);
        initPaints();
    }

    public CircleFocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public CircleFocusView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints() {
        transparentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        transparentPaint.setColor(Color.TRANSPARENT);
        transparentPaint.setStrokeWidth(10);

        semiBlackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        semiBlackPaint.setColor(Color.TRANSPARENT);
        semiBlackPaint.setStrokeWidth(10);
        semiBlackPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // The radius comes from the width only. A 1000x1600 view gets its center at (500, 800) and
        // a radius of 425.
        int vMiddle = width / 2;
        int hMiddle = height / 2;
        float radius = (float) (vMiddle * 0.85);
        // The path field is kept between draws, so it must be cleared before the new circle is
        // added; otherwise circles from earlier frames would pile up.
        path.reset();
        path.addCircle(vMiddle, hMiddle, radius, Path.Direction.CW);
        path.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        canvas.drawCircle(vMiddle, hMiddle, radius, transparentPaint);
        canvas.drawPath(path, semiBlackPaint);
        canvas.clipPath(path);
        canvas.drawColor(SdkConfig.overlayTextColor);
    }

}
