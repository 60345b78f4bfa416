/*
 * Stands in for the Samsung Pass SDK (vendor jar, not served). This device has no Samsung
 * fingerprint service: initialize refuses a non-Samsung device and no feature is enabled.
 */
package com.samsung.android.sdk.pass;

import android.content.Context;

import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.SsdkVendorCheck;

public class Spass {
    public static final int DEVICE_FINGERPRINT = 0;

    public void initialize(Context context) throws SsdkUnsupportedException {
        if (!SsdkVendorCheck.isSamsungDevice()) {
            throw new SsdkUnsupportedException("Samsung devices only", SsdkUnsupportedException.VENDOR_NOT_SUPPORTED);
        }
    }

    public boolean isFeatureEnabled(int type) {
        // Always false here, whatever the device has; the SDK reports the device's support.
        return false;
    }
}
