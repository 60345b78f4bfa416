package com.telviren.idg.sdk;

import android.content.pm.PackageManager;
import android.view.WindowInsetsController;

public final class WindowCompatHelper {
    /**
     * Only the lookup matters: it throws NameNotFoundException when the package is not installed,
     * and the returned info is discarded.
     */
    public static void checkInstallSource(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        packageManager.getInstallSourceInfo(str);
    }

    public static void enableLightStatusBars(WindowInsetsController windowInsetsController) {
        // Sets the light-status-bar flag (16) under mask 16, leaving other appearance bits
        // untouched.
        windowInsetsController.setSystemBarsAppearance(16, 16);
    }

    public static void disableLightStatusBars(WindowInsetsController windowInsetsController) {
        // Clears only the light-status-bar bit by writing 0 under mask 16.
        windowInsetsController.setSystemBarsAppearance(0, 16);
    }
}
