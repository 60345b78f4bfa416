package com.brarador.vexemphim.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A small spinning wheel, centred, shown while a list loads its next page.
 */
public class LoadingIOSCustom extends FrameLayout {

    public LoadingIOSCustom(Context context) {
        // A null attrs leads to the same centred wheel as inflation does.
        this(context, null);
    }

    public LoadingIOSCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProgressBar wheel = new ProgressBar(context);
        wheel.setIndeterminate(true);
        // WRAP_CONTENT with Gravity.CENTER keeps the wheel at its own size in the middle of the
        // frame.
        addView(wheel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
