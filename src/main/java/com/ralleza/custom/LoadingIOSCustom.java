package com.ralleza.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The spinning wheel of the hotel screens: the movie library's LoadingIOSCustom.
 */
public class LoadingIOSCustom extends com.brarador.vexemphim.custom.LoadingIOSCustom {

    public LoadingIOSCustom(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls the two-argument constructor; the one-argument one is for code.
     */
    public LoadingIOSCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
