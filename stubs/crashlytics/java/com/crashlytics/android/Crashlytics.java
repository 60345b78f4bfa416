/*
 * Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics), a crash-reporting service
 * that is not served. The user keys are kept in memory only; nothing is reported.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static volatile String userIdentifier;
    private static volatile String userEmail;
    private static volatile String userName;

    public static void setUserIdentifier(String identifier) {
        // Stored only; Crashlytics sends it with crashes.
        userIdentifier = identifier;
    }

    public static void setUserEmail(String email) {
        userEmail = email;
    }

    public static void setUserName(String name) {
        userName = name;
    }

    public static String getUserIdentifier() {
        return userIdentifier;
    }
}
