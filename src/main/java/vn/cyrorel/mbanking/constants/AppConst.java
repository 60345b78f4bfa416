/*
 * Holds the app's shared constants together with a few static helpers and some mutable static
 * fields that act as global state. The constants cover account, saving, card-status, auth-method,
 * auto-debit and response codes, plus six-character event keys. The helpers fall into three
 * groups. containsString, with getPackageName, checks a comma-separated list of "label(package)"
 * entries against a list of package names. getDeviceId, getDeviceName and getVersionName read
 * device and build information from Android. Each log* method builds an AdjustEvent from a key,
 * attaches callback parameters and passes it to Adjust.trackEvent. The non-final static fields can
 * be read and reassigned by any class, so their runtime values may differ from the initial ones
 * shown.
 */
package vn.cyrorel.mbanking.constants;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.telviren.idg.sdk.ViewHelpers;

import java.util.ArrayList;
import java.util.List;

import vn.cyrorel.mbanking.utility.BusinessUtils;

public class AppConst {

    //Tracking không khóa màn hình
    public static String isShowAccessibilityWarning = "0";
    /**
     * Public, static and non-final, so both the list object and its contents can be replaced or
     * changed by any class; it starts empty.
     */
    public static List<String> listAppLockAccessibility = new ArrayList<>();
    /**
     * Runtime flags with the defaults shown; because they are not final, code reading them sees
     * whatever was last assigned in the process.
     */
    public static boolean IS_LOGIN_V2 = false;
    public static boolean IS_2345_ENABLED = false;

    public static boolean IS_SHOW_POPUP_GAME = true;
    /**
     * Path of the signed-in face authentication on the billing gateway (app "IN"), after
     * https://apigw.example/.
     */
    public static final String FACE_AUTHEN = "external_nhs_billing/v1/api/face-authen";
    public static final int BEAUTYFUL_ACCT = 1;
    public static final int NORMAL_ACCT = 0;
    /**
     * Both verification-type constants hold the same string, so a value compared with equals
     * against either one matches both.
     */
    public static final String CARD_VERIFY_TYPE = "SMS_OTP";
    public static final String CARD_VERIFY_TYPE_LOAN_AMOUNT = "SMS_OTP";
    /**
     * Filter values for account-list queries are compared as strings, so the exact spelling, as in
     * CASA_IGNORE_OVERDRAFF, must be kept.
     */
    public static final String QUERY_ACCOUNT_LIST_CASA = "CASA";
    public static final String QUERY_ACCOUNT_LIST_CREDIT = "CREDIT";
    public static final String QUERY_ACCOUNT_LIST_CASA_IGNORE_OVERDRAFF = "CASA_IGNORE_OVERDRAFF";
    public static final String QUERY_ACCOUNT_LIST_ALL = "ALL";

    /**
     * These product codes are ints while the SAVING_OPTION_* values below are strings, so one set
     * cannot stand in for the other in an equals or switch check.
     */
    public static final int SAVING_PRODCODE_NORMAL = 500;
    public static final int SAVING_PRODCODE_FLEXIBLE = 523;
    public static final int SAVING_PRODCODE_AUTO_SAVING = 532;

    public static final String SAVING_OPTION_NORMAL = "NORMAL";
    public static final String SAVING_OPTION_AUTO = "AUTO";
    public static final String SAVING_OPTION_FLEXIBLE = "FLEXIBLE";
    public static final String SAVING_OPTION_SPECIAL = "SPECIAL";

    /**
     * Card status codes are numeric strings with gaps (0, 1, 3, 6, 8, 15, 17, 19, 20), so compare
     * them with equals on the string rather than treating them as a contiguous int range.
     */
    public static final String CARD_STATUS_VALID = "0";
    public static final String CARD_STATUS_CALL_ISSUER = "1";
    public static final String CARD_STATUS_DO_NOT_HONOR = "3";
    public static final String CARD_STATUS_LOST_CARD = "6";
    public static final String CARD_STATUS_PIN_CALL_SECURITY = "8";
    public static final String CARD_STATUS_CREDIT_DEBTS = "15";
    public static final String CARD_STATUS_PIN_ACTIVATION = "17";
    public static final String CARD_STATUS_FRAUD_PREVENTION = "19";
    public static final String CARD_STATUS_PIN_TEMPORARY_BLOCK = "20";

