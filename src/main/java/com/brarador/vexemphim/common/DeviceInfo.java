/*
 * Reads device, telephony and build facts by integer code, and holds small UI and system helpers.
 * These cover keyboard hiding, screen size, status bar height, network state, permission checks
 * and an EditText character filter. getDeviceInfo maps each code to one TelephonyManager, Build or
 * Configuration value, renders it as a string and turns null into "". DeviceCache builds its
 * device name from it and uses isNullOrEmpty as its cache test. Nothing is stored, so every call
 * queries the system again.
 */
package com.brarador.vexemphim.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.PermissionChecker;

import com.telviren.idg.sdk.ViewHelpers;

public class DeviceInfo {
    /**
     * These values serve as switch labels in getDeviceInfo, so each must stay unique; they are not
     * in declaration order, as NETWORK_OPERATOR is 7 while SIM_COUNTRY_ISO is 6.
     */
    public static final int CALL_STATE = 0;
    public static final int DATA_STATE = 1;
    public static final int DEVICE_ID = 2;
    public static final int SOFTWARE_VERSION = 3;

    public static final int LINE1_NUMBER = 4;
    public static final int NETWORK_COUNTRY_ISO = 5;
    public static final int NETWORK_OPERATOR = 7;
    public static final int SIM_COUNTRY_ISO = 6;

    public static final int NETWORK_OPERATOR_NAME = 9;
    public static final int SIM_OPERATOR = 8;
    public static final int SIM_OPERATOR_NAME = 10;
    public static final int NETWORK_TYPE = 11;

    public static final int PHONE_TYPE = 12;
    public static final int SIM_SERIAL = 13;
    public static final int SIM_STATE = 14;
    public static final int SUBSCRIBER_ID = 15;

    public static final int SDK_VERSION = 16;
    public static final int RELEASE = 17;
    public static final int BRAND = 18;
    public static final int DEVICE = 19;
    public static final int DISPLAY = 20;
    public static final int BUILD_ID = 21;
    public static final int MODEL = 22;
    public static final int LANGUAGE = 23;
    public static final int MANUFACTURER = 24;

