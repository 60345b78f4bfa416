package com.ralleza.common;

import com.ralleza.config.VNPDefaultConfig;

/**
 * Debug output goes only into logBuffer, and only when both enabled and bufferEnabled are true.
 */
public class DebugLog {
    
    private static boolean enabled = false;
    private static boolean bufferEnabled = false;
    /**
     * StringBuffer is synchronized, so appends from several threads don't corrupt the buffer; it
     * grows until cleared elsewhere.
     */
    public static StringBuffer logBuffer = new StringBuffer();
    private static String lineSeparator = "";

    static {
        // Each entry ends with a platform newline plus an HTML break, so the buffer can be shown
        // as text or HTML.
        lineSeparator = System.getProperty("line.separator") + "<br/>";
    }

    public static void logException(Object obj, Exception e) {
        try {
            if (!enabled) {
                return;
            }
            // The try hides failures from a missing config or a null obj, so logging can never
            // throw to the caller.
            appendLog("Log.e[" + VNPDefaultConfig.getConfig().getTAG() + "] = " + obj.getClass().getName() + ":: " + e.toString());
        } catch (Exception go) {
        }
    }

    /**
     * Throws a {@link NullPointerException} if {@code message} is null; {@code object} is not used.
     */
    public static void requireNonNull(Object object, String message) {
        message.getClass();
    }

    /**
     * Appends the specified {@code message} followed by {@code lineSeparator}
     * to the {@link #logBuffer}, if buffering is enabled.
     */
    public static void appendLog(String message) {
        // Does not check enabled, so direct calls still write when only buffering is on.
        if (bufferEnabled) {
            logBuffer.append(message).append(lineSeparator);
        }
    }

    /**
     * Logs the exception's description, if logging is enabled
     *
     * @see DebugLog#enabled
     */
    public static void logError(String TAG, Exception e) {
        try {
            if (enabled) {
                appendLog("Log.e[" + VNPDefaultConfig.getConfig().getTAG() + "] = " + TAG + ":: " + e.toString());
            }
        } catch (Exception go) {
        }
    }

    /**
     * Logs the given message to the buffer, prefixed by the given TAG.
     */
    public static void logDebug(String TAG, String message) {
        try {
            if (enabled) {
                appendLog("Log.d[" + VNPDefaultConfig.getConfig().getTAG() + "] = " + TAG + ":: " + message);
            }
        } catch (Exception go) {
        }
    }

    /**
     * Sets whether the debug log is enabled
     * @param enabled The enabled state of debug logging
     */
    public static void setEnabled(boolean enabled) {
        DebugLog.enabled = enabled;
    }

    /**
     * Returns true if the debug log is enabled
     */
    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Logs a debug message tagged with the class name of the given object
     * @param clazz The object whose class name is used as the tag
     * @param message The message to log
     */
    public static void logDebugFrom(Object clazz, String message) {
        try {
            if (enabled) {
                appendLog("Log.d[" + VNPDefaultConfig.getConfig().getTAG() + "] = " + clazz.getClass().getName() + ":: " + message);
            }
        } catch (Exception go) {
        }
    }

    /**
     * Sets whether the debug log into the buffer is enabled
     * @param bufferEnabled The enabled state of debug logging
     */
    public static void setBufferEnabled(boolean bufferEnabled) {
        DebugLog.bufferEnabled = bufferEnabled;
    }

    /**
     * Returns true if the debug log into the buffer is enabled
     */
    public static boolean isBufferEnabled() {
        return bufferEnabled;
    }
}
