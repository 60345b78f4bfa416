/*
 * Builds the JSON objects used as request bodies, filling them from the global VNPDefaultConfig.
 * createRequestParams wraps caller data with language, version, device, date and location details,
 * and ApiRequest encrypts this object. createBaseParams and createRpcParams add session tokens
 * through addSessionParams. createRequestParams and createRpcParams return null if anything inside
 * their try throws.
 */
package com.ralleza.api;

import android.app.Activity;
import android.provider.Settings;

import com.ralleza.common.DisplayInfo;
import com.ralleza.config.VNPDefaultConfig;

import java.util.Calendar;

import org.json.JSONObject;

public class RequestParams {
    /**
     * addSessionParams catches its own exceptions, so this returns the object, possibly only
     * partly filled.
     */
    public static final JSONObject createBaseParams() {
        JSONObject request = new JSONObject();
        try {
            addSessionParams(request);
            return request;
        } catch (Exception e) {
            return null;
        }
    }

    public static final JSONObject createRequestParams(Activity activity, String mid, JSONObject params) {
        JSONObject request = new JSONObject();
        try {
            Calendar cal = Calendar.getInstance();
            // Calendar.MONTH is zero-based, hence the +1.
            int month = cal.get(Calendar.MONTH) + 1;
            int day = cal.get(Calendar.DAY_OF_MONTH);

            request.put("lang", VNPDefaultConfig.getConfig().getLanguage());
            request.put("version", VNPDefaultConfig.getConfig().getVersionName());
            request.put("deviceType", "android");
            request.put("imei", Settings.Secure.getString(activity.getContentResolver(), "android_id"));
            request.put("isRoot", DisplayInfo.getRootStatus());
            // Date in yyyyMMdd form with zero padding; for example, month 3 and day 7 append "03"
            // and "07" after the four-digit year.
            request.put("requestTime", "" + cal.get(Calendar.YEAR) + (month < 10 ? "0" + month : month + "") + (day < 10 ? "0" + day : day + ""));
            // The nonce is the current epoch time in milliseconds, stored as a number.
            request.put("nonce", System.currentTimeMillis());
            request.put("deviceModel", DisplayInfo.getDeviceModelString(activity));
            request.put("screenSize", "" + DisplayInfo.getScreenWidthString(activity) + "*" + DisplayInfo.getScreenHeightString(activity));
            request.put("sdkVersion", DisplayInfo.getSdkVersionString());
            // When no position is set, lat and lng are empty strings rather than numbers.
            request.put("lat", VNPDefaultConfig.getConfig().getCurrentPosition() != null ? Double.valueOf(VNPDefaultConfig.getConfig().getCurrentPosition().latitude) : "");
            request.put("lng", VNPDefaultConfig.getConfig().getCurrentPosition() != null ? Double.valueOf(VNPDefaultConfig.getConfig().getCurrentPosition().longitude) : "");
            request.put("mid", mid);
            request.put("data", params);
            return request;
        } catch (Exception e) {
            return null;
        }
    }

    public static final JSONObject createRpcParams(String method, JSONObject params, JSONObject body) {
        JSONObject request = new JSONObject();
        try {
            request.put("method", method);
            request.put("params", params);
            request.put("body", body);
            addSessionParams(request);
            return request;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * One try covers all puts, so the first failure skips the rest; tETAG is always empty.
     */
    private static void addSessionParams(JSONObject request) {
        try {
            request.put("service_session", VNPDefaultConfig.getConfig().getServiceSession());
            request.put("phone", VNPDefaultConfig.getConfig().getPhone());
            request.put("ottToken", VNPDefaultConfig.getConfig().getOttToken());
            request.put("bankToken", VNPDefaultConfig.getConfig().getBankToken());
            request.put("tETAG", "");
        } catch (Exception e) {
        }
    }
}
