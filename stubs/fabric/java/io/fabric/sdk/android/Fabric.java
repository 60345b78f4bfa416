/*
 * Stand-in for Fabric (io.fabric.sdk.android:fabric), the retired crash-reporting platform, which
 * is not served. with() only records that the kits were started; nothing is sent anywhere.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private static volatile boolean initialized;

    /**
     * Returns a new object on each call and starts no kit, where Fabric keeps one instance and
     * initializes each kit.
     */
    public static Fabric with(Context context, Kit... kits) {
        initialized = true;
        return new Fabric();
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
