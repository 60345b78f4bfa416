package com.telviren.idg.sdk;

import android.util.Log;

/**
 * The SDK's log sink: messages go to logcat under one tag, failures with their stack trace.
 */
public final class Logger {
    public static final String TAG = "IDG-SDK";

    private Logger() {
    }

    public static void log(String message) {
        // String.valueOf turns a null message into "null", because Log.d does not accept a null
        // message.
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(Throwable error) {
        // Logged at warning level; logError uses error level.
        Log.w(TAG, Log.getStackTraceString(error));
    }

    public static void logError(Throwable error) {
        Log.e(TAG, Log.getStackTraceString(error));
    }

    public static void error(Throwable error) {
        logError(error);
    }
}
