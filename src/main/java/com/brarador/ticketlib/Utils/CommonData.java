/*
 * Keeps library-wide settings in static fields: base URLs, three pinned host names, flight keys,
 * login credentials, a bank token license key, flags and two shared entities. Most of these are
 * reached through static getters and setters. Each starts empty, false or null until a caller sets
 * it. The device getters compute a value on first request and cache it as a string, so later calls
 * return the stored value and ignore the context passed in.
 */
package com.brarador.ticketlib.Utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.brarador.ticketlib.Entity.ListFlightEntity;
import com.brarador.ticketlib.Entity.ThamSoEntity;

public class CommonData {

    //Lưu trữ link gốc data
    private static String hostName = "";
    /**
     * Base addresses stored without a suffix; getUrlRootVJ and getLink_flight_goc build full links
     * from them on every call.
     */
    private static String urlVJ = "";
    private static String url = "";

    //region set and get for PIN_SSL
    private static String HOST_NAME_PINS1 = "";
    private static String HOST_NAME_PINS2 = "";
    private static String HOST_NAME_PINS3 = "";

    //Lưu trữ key truyền thông của app
    private static String aesKeyFlight = "";
    private static String macKeyFlight = "";
    private static String keyIdFlight = "";
    private static String bankCodeFlight = "";
    //Lưu trữ username và password để login
    private static String userName = "";
    private static String passWord = "";
    //Lưu trữ thông tin dùng để truyền dữ liệu thanh toán cổng
    public static String bankTokenLicenseKey = "";

    public static boolean isBackForward = false;
    public static boolean isReCheckin = false;

    public static ThamSoEntity thamSoEntity = null;
    public static ListFlightEntity listFlightEntity = null;


    /**
     * An instance method, unlike the rest, so it needs a CommonData object even though it returns
     * the static field.
     */
    public String getUrlVJ() {
        return CommonData.urlVJ;
    }

    public static String getUrlRootVJ() {
        // Concatenates the stored urlVJ with the string from
        // IScreen$CircleProgressBar$OvalShadow.getWidth(""), so calling setUrlVJ changes every
        // later result.
        return CommonData.urlVJ + IScreen$CircleProgressBar$OvalShadow.getWidth("");
    }

    public static String getHostNamePins1() {
        return HOST_NAME_PINS1;
    }

    public static void setHostNamePins1(String hostNamePins1) {
        HOST_NAME_PINS1 = hostNamePins1;
    }

    public static String getHostNamePins2() {
        return HOST_NAME_PINS2;
    }

    public static void setHostNamePins2(String hostNamePins2) {
        HOST_NAME_PINS2 = hostNamePins2;
    }

    public static String getHostNamePins3() {
        return HOST_NAME_PINS3;
    }

    public static void setHostNamePins3(String hostNamePins3) {
        HOST_NAME_PINS3 = hostNamePins3;
    }

    public static void setUrlVJ(String urlVJ) {
        CommonData.urlVJ = urlVJ;
    }

    public static String getLink_flight_goc(){
        // Same pattern for the flight link: the prefix comes from setLinkFlightHostName, and the
        // suffix is appended on each call.
        return CommonData.url + IScreen$CircleProgressBar$OvalShadow.getWidth("");
    }

    public static void setLinkFlightHostName(String hostFlightName){
        CommonData.url = hostFlightName;
    }

    public static String getHostName() {
        return hostName;
    }

    public static void setHostName(String hostName) {
        CommonData.hostName = hostName;
    }

    public static String getAesKeyFlight() {
        return aesKeyFlight;
    }

    public static void setAesKeyFlight(String aesKeyFlight) {
        CommonData.aesKeyFlight = aesKeyFlight;
    }

    public static String getMacKeyFlight() {
        return macKeyFlight;
    }

    public static void setMacKeyFlight(String macKeyFlight) {
        CommonData.macKeyFlight = macKeyFlight;
    }

    public static String getKeyIdFlight() {
        return keyIdFlight;
    }

    public static void setKeyIdFlight(String keyIdFlight) {
        CommonData.keyIdFlight = keyIdFlight;
    }

