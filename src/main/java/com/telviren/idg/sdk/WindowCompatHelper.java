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

    public static void enableLightNavigationBars(WindowInsetsController windowInsetsController) {
        // Sets the light-navigation-bar flag under its own mask, leaving other appearance bits
        // untouched.
        windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void disableLightNavigationBars(WindowInsetsController windowInsetsController) {
        // Clears only the light-navigation-bar bit by writing 0 under its mask.
        windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
