package com.telviren.idg.sdk;

import android.content.Context;
import android.provider.Settings;

/**
 * Checks read from the device settings through a Context.
 */
public final class ContextChecks {

    private ContextChecks() {
    }

    // true when the developer options are switched on
    public static boolean isDeveloperMode(Context ctx) {
        // The global setting is read each call. A missing setting counts as off through the
        // default 0.
        return Settings.Global.getInt(ctx.getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }
}
