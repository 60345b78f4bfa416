/*
 * ConstraintLayout whose background is set to SdkConfig.textColorLight when it is built. Every
 * constructor chains to the four-argument one, so each creation path gets the color.
 */
package com.telviren.idg.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telviren.idg.sdk.utils.SdkConfig;

public class EkycConstraintLayout extends ConstraintLayout {
    public EkycConstraintLayout(@NonNull Context context) {
        this(context, null);
    }

    public EkycConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EkycConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public EkycConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The color is read once here, so a later change to SdkConfig does not reach layouts that
        // already exist.
        setBackgroundColor(SdkConfig.textColorLight);
    }
}
