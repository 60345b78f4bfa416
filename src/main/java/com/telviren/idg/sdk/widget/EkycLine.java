/*
 * View whose background is SdkConfig.backgroundColor, read once in the constructor. Every
 * constructor chains to the three-argument one, so all creation paths get the color.
 */
package com.telviren.idg.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.telviren.idg.sdk.utils.SdkConfig;

public class EkycLine extends View {

    public EkycLine(Context context) {
        this(context, null);
    }

    public EkycLine(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EkycLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(SdkConfig.backgroundColor);
    }
}