    public static final int TYPE_PERMANENT = 0;
    public static final int TYPE_FLEXIBLE = 1;

    /**
     * The values 0, 1 and 3 leave 2 undefined, so these cannot serve as consecutive array indexes.
     */
    public static final int S_TYPE_OPEN_SAVING = 0;
    public static final int S_TYPE_CLOSE_SAVING_CORRECT_TIME = 1;
    public static final int S_TYPE_CLOSE_SAVING_INCORRECT_INCORECT = 3;


    /**
     * Close-saving modes reuse "NORMAL", the same string as SAVING_OPTION_NORMAL, so a bare string
     * value alone does not tell which set it came from.
     */
    public static final String CLOSE_SAVING_NORMAL = "NORMAL";
    public static final String CLOSE_SAVING_FULL_WITHDRAWAL = "FULL_WITHDRAWAL";
    public static final String CLOSE_SAVING_PARTIAL_WITHDRAWAL = "PARTIAL_WITHDRAWAL";

    /**
     * An API that takes milliseconds needs 120 * 1000 = 120000.
     */
    public static final int SAVING_TIMEOUT = 120; // second


    /** for manage MB_Token **/
    public static final String MB_TOKEN_INSIDE = "INSIDE";
    public static final String MB_TOKEN_OUTSIDE = "OUTSIDE";

    /**
     * Response codes arrive as strings: success is "0", and the other codes listed are 21, 89, 90
     * and 91.
     */
    public static final String MK_SDK_RESP_ACCESS_CODE_INCORECT_OVER_LINIT = "89";
    public static final String MK_SDK_RESP_ACCESS_CODE_EXPIRED = "90";
    public static final String MK_SDK_RESP_ACCESS_CODE_INCORECT = "91";
    public static final String MK_SDK_RESP_SUCCESS = "0";
    public static final String MK_SDK_RESP_PIN_INCORECT = "21";

    public static final String AUTODEBIT_ACTION_UNREGISTER = "UNREGISTER";
    public static final String AUTODEBIT_ACTION_REGISTER = "REGISTER";
    public static final String AUTODEBIT_ACTION_UPDATE = "UPDATE";
    public static final String AUTODEBIT_ACTION_CANCEL = "CANCEL";

    public static final String AUTODEBIT_TYPE_MADR = "MADR";
    public static final String AUTODEBIT_TYPE_TADR = "TADR";

    public static final String TAG_CATEGORY = "CATEGORY";
    public static final String TAG_ITEM = "ITEM";

    public static final String LOAN_AMOUNT = "LOAN_AMOUNT";
    public static final String LIMIT_ADJUST = "LIMIT_ADJUST";
    public static final String FEE_SENDER_ACQ = "FEE_ACQ";
    public static final String FEE_RECEIVER_BEN = "FEE_BEN";

    public static final String COUNTRY_NATIONAL = "NATIONAL";
    public static final String COUNTRY_VIETNAM = "VIETNAM";

    public static final int SAVING_NUM_OF_FLEX_ACCOUNT = 5; // Số tài khoản tiết kiệm dẻo có thể mở

    /**
     * Starts as an empty string rather than null, so string methods can be called on it before any
     * assignment.
     */
    public static String DEVICE_STATUS = "";

    /**
     * Authentication method codes are 1, 2, 4 and 5; 3 is not defined here, so a loop over the
     * range would hit an undefined value.
     */
    public static final int AUTH_METHOD_MBASIC = 1;
    public static final int AUTH_METHOD_MGOLD = 2;
    public static final int AUTH_METHOD_MSMS = 4;
    public static final int AUTH_METHOD_MTOKEN = 5;

    /**
     * Click-action codes run from 0 to 3, one per action on an item.
     */
    public static final int CLICK_ITEM_DETAIL = 0;
    public static final int CLICK_ITEM_HISTORY = 1;
    public static final int CLICK_ITEM_EDIT = 2;

    public static final int CLICK_ITEM_CANCEL = 3;

    /**
     * Empty-string defaults; as static non-final fields they keep whatever was last assigned for
     * the life of the process.
     */
    public static String USER_NAME = "";
    public static String PASSWORD = "";

    /**
     * Fixed six-character keys, from here through THANH_TOAN_TIEN_HANG; each log* method below
     * passes its key argument unchanged to new AdjustEvent, so a key must match exactly.
     */
    public static final  String CHON_TAI_KHOAN_SO_DEP = "9meetc";

