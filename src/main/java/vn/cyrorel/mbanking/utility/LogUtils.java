package vn.cyrorel.mbanking.utility;

import android.util.Log;

import vn.cyrorel.mbanking.BuildConfig;

/**
 * Debug logging for the app. Messages go to logcat under one tag, and only in debug builds, so a
 * release build never writes request or reply contents to the log.
 */
public class LogUtils {
    public static final String TAG = "SHBMobile";

    public static void LogDebug(String message) {
        if (BuildConfig.DEBUG) {
            // valueOf turns a null message into "null", which Log.d accepts.
            Log.d(TAG, String.valueOf(message));
        }
    }
}
