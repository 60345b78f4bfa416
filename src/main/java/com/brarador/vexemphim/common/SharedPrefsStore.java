package com.brarador.vexemphim.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The movie screens' own preferences file (e.g. whether a hint was already shown).
 */
public class SharedPrefsStore {
    public static final String PREFS_NAME = "vxp_prefs";

    private final SharedPreferences preferences;

    public SharedPrefsStore(Context context, String name) {
        // MODE_PRIVATE keeps the file readable only by this app. Any name may be given; PREFS_NAME
        // is just one of them.
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    // false when never set
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply() writes to disk in the background and reports no failure. A read right after it
        // already sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
