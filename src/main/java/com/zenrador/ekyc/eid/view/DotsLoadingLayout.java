package com.zenrador.ekyc.eid.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Three dots in a row that light up one after another while the chip is being read.
 */
public class DotsLoadingLayout extends LinearLayout {
    private static final int DOTS = 3;
    private static final long STEP_MS = 300;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int current;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            for (int i = 0; i < getChildCount(); i++) {
                // The lit dot is drawn at full alpha; the others are dimmed to 0.3.
                getChildAt(i).setAlpha(i == current ? 1f : 0.3f);
            }
            // current cycles 0, 1, 2, 0, and the step reposts itself every 300 ms until it is
            // removed.
            current = (current + 1) % DOTS;
            handler.postDelayed(this, STEP_MS);
        }
    };

    public DotsLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 8dp in pixels; each side margin is half of it, 4dp.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < DOTS; i++) {
            View dot = new View(context);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(0xFF1A73E8);
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The loop runs only while the view is attached, on the main thread through the
        // main-looper handler.
        handler.post(step);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The step reposts itself, so without this removal it would keep running after detach.
        handler.removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}
