/* Stands in for the Samsung Pass SDK's vendor check (vendor jar, not served): true on a Samsung build only. */
package com.samsung.android.sdk;

import android.os.Build;

public class SsdkVendorCheck {
    public static boolean isSamsungDevice() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
