package com.telviren.idg.sdk.utils;

import android.app.Activity;

import com.telviren.idg.sdk.LinkClickMovementMethod;

/**
 * Link handling of the consent text: a tapped terms or policy link opens in the SDK's web screen
 * started from this activity.
 */
public class TermsLinkMovementMethod extends LinkClickMovementMethod {
    /**
     * Held for as long as this movement method is set on the consent text.
     */
    public final Activity activity;

    public TermsLinkMovementMethod(Activity activity) {
        this.activity = activity;
    }
}
