/*
 * Static pass-throughs that set the battery-not-low and storage-not-low constraints on a
 * JobInfo.Builder. Both builder methods require API level 26 or higher.
 */
package com.telviren.idg.sdk;

import android.app.job.JobInfo;

public final class JobInfoBuilderUtils {
    public static void setRequiresBatteryNotLow(JobInfo.Builder builder, boolean z) {
        builder.setRequiresBatteryNotLow(z);
    }
    public static void setRequiresStorageNotLow(JobInfo.Builder builder, boolean z) {
        builder.setRequiresStorageNotLow(z);
    }
}
