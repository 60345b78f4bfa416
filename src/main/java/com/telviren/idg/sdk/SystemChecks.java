package com.telviren.idg.sdk;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * Root check from the system image: test-keys builds and su binaries on the usual paths.
 */
public final class SystemChecks {
    public static final String[] suPaths = {"/system/bin/su",
            "/system/xbin/su",
            "/sbin/su",
            "/system/su",
            "/system/bin/.ext/.su",
            "/system/usr/we-need-root/su-backup",
            "/system/xbin/mu",
            "/data/local/su",
            "/data/local/bin/su",
            "/data/local/xbin/su",
            "/su/bin/su",
            "/system/app/Superuser.apk"};

    private SystemChecks() {
    }

    public static boolean isRooted(Context ctx) {
        String tags = Build.TAGS;
        // A build signed with test keys counts as rooted without any file check.
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : suPaths) {
            // One existing path is enough. A path the app cannot access reads as absent, because
            // File.exists returns false.
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
