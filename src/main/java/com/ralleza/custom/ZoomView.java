package com.ralleza.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pinch-zoom frame of the hotel photo preview: the movie library's ZoomView.
 */
public class ZoomView extends com.brarador.vexemphim.custom.ZoomView {

    public ZoomView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor, so XML can place the view.
     */
    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
