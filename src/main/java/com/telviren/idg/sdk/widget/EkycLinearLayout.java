/*
 * LinearLayout whose background is set to SdkConfig.textColorLight during construction. All
 * constructors chain to the three-argument one, and the color is not read again, so later config
 * changes do not reach existing layouts.
 */
package com.telviren.idg.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.telviren.idg.sdk.utils.SdkConfig;

public class EkycLinearLayout extends LinearLayout {

    public EkycLinearLayout(Context context) {
        this(context, null);
    }

    public EkycLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EkycLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(SdkConfig.textColorLight);
    }
}
