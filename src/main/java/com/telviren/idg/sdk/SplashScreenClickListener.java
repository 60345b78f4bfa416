package com.telviren.idg.sdk;

import android.view.View;

import vn.cyrorel.mbanking.activity.SplashScreen;

/**
 * Three click actions on the splash screen, chosen by type; 0 and the default both open
 * accessibility settings through separate handlers.
 */
public final class SplashScreenClickListener implements View.OnClickListener {
    public final int type;
    public final SplashScreen screen;

    public SplashScreenClickListener(SplashScreen splashScreen, int i) {
        this.type = i;
        this.screen = splashScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SplashScreen splashScreen = this.screen;
        switch (this.type) {
            case 0:
                SplashScreen.forwardOpenAccessibilitySettings(splashScreen, view);
                return;
            case 1:
                SplashScreen.forwardAccessibilityRetry(splashScreen, view);
                return;
            default:
                SplashScreen.forwardOpenAccessibilitySettingsAlt(splashScreen, view);
                return;
        }
    }
}
