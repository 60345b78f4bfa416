package com.ralleza.common;

import android.content.Context;

import com.brarador.vexemphim.common.DeviceCache;

/**
 * The device facts a hotel request carries; the same facts the movie library's DeviceCache reads.
 */
public class DisplayInfo {

    // "1" on a rooted device, else "0"
    public static String getRootStatus() {
        return DeviceCache.getRootStatus();
    }

    public static String getDeviceModelString(Context context) {
        return DeviceCache.getDeviceName(context);
    }

    public static String getScreenWidthString(Context context) {
        return DeviceCache.getScreenWidthText(context);
    }

    public static String getScreenHeightString(Context context) {
        return DeviceCache.getScreenHeightText(context);
    }

    public static String getSdkVersionString() {
        return DeviceCache.getSdkVersionText();
    }
}
