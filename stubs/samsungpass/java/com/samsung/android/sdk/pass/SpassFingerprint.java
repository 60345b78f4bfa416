/*
 * Stands in for the Samsung Pass fingerprint reader (vendor jar, not served). There is no sensor:
 * an identify request finishes at once with STATUS_SENSOR_FAILED.
 */
package com.samsung.android.sdk.pass;

import android.content.Context;

public class SpassFingerprint {
    public static final int STATUS_AUTHENTIFICATION_SUCCESS = 0;
    public static final int STATUS_TIMEOUT = 4;
    public static final int STATUS_SENSOR_FAILED = 7;
    public static final int STATUS_USER_CANCELLED = 8;
    public static final int STATUS_BUTTON_PRESSED = 9;
    public static final int STATUS_QUALITY_FAILED = 12;
    public static final int STATUS_USER_CANCELLED_BY_TOUCH_OUTSIDE = 13;
    public static final int STATUS_AUTHENTIFICATION_FAILED = 16;
    public static final int STATUS_OPERATION_DENIED = 51;
    public static final int STATUS_AUTHENTIFICATION_PASSWORD_SUCCESS = 100;

    public interface IdentifyListener {
        void onFinished(int eventStatus);

        void onReady();

        void onStarted();

        void onCompleted();
    }

    public SpassFingerprint(Context context) {
    }

    public void startIdentify(IdentifyListener listener) {
        listener.onFinished(STATUS_SENSOR_FAILED);
        listener.onCompleted();
    }

    public void cancelIdentify() {
    }

    public int getIdentifiedFingerprintIndex() {
        throw new IllegalStateException("no fingerprint identified");
    }

    public String getGuideForPoorQuality() {
        return null;
    }
}
