/*
 * Fills the view with a horizontal gradient in SdkConfig.textColorLight that is solid on the right
 * and fades to transparent on the left. updateGradient builds a fresh GradientDrawable as the
 * background, and onLayout rebuilds it so each layout uses the current config color.
 */
package com.telviren.idg.sdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.telviren.idg.sdk.utils.SdkConfig;

public class EkycFaceRightGradientView extends View {
    public EkycFaceRightGradientView(Context context) {
        this(context, null);
    }

    public EkycFaceRightGradientView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EkycFaceRightGradientView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateGradient();
    }

    public final void updateGradient() {
        int color = SdkConfig.textColorLight;
        // RIGHT_LEFT puts the first color at the right edge. In a 300px wide view, the right 150px
        // are solid and the left 150px fade out.
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{
                color, color, Color.TRANSPARENT
        });
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gd.setShape(GradientDrawable.RECTANGLE);
        setBackground(gd);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateGradient();
    }
}
