/*
 * Draws a LinearLayout under a uniform scale about its center and ties its opacity to that scale.
 */
package com.brarador.vexemphim.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CarouselLinearLayout extends LinearLayout {
    private float scaleFactor = 1.0F;

    public CarouselLinearLayout(Context context) {
        super(context);
    }

    public CarouselLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        canvas.scale(this.scaleFactor, this.scaleFactor, width / 2, height / 2);
    }

    public void setScaleBoth(float scale) {
        this.scaleFactor = scale;
        // Linear map from scale to alpha: 0.7 gives 0.5 and 0.85 gives 1.0, and each further 0.1
        // of scale adds about 0.33.
        setAlpha((this.scaleFactor - 0.7F) / 0.3F + 0.5F);
        invalidate();
    }
}
