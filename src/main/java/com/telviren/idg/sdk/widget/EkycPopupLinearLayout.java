/*
 * LinearLayout with a rounded background in SdkConfig.progressTextColor, built once in the
 * constructor.
 */
package com.telviren.idg.sdk.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.telviren.idg.sdk.ViewUtils;
import com.telviren.idg.sdk.utils.SdkConfig;

public class EkycPopupLinearLayout extends LinearLayout {

    public EkycPopupLinearLayout(Context context) {
        this(context, null);
    }

    public EkycPopupLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EkycPopupLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A GradientDrawable with one fill color and a 10dp corner radius, converted to pixels by
        // ViewUtils.dpToPx, draws a rounded rectangle. It replaces any background the superclass
        // applied from XML.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(SdkConfig.progressTextColor);
        drawable.setCornerRadius(ViewUtils.dpToPx(10));
        setBackground(drawable);
    }
}
