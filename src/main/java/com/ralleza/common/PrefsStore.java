package com.ralleza.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The hotel library's preferences file: recent hotels, flags such as a permission the user
 * refused for good.
 */
public class PrefsStore {
    private final SharedPreferences preferences;

    public PrefsStore(Context context) {
        // One private file named "com.ralleza" holds every key. apply writes to disk in the
        // background, but reads see the new value at once.
        preferences = context.getSharedPreferences("com.ralleza", Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void saveFlag(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getFlag(String key) {
        return preferences.getBoolean(key, false);
    }

    /**
     * The permission name itself is the flag key, so a permission never refused reads false.
     */
    public boolean isPermissionBlocked(String permission) {
        return getFlag(permission);
    }

    public void setPermissionBlocked(String permission, boolean blocked) {
        saveFlag(permission, blocked);
    }
}
