/*
 * Gives typed read and write access to one private SharedPreferences file named by the given
 * prefix plus either "VXP" or the caller's TAG, so the two constructors open different files for
 * the same prefix. Setters write through one shared editor and commit at once. Getters return
 * false, 0 or an empty string for a missing key.
 */
package com.brarador.vexemphim.common;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    public static String clientIdKey = "CLIENT_ID";
    /**
     * Created once per instance and reused by every setter.
     */
    SharedPreferences.Editor editor;
    SharedPreferences sharedPreferences;

    public PrefsStore(Context context, String prefsName) {
        this.sharedPreferences = context.getSharedPreferences(prefsName + "VXP", Context.MODE_PRIVATE);
        this.editor = sharedPreferences.edit();
    }

    public PrefsStore(Context context, String prefsName, String TAG) {
        this.sharedPreferences = context.getSharedPreferences(prefsName + TAG, Context.MODE_PRIVATE);
        this.editor = sharedPreferences.edit();
    }

    /**
     * Uses a fresh editor and commits immediately, removing every key stored in this file.
     */
    public void clear() {
        if (sharedPreferences != null)
            sharedPreferences.edit().clear().commit();
    }

    public void setInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public void setLong(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    public void setString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public void setBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean hasKey(String key) {
        if (sharedPreferences.contains(key)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * Same as getBoolean, except that a missing key reads as true.
     */
    public boolean getBooleanOrTrue(String key) {
        return sharedPreferences.getBoolean(key, true);
    }

    public long getLong(String key) {
        return sharedPreferences.getLong(key, 0);
    }

    public String getString(String key) {
        return sharedPreferences.getString(key, "");
    }

    public int getInt(String key) {
        return sharedPreferences.getInt(key, 0);
    }
}
