/*
 * Fetches every recorded exit reason for this app's processes, with no pid or count limit.
 */
package com.telviren.idg.sdk;

import android.app.ActivityManager;

import java.util.List;

public final class ExitReasonHelper {
    public static List getProcessExitReasons(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
