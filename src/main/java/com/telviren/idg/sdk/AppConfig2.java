package com.telviren.idg.sdk;

/**
 * Configuration that DelayedRunnable's code 13 reloads.
 */
public final class AppConfig2 {

    public static void reload(AppConfig2 config) {
    }
}