    public static final  String MO_TAI_KHOAN_SO_DEP = "rz5696";

    public static final  String GAME_ON_MENU = "6irox8";

    public static final  String GAME_ON_POPUP = "2vez2i";
    public static final  String GAME_FLASH_ICON = "7004zj";

    public static final  String INSTALL_APP_SHB_MOBILE = "wnxv9m";

    public static final  String CHUP_ANH = "9221q0";

    public static final  String DANG_KY_DICH_VU_SHB_QUA_APP = "3g80p5";
    public static final  String CHON_LOAI_GIAY_TO_TUY_THAN = "ms66mw";

    public static final  String XEM_QUANG_CAO  = "1e9j39";

    public static final  String NHAP_SO_DIEN_THOAI = "it1gxe";

    public static final  String NHAP_THONG_TIN = "vyj9op";

    public static final  String XAC_NHAN_THONG_TIN = "oq8rrm";

    public static final  String THUC_HIEN_CAC_BUOC_EKYC = "t2gd1d";

    public static final  String MO_GOI_TAI_KHOAN_EKYC = "fbvffe";

    public static final  String NHAP_THONG_TIN_DE_CAP_LAI_MAT_KHAU = "v0ahuc";

    public static final  String TAO_MAT_KHAU_MOI = "jh37mw";

    public static final  String EKYC_THANH_CONG = "8gc2ka";
    public static final  String TANG_QUA_CHAO_DOI = "ebo3cz";
    public static final  String EKYC_THANH_CONG_REFERRAL = "2ahmz1";
    public static final  String NHAP_MA_OTP = "yx23o1";

    public static final  String THONG_TIN_TAI_KHOAN = "wyj0z5";

    public static final  String NHAP_MA_XAC_THUC = "ddmcol";

    public static final  String NHAP_MA_OTP_CAP_LAI_MK = "grmzaf";
    public static final  String NAP_TIEN_DIEN_THOAI_DI_DONG = "60kl23";
    public static final  String THANH_TOAN_HOA_DON_DIEN_THOAI_DI_DONG = "3rmu16";

    public static final  String NAP_TIEN_THE_TRA_TRUOC = "flcjpg";

    public static final  String DAT_PHONG_KHACH_SAN = "vrx8q1";

    public static final  String MUA_BAO_HIEM_BSH = "qhgxp9";

    public static final  String MO_TAI_KHOAN_TIET_KIEM_ONLINE = "sbqgg1";

    public static final  String MO_TAI_KHOAN_TIET_KIEM_TU_DONG = "8u2wc5";

    public static final  String TAT_TOAN_SO_TIET_KIEM_ONLINE = "ip00vv";
    public static final  String TAT_TOAN_SO_TIET_KIEM_TU_DONG = "qhnhk0";

    public static final  String XEM_QUA_DA_NHAN = "8fqugf";

    public static final  String TANG_QUA_SINH_NHAT = "tbf2xn";
    public static final  String TANG_QUA_LI_XI = "96dwos";
    public static final  String TANG_QUA_TINH_YEU = "l11859";

    public static final  String XEM_QUA_DA_TANG = "kuy4w9";
    public static final  String TANG_QUA_DAM_CUOI = "hv4bke";
    public static final  String TANG_QUA_KHAC = "swp9jh";

    public static final  String NHAP_MA_OTP_CK_TRONG_SHB = "m55cz6";
    public static final  String NHAP_MA_OTP_CK_LNH = "cmn5g7";
    public static final  String NHAP_MA_OTP_CK_CA_NHAN = "odi2qr";
    public static final  String NHAP_MA_OTP_CK_TU_THIEN = "d1lt3f";

    public static final  String NHAP_MA_OTP_CK_CK = "g7q79p";
    public static final  String NHAP_MA_OTP_CK_247 = "ikd3ul";

    public static final  String CHUYEN_KHOAN_CA_NHAN_THANH_CONG = "8qju8k";

    public static final  String CHUYEN_KHOAN_TRONG_SHB = "5vv3n2";

    public static final  String CHUYEN_KHOAN_TU_THIEN = "5emho0";
    public static final  String CHUYEN_KHOAN_LIEN_NGAN_HANG = "bjn2qy";
    public static final  String CHUYEN_KHOAN_CHUNG_KHOAN = "x77iva";
    public static final  String CHUYEN_KHOAN_247 = "xjhsf4";

