package com.zenrador.ekyc.eid.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose children are clipped to the largest circle that fits in it (the round
 * face preview).
 */
public class CircularRelativeLayout extends RelativeLayout {
    private final Path clipPath = new Path();

    public CircularRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip their own drawing by default; this turns it back on.
        setWillNotDraw(false);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        clipPath.reset();
        // The radius comes from the shorter side, so a 300x400 view gets a circle of radius 150 at
        // its center.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        // save and restore keep the clip from spreading to later drawing on the same canvas.
        canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
