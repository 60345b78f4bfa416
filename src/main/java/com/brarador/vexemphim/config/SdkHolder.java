/*
 * Static holder for the application context and the LicenseVerifier callback that init stores.
 * Both getters return null until init runs, and a later init replaces both values.
 */
package com.brarador.vexemphim.config;

import android.content.Context;

public class SdkHolder {
    private static Context appContext;
    private static LicenseVerifier callback;

    private SdkHolder() {
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void init(Context context, LicenseVerifier cb) {
        appContext = context;
        callback = cb;
    }

    public static LicenseVerifier getCallback() {
        return callback;
    }

    /**
     * The implementation is supplied to init by the caller. Both methods take string values and a
     * listener, and return a boolean.
     */
    public interface LicenseVerifier {
        boolean verifyAndDismiss(String firstValue, String secondValue, String thirdValue, DismissListener listener);

        boolean verifyWithListener(String firstValue, String secondValue, String thirdValue, String fourthValue, ResultListener listener);
    }

    public interface DismissListener {
        void onDismiss();
    }

    public interface ResultListener {
        void onSuccess();

        void onFailure();
    }
}