    public static final  String THANH_TOAN_HOA_DON_TAI_CHINH_BAO_HIEM = "9m1exq";
    public static final  String THANH_TOAN_HOA_DON_DIEN = "74hbre";
    public static final  String THANH_TOAN_HOA_DON_NUOC = "b5b3n0";
    public static final  String THANH_TOAN_HOA_DON_DT_CO_DINH_INTERNET = "6h9qo1";
    public static final  String THANH_TOAN_HOA_DON_TH_CAP = "p1dxkm";
    public static final  String THANH_TOAN_HOA_DON_PHI_DUONG_BO = "9asdb7";
    public static final  String THANH_TOAN_HOA_DON_VE_ONLINE = "eqhgou";
    public static final  String THANH_TOAN_HOA_DON_DICH_VU_CANG = "eehcrr";
    public static final  String THANH_TOAN_HOA_DON_DAT_PHONG_KS = "hjgbu1";
    public static final  String THANH_TOAN_QRPAY = "esiz8m";
    public static final  String THANH_TOAN_THE_CHINH_MC_WORLD = "zgad8i";
    public static final  String THANH_TOAN_THE_TD_MC_CASHBACK = "kzcg77";
    public static final  String THANH_TOAN_THE_TD_MC_GOLD = "noj342";
    public static final  String THANH_TOAN_THE_TD_MC_CLASSIC = "m1b7fb";
    public static final  String THANH_TOAN_THE_TD_VISA_PLATINUM = "y0k99u";

    public static final  String THANH_TOAN_THE_TD_MC_SHB_FCB = "e34w6b";

    public static final  String THANH_TOAN_THE_TD_MC_SHB_VINAPHONE = "39fuil";
    public static final  String THANH_TOAN_THE_TD_VISA_PLATINUM_STAR = "atqko3";
    public static final  String THANH_TOAN_THE_TD_MC_CASHBACK_SUPER = "c7n2u4";

    public static final  String TAT_TOAN_SO_TIET_KIEM_ONLINE_LINH_HOAT = "dsw3tt";

    public static final  String MO_TAI_KHOAN_TIET_KIEM_ONLINE_LINH_HOAT = "pwudew";

    public static final  String DANG_KY_THANH_TOAN_DIEN_TU_DONG = "a79cl8";

    public static final  String NAP_TIEN_TRUC_TUYEN = "yo3uc3";

    public static final  String DAT_VE_MAY_BAY = "6o0by7";
    public static final  String THANH_TOAN_TIEN_HANG = "wy0e9t";