    /*
     * Get information of phone device.
     */
    public static String getDeviceInfo(Context activity, int type) {
        // The TelephonyManager is fetched even for Build or language codes, which never read it;
        // telephony getters that need a permission throw SecurityException without it, and this
        // method does not catch it.
        TelephonyManager telephonyManager = (TelephonyManager) activity
                .getSystemService(Context.TELEPHONY_SERVICE);

        String result = null;
        // Integer states are appended to the builder to become text, so a call state of 0 returns
        // "0".
        StringBuilder stringBuilder = new StringBuilder("");

        switch (type) {
            case CALL_STATE:
                stringBuilder.append(telephonyManager.getCallState());
                result = stringBuilder.toString();
                break;

            case DATA_STATE:
                stringBuilder.append(telephonyManager.getDataState());
                result = stringBuilder.toString();
                break;

            case DEVICE_ID:
                String androidId = Settings.Secure.getString(activity.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                String deviceId = telephonyManager.getDeviceId();

                // Starts from the telephony device id, which may be null and then ends as ""; when
                // an Android ID exists, it passes the device id, "|" and the Android ID to
                // ViewHelpers.concatThreeStrings instead.
                result = deviceId;
                if (!isNullOrEmpty(androidId)) {
                    result = ViewHelpers.concatThreeStrings(deviceId, "|", androidId);
                }
                break;

            case SOFTWARE_VERSION:
                result = telephonyManager.getDeviceSoftwareVersion();
                break;

            case NETWORK_COUNTRY_ISO:
                result = telephonyManager.getNetworkCountryIso();
                break;

            case LINE1_NUMBER:
                result =  telephonyManager.getLine1Number();
                break;
            case NETWORK_OPERATOR:
                result =  telephonyManager.getNetworkOperator();
                break;
            case SIM_COUNTRY_ISO:
                result = telephonyManager.getSimCountryIso();
                break;

            case NETWORK_OPERATOR_NAME:
                result = telephonyManager.getNetworkOperatorName();
                break;
            case SIM_OPERATOR:
                result = telephonyManager.getSimOperator();
                break;
            case SIM_OPERATOR_NAME:
                result = telephonyManager.getSimOperatorName();
                break;
            case NETWORK_TYPE:
                stringBuilder.append(telephonyManager.getNetworkType());
                result = stringBuilder.toString();
                break;

            case PHONE_TYPE:
                stringBuilder.append(telephonyManager.getPhoneType());
                result = stringBuilder.toString();
                break;
            case SIM_SERIAL:
                result = telephonyManager.getSimSerialNumber();
                break;
            case SIM_STATE:
                stringBuilder.append(telephonyManager.getSimState());
                result = stringBuilder.toString();
                break;
            case SUBSCRIBER_ID:
                result = telephonyManager.getSubscriberId();
                break;
            case SDK_VERSION:
                stringBuilder.append(Build.VERSION.SDK);
                result = stringBuilder.toString();
                break;
            case RELEASE:
                stringBuilder.append(Build.VERSION.RELEASE);
                result = stringBuilder.toString();
                break;

            case BRAND:
                stringBuilder.append(Build.BRAND);
                result = stringBuilder.toString();
                break;

            case DEVICE:
                stringBuilder.append(Build.DEVICE);
                result = stringBuilder.toString();
                break;

            case DISPLAY:
                stringBuilder.append(Build.DISPLAY);
                result = stringBuilder.toString();
                break;

            case BUILD_ID:
                stringBuilder.append(Build.ID);
                result = stringBuilder.toString();
                break;
            case MODEL:
                stringBuilder.append(Build.MODEL);
                result = stringBuilder.toString();
                break;

            case LANGUAGE:
                // config.locale is the primary locale, and getLanguage returns its lowercase
                // language code, such as "en".
                Configuration config = activity.getResources().getConfiguration();
                result = config.locale.getLanguage();
                break;

            // Unlisted codes land here with result still null and return ""; MANUFACTURER has no
            // case of its own, so it also returns "".
            default:
                break;
        }

        // Callers always receive a non-null string.
        result = result != null ? result : "";
        return result;
    }

    public static boolean hasPermission(Context context, String permission) {
        int res = PermissionChecker.checkSelfPermission(context, permission);
        // Any result other than PERMISSION_GRANTED counts as false, including a denial through app
        // ops, which PermissionChecker also reports.
        return res == PackageManager.PERMISSION_GRANTED;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the framework dimension by name; getIdentifier returns 0 when it is not found,
        // so the height stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @SuppressWarnings("deprecation")
    public static int getScreenHeight(Context context) {
        Context applicationContext = context.getApplicationContext();
        context.getApplicationContext();
        // Measures through the application context's default display, in pixels.
        WindowManager wm = (WindowManager) applicationContext
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display.getHeight();
    }

    @SuppressWarnings("deprecation")
    public static int getScreenWidth(Context context) {
        Context applicationContext = context.getApplicationContext();
        context.getApplicationContext();
        WindowManager wm = (WindowManager) applicationContext
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display.getWidth();
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Falls back to the window's decor view when no view has focus, because getCurrentFocus
        // returns null then.
        View focus = activity.getCurrentFocus();
        // getCurrentFocus returns null when no view has focus; the decor view then supplies a
        // window token.
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public static boolean isNetworkConnected(Context context) {
        boolean result = false;
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Tries Wi-Fi first, then mobile, then whatever network is active, and returns true at
            // the first connected one; a null context gives false.
            NetworkInfo nInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (nInfo != null && nInfo.isConnected()) {
                result = true;
            } else {
                nInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (nInfo != null && nInfo.isConnected()) {
                    result = true;
                } else {
                    nInfo = cm.getActiveNetworkInfo();
                    if (nInfo != null && nInfo.isConnected()) {
                        result = true;
                    } else {
                        result = false;
                    }
                }
            }
        }
        return result;
    }

    public static boolean isNullOrEmpty(String input) {
        if (input == null) return true;

        if (input.length() == 0) return true;

        // The literal text "null" also counts as empty, because "" + null yields "null"; a value
        // that went through string concatenation while null therefore still reads as missing.
        if (input.equals("null")) return true;

        return false;
    }

    public static boolean isScreenOn3(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager.isScreenOn();
    }

    /**
     * With isAllowContent true, characters is a whitelist and every other character is removed;
     * with false it is a blacklist. For example, characters "0123456789" with true turns "a1b2"
     * into "12".
     */
    public static void restrictInputChars(final EditText editText, final String characters, final boolean isAllowContent) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str;
                if (s.length() > 0) {
                    str = "" + s;
                    String string = "" + s;
                    char[] charArray = string.toCharArray();
                    boolean hasChanged = false;
                    String filter = characters;
                    for (char each : charArray) {
                        if (isAllowContent) {
                            if (!filter.contains(each + "")) {
                                // replace removes every occurrence of the character at once, so
                                // repeats later in charArray find nothing left and change nothing.
                                str = str.replace(each + "", "");
                                hasChanged = true;
                            }
                        } else {
                            if (filter.contains(each + "")) {
                                str = str.replace(each + "", "");
                                hasChanged = true;
                            }
                        }
                    }
                    if (hasChanged) {
                        // setText runs this watcher again, but the second pass finds nothing to
                        // remove, so hasChanged stays false and the loop stops after one round.
                        editText.setText(str);
                        // The caret moves to the end after filtering, even when the edit was made
                        // in the middle of the text.
                        editText.setSelection(str.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

}
