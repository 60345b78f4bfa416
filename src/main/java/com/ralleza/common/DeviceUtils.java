package com.ralleza.common;

import android.content.Context;

/**
 * Screen size of the hotel photo preview.
 */
public class DeviceUtils {

    public static int getScreenHeight(Context context) {
        // Pixels in the current orientation, the same as DeviceUtils2.getScreenHeight.
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
