package com.telviren.idg.sdk;

import android.app.job.JobInfo;
import android.net.NetworkRequest;

/**
 * Wraps JobInfo.Builder calls so the API-gated methods stay isolated in one place.
 */
public final class JobInfoHelper {

    public static void applyForegroundImportance(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void applyRequiredNetwork(JobInfo.Builder builder, NetworkRequest request) {
        builder.setRequiredNetwork(request);
    }
}
