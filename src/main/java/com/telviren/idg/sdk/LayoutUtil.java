package com.telviren.idg.sdk;

import android.content.res.Resources;
import android.widget.FrameLayout;

/**
 * FrameLayout params from sizes in dp, where -1 means MATCH_PARENT and -2 WRAP_CONTENT.
 */
public final class LayoutUtil {
    private LayoutUtil() {
    }

    public static int toPixels(float size) {
        // Negative sizes are MATCH_PARENT (-1) and WRAP_CONTENT (-2), and they pass through
        // unscaled.
        if (size < 0) {
            return (int) size;
        }
        // Uses the system density, not a Context's, and rounds up: 10.5 dp at density 1.5 is
        // 15.75, giving 16 px.
        return (int) Math.ceil(Resources.getSystem().getDisplayMetrics().density * size);
    }

    public static FrameLayout.LayoutParams createFrame(int width, float height) {
        return new FrameLayout.LayoutParams(toPixels(width), toPixels(height));
    }

    public static FrameLayout.LayoutParams createLayoutParams(int width, float height) {
        return createFrame(width, height);
    }

    public static FrameLayout.LayoutParams createParams(int width, float height) {
        return createFrame(width, height);
    }
}
