/*
 * Wraps one private Android SharedPreferences file for string values; the constructor opens it and
 * keeps a single editor, setString writes and commits through that editor, and getString and
 * checkKey read from the same store. The public key constants name the entries that callers read
 * and write.
 */
package com.brarador.ticketlib.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharedPreferences {
    private SharedPreferences my_share;
    private SharedPreferences.Editor editor;

    /**
     * Resolved once when the class loads, so every instance opens the same preference file.
     */
    private static final String NAME_SHAREPRE = IScreen$CircleProgressBar$OvalShadow.getWidth("");

    public static final String Key_DATAFLIGHT_NOIDIA = IScreen$CircleProgressBar$OvalShadow.getWidth("");

    public static final String KEY_LICENSE = IScreen$CircleProgressBar$OvalShadow.getWidth("");

    public static final String KEY_PHONE = IScreen$CircleProgressBar$OvalShadow.getWidth("");


    public static final String KEY_THAMSO = IScreen$CircleProgressBar$OvalShadow.getWidth("");

    public static final String KEY_SESSION_ID = IScreen$CircleProgressBar$OvalShadow.getWidth("");


    public static final String KEY_CHECK_SHOW = IScreen$CircleProgressBar$OvalShadow.getWidth("");

    public static final String KEY_OTTTOKEN = IScreen$CircleProgressBar$OvalShadow.getWidth("");
    public static final String KEY_LANGUAGE = IScreen$CircleProgressBar$OvalShadow.getWidth("");
    public static final String KEY_THEME = IScreen$CircleProgressBar$OvalShadow.getWidth("");
    public static final String KEY_TOKEN = IScreen$CircleProgressBar$OvalShadow.getWidth("");
    public static final String KEY_PREFERAIRLINE = IScreen$CircleProgressBar$OvalShadow.getWidth("");
    public static final String CLIENT_ID = IScreen$CircleProgressBar$OvalShadow.getWidth("");
    public static final String KEY_CHANGETAB = IScreen$CircleProgressBar$OvalShadow.getWidth("");

    public static final String Key_FLIGHT_NOIDIA_ETAG = IScreen$CircleProgressBar$OvalShadow.getWidth("");
    public static final String KEY_INFO_CONTACT = IScreen$CircleProgressBar$OvalShadow.getWidth("");
    public static final String Key_FLIGHT_QUOCTE_ETAG = IScreen$CircleProgressBar$OvalShadow.getWidth("");


    public static final String Key_DATAFLIGHT_NOIDIA_DEN_LOCAL = IScreen$CircleProgressBar$OvalShadow.getWidth("");
    public static final String Key_DATAFLIGHT_NOIDIA_DI_LOCAL = IScreen$CircleProgressBar$OvalShadow.getWidth("");

    public static final String Key_DATAFLIGHT_QUOCTE_DEN_LOCAL = IScreen$CircleProgressBar$OvalShadow.getWidth("");
    public static final String Key_DATAFLIGHT_QUOCTE_DI_LOCAL = IScreen$CircleProgressBar$OvalShadow.getWidth("");

    public static final String Key_DATAFLIGHT_QUOCTE = IScreen$CircleProgressBar$OvalShadow.getWidth("");

    /**
     * Keeps one editor for the lifetime of the instance; every later write reuses it instead of
     * creating a new one.
     */
    public MySharedPreferences(Context mContext) {
        my_share = mContext.getSharedPreferences(NAME_SHAREPRE,
                Context.MODE_PRIVATE);
        editor = my_share.edit();
    }


    /**
     * commit() writes to disk synchronously on the calling thread, and its success flag is
     * discarded; per the Android API, a null value removes the key instead of storing it.
     */
    public void setString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Use this to tell an absent key from a stored empty value, since getString returns the same
     * result for both.
     */
    public boolean checkKey(String key) {
        return my_share.contains(key);
    }

    /**
     * A missing key yields the empty-string default, not null.
     */
    public String getString(String key) {
        return my_share.getString(key, "");
    }


}
