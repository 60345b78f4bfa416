/*
 * Builds the JSONObject payloads that callers pass to ApiRequest, plus the device envelope
 * ApiRequest wraps around them. Most builders put their arguments under constant keys. They then
 * add the phone, token, bank token and an empty tETAG from the global config through
 * addCommonParams. buildDeviceRequest instead adds device, time and language fields and nests the
 * payload under "data". An exception in a builder's own puts makes it return null instead of
 * throwing.
 */
package com.brarador.vexemphim.network;

import android.app.Activity;
import android.provider.Settings;

import com.google.gson.Gson;
import com.brarador.vexemphim.common.DeviceCache;
import com.brarador.vexemphim.config.VXPDefaultConfig;
import com.brarador.vexemphim.data.showtime.SeatItem;
import com.brarador.vexemphim.data.showtime.TicketTypeResponse;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class RequestParams {
    /**
     * Holds only the common fields and is identical to buildSimpleRequest. Because addCommonParams
     * swallows its own exceptions, this never returns null.
     */
    public static final JSONObject buildBaseRequest() {
        JSONObject joRequest = new JSONObject();
        try {
            addCommonParams(joRequest);
        } catch (Exception e) {
            joRequest = null;
        }
        return joRequest;
    }

    /**
     * ApiRequest calls this on its worker thread. A null data value leaves the key out, and a null
     * config throws inside the try, so the method returns null.
     */
    public static final JSONObject buildDeviceRequest(Activity activity, String mid, JSONObject data) {
        JSONObject joRequest = new JSONObject();
        try {
            Calendar calendar = Calendar.getInstance();
            joRequest.put("lang", VXPDefaultConfig.getConfig().getLanguage());
            joRequest.put("version", "1.0");
            joRequest.put("deviceType", DeviceCache.getDeviceName(activity));
            // The "imei" field holds the ANDROID_ID secure setting.
            joRequest.put("imei", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            joRequest.put("isRoot", DeviceCache.getRootStatus());
            // Calendar months start at 0, hence the +1.
            int month = (calendar.get(Calendar.MONTH) + 1);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            // Produces the date as year, month, day with no separators. Month and day below 10 get
            // a leading zero, so month 3 and day 7 append "03" and then "07" after the year.
            joRequest.put("requestTime",
                    calendar.get(Calendar.YEAR) + ""
                            + (month < 10 ? ("0" + month) : month + "")
                            + (day < 10 ? ("0" + day) : day + ""));
            // Milliseconds since the epoch, so two requests built in the same millisecond share a
            // nonce.
            joRequest.put("nonce", System.currentTimeMillis());
            // Same value as deviceType.
            joRequest.put("deviceModel", DeviceCache.getDeviceName(activity));
            joRequest.put("screenSize", DeviceCache.getScreenWidth(activity) + "*" + DeviceCache.getScreenHeight(activity));
            joRequest.put("sdkVersion", DeviceCache.getSdkVersion());
            joRequest.put("mid", mid);
            joRequest.put("data", data);
        } catch (Exception e) {
            joRequest = null;
        }
        return joRequest;
    }

    public static final JSONObject buildLocationRequest(String location_id) {
        JSONObject joRequest = new JSONObject();
        try {
            joRequest.put("location_id", location_id);
            addCommonParams(joRequest);
        } catch (Exception e) {
            joRequest = null;
        }
        return joRequest;
    }

    public static final JSONObject buildLatLonRequest(String lat, String lon) {
        JSONObject joRequest = new JSONObject();
        try {
            joRequest.put("lat", lat);
            joRequest.put("lon", lon);
            addCommonParams(joRequest);
        } catch (Exception e) {
            joRequest = null;
        }
        return joRequest;
    }

    public static final JSONObject buildFilmCinemaDateRequest(String filmId, String cinemaId, String fromDatetime, String toDatetime) {
        JSONObject joRequest = new JSONObject();
        try {
            joRequest.put("film_id", filmId);
            joRequest.put("cinema_id", cinemaId);
            joRequest.put("from_date", fromDatetime);
            joRequest.put("to_date", toDatetime);
            addCommonParams(joRequest);
        } catch (Exception e) {
            joRequest = null;
        }
        return joRequest;
    }

    public static final JSONObject buildFilmLatLonDateRequest(String filmId, String lat, String lon, String fromDatetime, String toDatetime) {
        JSONObject joRequest = new JSONObject();
        try {
            joRequest.put("film_id", filmId);
            joRequest.put("lat", lat);
            joRequest.put("lon", lon);
            joRequest.put("from_date", fromDatetime);
            joRequest.put("to_date", toDatetime);
            addCommonParams(joRequest);
        } catch (Exception e) {
            joRequest = null;
        }
        return joRequest;
    }

    public static final JSONObject buildBillRequest(
            String phone,
            String paymentCode,
            String compName,
            String compTaxCode,
            String compAddress,
            String billMethod,
            String billAddress,
            String billPhone,
            String billReceiver,
            String billEmail,
            String serviceCode
    ) {
        JSONObject joRequest = new JSONObject();
        try {
            joRequest.put("phone", phone);
            joRequest.put("paymentCode", paymentCode);
            joRequest.put("compName", compName);
            joRequest.put("compTaxCode", compTaxCode);
            joRequest.put("compAddress", compAddress);
            joRequest.put("billMethod", billMethod);
            joRequest.put("billAddress", billAddress);
            joRequest.put("billPhone", billPhone);
            joRequest.put("billReceiver", billReceiver);
            joRequest.put("billEmail", billEmail);
            joRequest.put("serviceCode", serviceCode);
            addCommonParams(joRequest);
        } catch (Exception e) {
            joRequest = null;
        }
        return joRequest;
    }

    public static final JSONObject buildTicketOrderRequest(String queryId, String ss_id,
                                                           String orderInfo, ArrayList<TicketTypeResponse.TicketType> lstTicket) {
        JSONObject joRequest = new JSONObject();
        try {
            joRequest.put("queryId", queryId);
            joRequest.put("ssId", ss_id);
            joRequest.put("bookserviceId", orderInfo);

            // A null list leaves lstTicket out. Otherwise the list is serialized with Gson and
            // re-parsed into a JSONArray.
            if (lstTicket != null) {
                Gson gson = new Gson();
                String content = gson.toJson(lstTicket);
                joRequest.put("lstTicket", new JSONArray(content));
            }
            addCommonParams(joRequest);
        } catch (Exception e) {
            joRequest = null;
        }
        return joRequest;
    }

    public static final JSONObject buildSeatOrderRequest(String queryId, ArrayList<SeatItem> lstTicket,
                                                           String customerName, String customerEmail, String customerPhone) {
        JSONObject joRequest = new JSONObject();
        try {
            joRequest.put("queryId", queryId);

            // There is no null check here. Gson turns a null list into the text null, which
            // JSONArray rejects, so the method returns null.
            Gson gson = new Gson();
            String content = gson.toJson(lstTicket);
            joRequest.put("seats", new JSONArray(content));
            joRequest.put("customerName", customerName);
            joRequest.put("customerEmail", customerEmail);
            joRequest.put("customerPhone", customerPhone);
            addCommonParams(joRequest);
        } catch (Exception e) {
            joRequest = null;
        }
        return joRequest;
    }

    /**
     * Errors here, such as a null config, are swallowed, so the callers' catch blocks never see
     * them. The request then goes out missing some or all of the common fields. tETAG is always
     * sent empty.
     */
    private static void addCommonParams(JSONObject joRequest) {
        try {
            joRequest.put("phone", VXPDefaultConfig.getConfig().getPhone());
            joRequest.put("token", VXPDefaultConfig.getConfig().getToken());
            joRequest.put("bankToken", VXPDefaultConfig.getConfig().getBankToken());
            joRequest.put("tETAG", "");

        } catch (Exception ex) {
        }
    }

    public static final JSONObject buildSimpleRequest() {
        JSONObject joRequest = new JSONObject();
        try {
            addCommonParams(joRequest);
        } catch (Exception e) {
            joRequest = null;
        }
        return joRequest;
    }

    public static final JSONObject buildGroupRequest(String groupId) {
        JSONObject joRequest = new JSONObject();
        try {
            joRequest.put("group_id", groupId);
            addCommonParams(joRequest);
        } catch (Exception e) {
            joRequest = null;
        }
        return joRequest;
    }

    /**
     * The paging values and status are passed through as strings without any checks.
     */
    public static final JSONObject buildSessionSearchRequest(String tag, String pageNum, String pageSize, String searchType) {
        JSONObject joRequest = new JSONObject();
        try {
            joRequest.put("tag", tag);
            joRequest.put("pageNo", pageNum);
            joRequest.put("pageSize", pageSize);
            joRequest.put("status_id", searchType);

            addCommonParams(joRequest);
        } catch (Exception e) {
            joRequest = null;
        }
        return joRequest;
    }

    public static final JSONObject buildCinemaSessionRequest( String cinemaId) {
        JSONObject joRequest = new JSONObject();
        try {
            // status_id is hard-coded to "0" here, while buildSessionSearchRequest takes it from
            // the caller.
            joRequest.put("status_id", "0");
            joRequest.put("cinema_id", cinemaId);

            addCommonParams(joRequest);
        } catch (Exception e) {
            joRequest = null;
        }
        return joRequest;
    }

    public static final JSONObject buildFilmLocationDateRequest(String filmId, String locationId, String fromDatetime, String toDatetime) {
        JSONObject joRequest = new JSONObject();
        try {
            joRequest.put("film_id", filmId);
            joRequest.put("location_id", locationId);
            joRequest.put("from_date", fromDatetime);
            joRequest.put("to_date", toDatetime);

            addCommonParams(joRequest);
        } catch (Exception e) {
            joRequest = null;
        }
        return joRequest;
    }

    public static final JSONObject buildSessionDetailRequest(String filmId) {
        JSONObject joRequest = new JSONObject();
        try {
            // The argument is sent under the key ss_id.
            joRequest.put("ss_id", filmId);
            addCommonParams(joRequest);
        } catch (Exception e) {
            joRequest = null;
        }
        return joRequest;
    }

    public static final JSONObject buildPaymentStatusRequest(String payCode) {
        JSONObject joRequest = new JSONObject();
        try {
            // The payment code goes under payCode alongside the common fields.
            joRequest.put("payCode", payCode);
            addCommonParams(joRequest);
        } catch (Exception e) {
            joRequest = null;
        }
        return joRequest;
    }
}
