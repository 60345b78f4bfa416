/*
 * Wraps the app's default SharedPreferences in one shared object and names the keys other code
 * stores values under. getInstance builds the object on its first call and reuses it after that.
 * Every setter opens an editor, writes one value and commits synchronously, so each call is its
 * own disk write. Getters read through the same mPrefs, mostly with a default the caller supplies.
 * Only the one-argument getString and setString catch exceptions, printing them instead of
 * throwing.
 */
package vn.cyrorel.mbanking.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Preference {
    /**
     * Stored data is found by the string value, not the field name, so changing a string makes
     * values saved under the old one unreachable. The fields are not final, so assigning one at
     * runtime changes the key for every caller.
     */
    public static String KEY_VNPT_DEEP_LINK_PHONE = "KEY_VNPT_DEEP_LINK_PHONE";
    public static String KEY_VNPT_DEEP_LINK_NAME = "KEY_VNPT_DEEP_LINK_NAME";
    public static String KEY_VNPT_DEEP_LINK_RANK = "KEY_VNPT_DEEP_LINK_RANK";

    public static String KEY_TOUCH_TOKEN = "KEY_TOUCH_TOKEN";
    public static String KEY_USER_ALIAS = "KEY_USER_ALIAS";
    /**
     * Here the field name and the stored string differ (ADJUST_ID, not KEY_ADJUST_ID), so search
     * by the string when tracing saved data.
     */
    public static String KEY_ADJUST_ID = "ADJUST_ID";
    public static String KEY_ADD_BIOMETRIC = "KEY_ADD_BIOMETRIC";
    public static String KEY_BIOMETRIC_OUT_APP = "KEY_BIOMETRIC_OUT_APP";
    public static String KEY_SETTING_VERSION = "KEY_SETTING_VERSION";
    public static String KEY_SETTING_LANG = "KEY_SETTING_LANG";
    // lưu cấu hình bật tắt nhận thông báo
    public static String KEY_NOTIFICATION_REGISTER = "KEY_NOTIFICATION_REGISTER";
    public static String KEY_NOTIFICATION_BADGER = "NOTIFICATION_BADGER";

    public static String KEY_COUPON = "KEY_COUPON";
    public static String KEY_ADD_BIOMETRIC_FROM_NICE_ACCOUNT = "KEY_BIOMETRIC_ADDED_FROM_NICE_ACCOUNT";
    public static String KEY_IS_VALID = "KEY_IS_VALID";
    public static String KEY_EXIST_ADD_BIOMETRIC = "KEY_EXIST_ADD_BIOMETRIC";
    public static String KEY_BIOMETRIC_ADDED = "KEY_BIOMETRIC_ADDED";

    public static String KEY_LOCATION = "KEY_LOCATION";
    public static String KEY_PROMO_G200_TITLE = "PROMO_G200_TITLE";
    public static String KEY_PROMO_G200_CONTENT = "PROMO_G200_CONTENT";
    public static String KEY_LIVENESS_CALL = "KEY_LIVENESS_CALL";
    public static String KEY_OCR_CALL = "KEY_OCR_CALL";
    public static String KEY_NFC_CALL = "KEY_NFC_CALL";

    public static String KEY_IS_COLLECTION_DATA = "KEY_IS_COLLECTION_DATA";
    public static String KEY_IS_COLLECTION_DECISION = "KEY_IS_COLLECTION_DECISION";
    public static String KEY_IS_COLLECTION_DATE_TIME = "KEY_IS_COLLECTION_DATE_TIME";
    public static String KEY_IS_COLLECTION_VALIDTIME = "KEY_IS_COLLECTION_VALIDTIME";
    public static String KEY_SET_TITLE_SUCCESS_LIVENESS = "KEY_SET_TITLE_SUCCESS_LIVENESS";

    //SAHA
    public static String KEY_SAHA_IS_ENABLED = "KEY_SAHA_IS_ENABLED";
    public static String KEY_AUTH_METHOD = "KEY_AUTH_METHOD";
    public static String KEY_ACTION_SAHA = "KEY_ACTION_SAHA";
    public static String KEY_SAHA_START_COUNTDOWN = "KEY_SAHA_START_COUNTDOWN";
    public static String KEY_SAHA_START_ANNS = "KEY_SAHA_START_ANNS";
    public static String KEY_SAHA_FORCE_MIGRATE = "KEY_SAHA_FORCE_MIGRATE";

    public static String KEY_SAHA_SPECIFIC_START_COUNTDOWN = "KEY_SAHA_SPECIFIC_START_COUNTDOWN";
    public static String KEY_SAHA_SPECIFIC_START_ANNS = "KEY_SAHA_SPECIFIC_START_ANNS";
    public static String KEY_SAHA_SPECIFIC_FORCE_MIGRATE = "KEY_SAHA_SPECIFIC_FORCE_MIGRATE";

    public static String KEY_SAVE_DAY_POPUP = "KEY_SAVE_DAY_POPUP";

    public static String KEY_EMAIL = "KEY_EMAIL";
    public static String KEY_USERNAME = "KEY_USERNAME";
    public static String KEY_PASSWORD = "KEY_PASSWORD";

    public static String KEY_FORCE_UPDATE = "KEY_FORCE_UPDATE";

    public static String KEY_AES_ENCRIPT = "AES_ENCRIPT";
    public static String KEY_TOKEN = "KEY_TOKEN";

    public static String KEY_CUSTOMER_COUNTRY = "CUSTOMER_COUNTRY";
    public static String KEY_CIF_CODE = "KEY_CIF_CODE";
    public static String KEY_LAST_TIME_SHOW_POPUP_SMS = "KEY_LAST_TIME_SHOW_POPUP_SMS";

    public static String KEY_ACTIVE_CODE = "KEY_ACTIVE_CODE";

    public static String KEY_USER_ACTIVE_TOKEN_OUTSIDE = "ACTIVE_TOKEN_OUTSIDE";

    public static String KEY_PARTNER_EKYC = "KEY_PARTNER_EKYC";
    public static String KEY_DEFAUL_ACCOUNT = "KEY_DEFAUL_ACCOUNT";

    /**
     * These names also differ from their stored strings (KEY_EKYC_FLAG is stored as
     * KEY_IS_EKYC_FPT, KEY_EKYC_RULE as KEY_IS_EKYC_RULE).
     */
    public static String KEY_EKYC_FLAG = "KEY_IS_EKYC_FPT";
    public static String KEY_EKYC_RULE = "KEY_IS_EKYC_RULE";
    public static String KEY_EXP_PWD_DATE = "KEY_EXP_PWD_DATE";

    // số lần nhập sai pin token
    public static String KEY_TOKEN_PIN_ENTRY_NUM = "TOKEN_PIN_ENTRY_NUM";
    public static String KEY_TOKEN_LOGIN_TIME = "TOKEN_LOGIN_TIME";

    /**
     * These two keys are opaque strings rather than readable names, but they are used like any
     * other key. They must stay exactly the same for saved counts to be found again.
     */
    public static String KEY_COUNT_BLOCK_LOGIN = "205699941b4d8f6d986b3e4615c78c0e";
    public static String KEY_COUNT_BLOCK_LAST_TIME = "f804255647c6f557e4475632481c5656";
    // Non-static system-default preferences object
    public SharedPreferences mPrefs;

    /**
     * Holds the object made by the first getInstance call; being public and non-final, it can also
     * be set or replaced from outside.
     */
    public static Preference instance;
    private String TEMP_K = "TEMP_KEY_PLACEHOLDER";

    /**
     * getDefaultSharedPreferences opens the package's default preferences file, so separately
     * constructed instances still read and write the same data.
     */
    public Preference(Context ctx) {
        mPrefs = PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    public static Preference getInstance(Context ctx) {
        // Only the first context passed is used; later calls return the existing instance whatever
        // context they pass.
        if (instance == null) {
            instance = new Preference(ctx);
        }
        return instance;
    }

    /**
     * Call this method to clear all preference data
     */
    public void clearAll() {
        // Clears every entry in the default preferences file, not only the keys declared in this
        // class; commit writes synchronously and its boolean result is ignored.
        SharedPreferences.Editor edit = mPrefs.edit();
        edit.clear();
        edit.commit();
    }

    /**
     * Get a String from preference
     *
     * @param pKey
     * @return String value
     */
    public String getString(String pKey) {
        // Starts as an empty string. If mPrefs.getString throws (for example ClassCastException
        // because the key holds an int), the assignment never happens, so "" is returned after the
        // stack trace. A missing key returns null instead.
        String value = "";
        try {
            value = mPrefs.getString(pKey, null);
            if (value == null) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Remove the value with this key from preference
     *
     * @param pKey
     */
    public void removeKey(String pKey) {
        // Removing a key that is absent changes nothing; commit still blocks until the file is
        // written.
        SharedPreferences.Editor edit = mPrefs.edit();
        edit.remove(pKey);
        edit.commit();
    }

    /**
     * Set a Boolean value to preference
     *
     * @param pKey
     * @param pValue
     */
    public void setBoolean(String pKey, boolean pValue) {
        // Writing a key that already holds another type replaces it. After that, the getter for
        // the old type throws ClassCastException.
        SharedPreferences.Editor edit = mPrefs.edit();
        edit.putBoolean(pKey, pValue);
        edit.commit();
    }

    /**
     * Set a Int value to preference
     *
     * @param pKey
     * @param pValue
     */
    public void setInt(String pKey, int pValue) {
        SharedPreferences.Editor edit = mPrefs.edit();
        edit.putInt(pKey, pValue);
        edit.commit();
    }

    /**
     * Set a Long value to preference
     *
     * @param pKey
     * @param pValue
     */
    public void setLong(String pKey, long pValue) {
        SharedPreferences.Editor edit = mPrefs.edit();
        edit.putLong(pKey, pValue);
        edit.commit();
    }

    /**
     * Set a String value to preference
     *
     * @param pKey
     * @param pValue
     */
    public void setString(String pKey, String pValue) {
        // Unlike the other setters, failures here are caught and only printed, so the caller never
        // learns a write failed. By the SharedPreferences editor contract, passing null for pValue
        // removes the key.
        try {
            SharedPreferences.Editor edit = mPrefs.edit();
            edit.putString(pKey, pValue);
            edit.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // =========================================================================
    // Get methods
    // =========================================================================

    /**
     * Get a String from preference
     *
     * @param pKey
     * @param defaultValue
     * @return String value
     */
    public String getString(String pKey, String defaultValue) {
        // Returns the stored value, or defaultValue when the key is absent, so null comes back
        // only when the key is missing and defaultValue is null. There is no catch, so a type
        // mismatch throws ClassCastException to the caller.
        String value = mPrefs.getString(pKey, defaultValue);
        if (value == null) {
            return null;
        }
        return value;
    }

    /**
     * Get a Boolean from preference
     *
     * @param pKey
     * @param defaultValue
     * @return Boolean value
     */
    public boolean getBoolean(String pKey, boolean defaultValue) {
        // Throws ClassCastException when the key holds a non-boolean. The int and long getters
        // behave the same way, so a value stored with setInt cannot be read back with getLong.
        return mPrefs.getBoolean(pKey, defaultValue);
    }

    /**
     * Get a Int from preference
     *
     * @param pKey
     * @param defaultValue
     * @return int value
     */
    public int getInt(String pKey, int defaultValue) {
        return mPrefs.getInt(pKey, defaultValue);
    }

    /**
     * Get a Long from preference
     *
     * @param pKey
     * @param defaultValue
     * @return long value
     */
    public long getLong(String pKey, long defaultValue) {
        return mPrefs.getLong(pKey, defaultValue);
    }

    /**
     * Reads straight from mPrefs with no extra checks, giving the same result as the two-argument
     * getString.
     */
    public String getStringNormal(String pKey, String defaultValue) {
        return mPrefs.getString(pKey, defaultValue);
    }

    /**
     * Counterpart of getStringNormal: the same as setString(pKey, pValue).
     */
    public void setStringNormal(String pKey, String pValue) {
        setString(pKey, pValue);
    }
}
