/*
 * Writes the given value straight into the Configuration's colorMode field.
 */
package com.telviren.idg.sdk;

import android.content.res.Configuration;

public final class ConfigurationUtil {

    public static void setColorMode(Configuration config, int value) {
        config.colorMode = value;
    }
}
