package vn.cyrorel.mbanking.controller;

import android.content.Context;
import android.widget.ImageView;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import org.json.JSONObject;

import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.mk.token.sdk.SdkNative;

/**
 * The home screen's background work after login: the customer's nationality, the push
 * registration, the crash-report user, the soft-token reminder and the unread-news bell.
 */
public class HomeController {
    /**
     * The soft-token reminder is offered at most once per login; cleared when it was shown or when
     * the user logs out.
     */
    public static boolean checkShowTokenPopup = true;

    private final Home mHome;

    public HomeController(Home home) {
        mHome = home;
    }

    /**
     * Stores the customer's country (VIETNAM, or NATIONAL for a foreign national, who may not open
     * online savings) from the nationality in the last ID check the app holds. Without one the
     * stored country stays as it is.
     */
    public void checkNationality() {
        try {
            // KEY_IS_COLLECTION_DATA holds a JSON object, and only its "national" field is read.
            // Malformed JSON lands in the catch and changes nothing.
            String data = Preference.getInstance(mHome).getString(Preference.KEY_IS_COLLECTION_DATA);
            if (data == null || data.isEmpty()) {
                return;
            }
            String national = new JSONObject(data).optString("national", "");
            if (national.isEmpty()) {
                return;
            }
            // The comparison ignores case, so "vn" also counts as Vietnam. Every other non-empty
            // code stores COUNTRY_NATIONAL.
            Preference.getInstance(mHome).setString(Preference.KEY_CUSTOMER_COUNTRY,
                    national.equalsIgnoreCase("VN") ? AppConst.COUNTRY_VIETNAM : AppConst.COUNTRY_NATIONAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps this device's push token once per login (the login screen clears it).
     */
    public void notificationRegister() {
        String registered = Preference.getInstance(mHome).getString(Preference.KEY_NOTIFICATION_REGISTER);
        // Any non-empty stored token skips the request.
        if (registered != null && !registered.isEmpty()) {
            return;
        }
        try {
            // The token arrives asynchronously and only success is listened for. When the task
            // fails, the preference stays empty, so the next call asks again.
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
                if (token != null) {
                    Preference.getInstance(mHome).setString(Preference.KEY_NOTIFICATION_REGISTER, token);
                }
            });
        } catch (Exception e) {
            // No push service on this device.
            LogUtils.LogDebug("notificationRegister: " + e);
        }
    }

    /**
     * Crash reports name the logged-in customer.
     */
    public void fabricLogin() {
        try {
            // Each value is read from the stored login. An exception from any one of these calls
            // skips the ones after it.
            Crashlytics.setUserIdentifier(BusinessUtils.getCifCode(mHome));
            Crashlytics.setUserName(BusinessUtils.getCusName(mHome));
            Crashlytics.setUserEmail(BusinessUtils.getEmail(mHome));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A Smart OTP customer whose token is not active on this device is told so, once per login.
     */
    public void getTokenPopupInfo() {
        // The flag is static, so it is shared by every HomeController and survives recreation of
        // Home within the process.
        if (!checkShowTokenPopup) {
            return;
        }
        if (BusinessUtils.getAuthMethod(mHome) != AppConst.AUTH_METHOD_MTOKEN) {
            return;
        }
        // The flag is cleared before activation is checked. A Smart OTP customer therefore uses up
        // the one offer even when the token is active and no dialog appears.
        checkShowTokenPopup = false;
        if (!SdkNative.getInstance().checkAppActivated()) {
            new DialogMessage(mHome, mHome.getString(R.string.Warning),
                    mHome.getString(R.string.mobile_token_inactive_warning), null).show();
        }
    }

    /**
     * Marks the bell (selected state) while the first page of news holds an unread item.
     */
    public void getUnreadNews() {
        try {
            String cifNo = BusinessUtils.getCifCode(mHome);
            String token = BusinessUtils.getToken(mHome);
            // Asks for page 1 with 10 items and an empty TAB_TYPE. Unread items beyond those ten
            // never light the bell.
            new UnreadNewsWorker(mHome, "").executeOnExecutor(SHBApplication.getInstance().gPool,
                    String.format("CMD#LIST_NEWS|CIF_NO#%s|TOKEN#%s|PAGE_SIZE#%s|PAGE_INDEX#%s|TAB_TYPE#%s",
                            cifNo, token, 10, 1, ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads LIST_NEWS from the reply and sets the bell's selected state.
     */
    public class UnreadNewsWorker extends QueryAsyncTask {

        public UnreadNewsWorker(Context context, String asset) {
            super(context, asset, true);
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // A null result or a closing screen leaves the bell as it was.
            if (result == null || mHome.isFinishing()) {
                return;
            }
            message.putToHash(result);
            // Any code other than "00" leaves the bell unchanged.
            if (!message.getValue("ERR_CODE").equals("00")) {
                return;
            }
            boolean unread = false;
            int rows = message.getLengthRowForRecord("LIST_NEWS");
            for (int i = 0; i < rows; i++) {
                String isRead = message.getValueForRecordByNamekey("LIST_NEWS", i, "IS_READ");
                // A read item's IS_READ may arrive as "1" or "1.0". Anything else, null and empty
                // included, counts as unread.
                if (!"1.0".equals(isRead) && !"1".equals(isRead)) {
                    unread = true;
                    break;
                }
            }
            ImageView bell = mHome.getIvNotify();
            if (bell != null) {
                // Setting false also clears the bell once everything on page 1 has been read.
                bell.setSelected(unread);
            }
        }
    }
}