    public static String getBankCodeFlight() {
        return bankCodeFlight;
    }

    public static void setBankCodeFlight(String bankCodeFlight) {
        CommonData.bankCodeFlight = bankCodeFlight;
    }

    public static String getUserName() {
        return userName;
    }

    public static void setUserName(String userName) {
        CommonData.userName = userName;
    }

    public static String getPassWord() {
        return passWord;
    }

    public static void setPassWord(String passWord) {
        CommonData.passWord = passWord;
    }

    public static String getBankTokenLicenseKey() {
        return bankTokenLicenseKey;
    }

    public static void setBankTokenLicenseKey(String bankTokenLicenseKey) {
        CommonData.bankTokenLicenseKey = bankTokenLicenseKey;
    }


    //region Device Info
    private static String _memei;

    /**
     * Builds a device identifier once and caches it in _memei; it is rebuilt only while
     * Utils_String.isNullOrEmpty reports the cache as missing, so an empty result is retried on
     * the next call.
     */
    public static String get_mEmei(Context context) {
        if(Utils_String.isNullOrEmpty(_memei)){
            try {
                TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(IScreen$CircleProgressBar$OvalShadow.getWidth(""));
                _memei = telephonyManager.getDeviceId();
            }
            catch(SecurityException ex){
                // A SecurityException from getDeviceId is logged and swallowed, leaving _memei
                // unchanged so the settings part below can still be appended.
                LogTicket.d(IScreen$CircleProgressBar$OvalShadow.getWidth(""), ex.toString());
            }
            /**Lấy ID của thiết bị*/
            String android_id = Settings.Secure.getString(context.getContentResolver(), IScreen$CircleProgressBar$OvalShadow.getWidth(""));
            /**Unique Id*/
            String uniqueid = Utils.getUniquePsuedoID();
            // Appends only for a non-empty settings value, giving the telephony id, a separator,
            // the settings id, another separator and the pseudo-unique id, in that order.
            if(android_id.length() > 0){
                _memei += IScreen$CircleProgressBar$OvalShadow.getWidth("") + android_id + IScreen$CircleProgressBar$OvalShadow.getWidth("") + uniqueid;
            }
        }
        return _memei;
    }

    private static String _mwidth;
    public static String get_mwidth(Context context) {
        // Computed from the first context given and returned unchanged afterwards, so a later
        // screen-size change is not reflected.
        if(Utils_String.isNullOrEmpty(_mwidth)){
            _mwidth = String.valueOf((Utils.getWidth(context)));
        }
        return _mwidth;
    }

    private static String _mheight;
    public static String get_mheight(Context context) {
        if(Utils_String.isNullOrEmpty(_mheight)){
            _mheight = String.valueOf(Utils.getHeight(context));
        }
        return _mheight;
    }

    private static String _mOSModel;
    public static String get_mOSModel(Context context) {
        if(Utils_String.isNullOrEmpty(_mOSModel)){
            // Joins the Utils.getDInfo results for codes 24 and 22, in that order, with a
            // separator between them, and caches the joined text.
            _mOSModel = Utils.getDInfo(context, 24) + IScreen$CircleProgressBar$OvalShadow.getWidth("")
                    + Utils.getDInfo(context, 22);
        }
        return _mOSModel;
    }

    private static String _mobileVersion;
    public static String get_mobileVersion(Context context) {
        if(Utils_String.isNullOrEmpty(_mobileVersion)){
            _mobileVersion = Utils.getVersionApp(context);
        }
        return _mobileVersion;
    }

    private static String _msdkVersion;
    public static String get_msdkVersion() {
        if(Utils_String.isNullOrEmpty(_msdkVersion)){
            _msdkVersion = String.valueOf(Utils.getSDKVersionNumber());
        }
        return _msdkVersion;
    }

    private static String _misRoot;
    public static String get_misRoot() {
        // Unlike the other device getters this one does not cache: it overwrites _misRoot from
        // IScreen$CircleProgressBar$OvalShadow.getWidth("") on every call.
        _misRoot = IScreen$CircleProgressBar$OvalShadow.getWidth("");
        return _misRoot;
    }
}
