/*
 * Sizes a SurfaceView to a chosen aspect ratio. setAspectRatio stores the width-to-height ratio,
 * fixes the surface buffer size and requests a new layout. onMeasure then shrinks one side of the
 * offered space so the view keeps that ratio.
 */
package com.telviren.idg.sdk.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

@SuppressLint("LongLogTag")
public class AutoFitSurfaceView extends SurfaceView {

    private static final String TAG = "Face3D_" + AutoFitSurfaceView.class.getSimpleName();

    private float aspectRatio = 0f;

    public AutoFitSurfaceView(Context context) {
        this(context, null);
    }

    public AutoFitSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (0f != aspectRatio) {
            float ratio = aspectRatio;
            // The ratio is flipped when the offered space is portrait, so 4:3 (1.333) becomes
            // 0.75. With 1080x1920 offered, the test 1080 > 1440 fails, so height becomes
            // round(1080 / 0.75) = 1440 and the view measures 1080x1440.
            if (width <= height) {
                ratio = 1f / ratio;
            }
            if (width > height * ratio) {
                width = Math.round(height * ratio);
            } else {
                height = Math.round(width / ratio);
            }
        }
        setMeasuredDimension(width, height);
    }

    public void setAspectRatio(int width, int height) {
        // Zero or negative sizes are ignored, which keeps the previous ratio and buffer size.
        if (width > 0 && height > 0) {
            aspectRatio = (float) width / (float) height;
            getHolder().setFixedSize(width, height);
            requestLayout();
        }
    }

}