    /**
     * Returns "" for null or empty input and returns s itself when its first char is already upper
     * case. Otherwise it upper-cases only the first char, e.g. "abc" becomes "Abc" and "aBC"
     * becomes "ABC".
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Returns null when every package name extracted from arrCompare is in arrData; otherwise it
     * returns the arrCompare entries whose text contains a missing name. Example: arrCompare
     * "A(p.one), B(p.two)" with arrData ["p.one"] gives names ["p.one", "p.two"]. Since p.two is
     * missing, the result is [" B(p.two)"], the entry as split with its leading space kept.
     */
    public static List<String> containsString(List<String> arrData, String arrCompare){
        String[] myArrCompare = arrCompare.split(",");
        List<String> result = new ArrayList<>();
        List<String> packageName = new ArrayList<>();
        for (String s : myArrCompare) {
            // Trimming before extraction affects only the name, not the entry later returned; an
            // entry with no valid "(...)" pair yields "".
            String packageName_ =getPackageName(s.trim());
            packageName.add(packageName_);
        }
        // Callers must check for null here, which means nothing is missing; an empty list is not
        // used for that case.
        if(arrData.containsAll(packageName)){
            return null;
        }else{
            for(String listString: packageName){
                // An entry is added once per missing name it contains, so the same entry can
                // appear more than once, for example when a missing name is listed twice.
                if(!arrData.contains(listString)){
                    for(String listCompare : myArrCompare){
                        // Matching is by substring, so a missing name also picks up any entry that
                        // merely contains it, e.g. "p.a" matches "C(p.ab)", and an empty name
                        // matches every entry.
                        if(listCompare.contains(listString)){
                            result.add(listCompare);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Wraps each item in double quotes and separates them with commas, e.g. ["a", "b"] gives
     * "a","b" with the quotes included; an empty list gives "".
     */
    public static String convertListToString(List<String> list){
        StringBuilder sb = new StringBuilder();
        for (String item : list) {
            // The length check puts a comma only before the second and later items, so there is
            // never a trailing comma.
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("\"").append(item).append("\"");
        }
        return sb.toString();
    }
    /**
     * Returns the Settings.Secure.ANDROID_ID value; the annotation silences the lint warning about
     * reading a hardware identifier.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Avoids repeating the maker when the model already begins with it. Manufacturer "Maker" with
     * model "Maker M1" gives "Maker M1", while "maker" with "Z9" gives "Maker Z9", built by
     * ViewHelpers.appendThreeStrings from the capitalized maker, a space and the model. startsWith
     * is case-sensitive, so "maker" with "Maker M1" takes the second branch and gives "Maker Maker
     * M1".
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else{
            return ViewHelpers.appendThreeStrings(new StringBuilder(),capitalize(manufacturer), " ", model);
        }
    }

    /**
     * Takes the text between the first "(" and the first ")", e.g. "App (a.b.c)" gives "a.b.c"; it
     * returns "" when either bracket is missing or ")" comes first, as in ")x(".
     */
    public static String getPackageName(String input){
        String startTag = "(";
        String endTag = ")";

        int startIndex = input.indexOf(startTag);
        int endIndex = input.indexOf(endTag);

        String result = "";
        if (startIndex != -1 && endIndex != -1 && startIndex < endIndex) {
            result = input.substring(startIndex + 1, endIndex);
            // Printed only when a name was found; output goes through
            // ViewHelpers.printConcatenated to System.out.
            ViewHelpers.printConcatenated("Result: ", result, System.out);
        }
        return  result;
    }

    /**
     * Looks up this app's own package with flags 0 and returns its versionName;
     * NameNotFoundException is caught and its stack trace printed.
     */
    public static String getVersionName(Context context) {
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pInfo.versionName;
    }

    /**
     * Tracks the event with no callback parameters.
     */
    public static void logEvent(Context context, String key){
        AdjustEvent event = new AdjustEvent(key);
        Adjust.trackEvent(event);
    }

    /**
     * userID comes from BusinessUtils.getAdjustId(context) at the time of the call.
     */
    public static void logEventWithUserId(Context context, String key){
        AdjustEvent event = new AdjustEvent(key);
        event.addCallbackParameter("userID", BusinessUtils.getAdjustId(context));
        Adjust.trackEvent(event);
    }
    /**
     * Same as logEventWithUserId, plus a productID parameter taken from the caller.
     */
    public static void logEventWithUserIdProductId(Context context, String key, String productId){
        AdjustEvent event = new AdjustEvent(key);
        event.addCallbackParameter("userID", BusinessUtils.getAdjustId(context));
        event.addCallbackParameter("productID", productId);
        Adjust.trackEvent(event);
    }
    /**
     * Unlike logEventWithUserId, userID is the caller's value, not looked up through
     * BusinessUtils.
     */
    public static void logEventWithUserCreate(Context context, String key, String userID){
        AdjustEvent event = new AdjustEvent(key);
        event.addCallbackParameter("userID", userID);
        Adjust.trackEvent(event);
    }
    /**
     * Sends userID from BusinessUtils.getAdjustId together with the caller's transactionID.
     */
    public static void logEventWithUserIdTransactionID(Context context, String key, String transactionID){
        AdjustEvent event = new AdjustEvent(key);
        BusinessUtils.getCifCode(context);
        event.addCallbackParameter("userID", BusinessUtils.getAdjustId(context));
        event.addCallbackParameter("transactionID", transactionID);
        Adjust.trackEvent(event);
    }

    /**
     * Sends only tempUserID, with no userID parameter.
     */
    public static void logEventWithAdjustTempID(Context context, String key, String adjustIDTemp){
        AdjustEvent event = new AdjustEvent(key);
        event.addCallbackParameter("tempUserID", adjustIDTemp);
        Adjust.trackEvent(event);
    }
    /**
     * Sends both userID and tempUserID, each as given by the caller.
     */
    public static void logEventWithAdjustIDEKYC(Context context, String key,String cusNo, String tempCus){
        AdjustEvent event = new AdjustEvent(key);
        event.addCallbackParameter("userID", cusNo);
        event.addCallbackParameter("tempUserID", tempCus);
        Adjust.trackEvent(event);
    }
}
