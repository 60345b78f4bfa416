package vn.cyrorel.mbanking.controller.notification;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.Utils;
import vn.cyrorel.mbanking.activity.ekyc.IEkyc;
import vn.cyrorel.mbanking.activity.ekyc.Networking;
import vn.cyrorel.mbanking.model.sms.checkVat.ResponseCheckVat;
import vn.cyrorel.mbanking.model.sms.confirmVat.RequestConfirmVat;
import vn.cyrorel.mbanking.model.sms.confirmVat.ResponseConfirmVat;
import vn.cyrorel.mbanking.model.sms.deleteSMS.RequestDeleteSMSService;
import vn.cyrorel.mbanking.model.sms.deleteSMS.ResponseDeleteSMSService;
import vn.cyrorel.mbanking.utility.BusinessUtils;

/**
 * The three JSON calls of the notification channel (SMS banking, push), shared by
 * NotificationSettingsActivity and RegisterPushActivity: check-vat reads what the customer has
 * now, delete-sms-service asks for a change and opens an OTP, confirm-vat applies it with the OTP.
 * Status "0" is success; any other status gives the bank's message in the app's language.
 */
public class NotificationSettingController {
    public static final String URL_CHECK = "https://apigw.bank.example/external_ebanking/v1/api/ebanking/sms/check-vat";
    public static final String URL_REGISTER = "https://apigw.bank.example/external_ebanking/v1/api/ebanking/sms/delete-sms-service";
    public static final String URL_CONFIRM = "https://apigw.bank.example/external_ebanking/v1/api/ebanking/sms/confirm-vat";

    public interface Listener<T> {
        void onSuccess(T response);

        void onError(String message);
    }

    private final Activity activity;

    public NotificationSettingController(Activity activity) {
        this.activity = activity;
    }

    public void checkRegistration(Listener<ResponseCheckVat> listener) {
        HashMap<String, String> params = new HashMap<>();
        // check-vat sends a plain map as its body. The other two calls serialise request objects
        // with Gson.
        params.put("custId", BusinessUtils.getCifCode(activity));
        params.put("ebToken", BusinessUtils.getToken(activity));
        // Every call in this class sends channelId "MOB".
        params.put("channelId", "MOB");
        post(URL_CHECK, new JSONObject(params), ResponseCheckVat.class, listener);
    }

    /**
     * regFunc is the channel kept for notices ("PUSH", "SMS" or "ALL"); smsCheck "Y" keeps SMS
     * banking; block1 and block2 ("Y"/"N") are the promotion and other pushes.
     */
    public void register(String regFunc, String smsCheck, String block1, String block2, Listener<ResponseDeleteSMSService> listener) {
        RequestDeleteSMSService request = new RequestDeleteSMSService();
        request.setChannelId("MOB");
        request.setEbToken(BusinessUtils.getToken(activity));
        request.setCustId(BusinessUtils.getCifCode(activity));
        request.setRegFunc(regFunc);
        request.setSmsCheck(smsCheck);
        request.setBlock1(block1);
        request.setBlock2(block2);
        post(URL_REGISTER, toJson(request), ResponseDeleteSMSService.class, listener);
    }

    public void confirm(String otp, String messageId, String reqOtpId, Listener<ResponseConfirmVat> listener) {
        RequestConfirmVat request = new RequestConfirmVat();
        request.setChannelId("MOB");
        request.setEbToken(BusinessUtils.getToken(activity));
        request.setCustId(BusinessUtils.getCifCode(activity));
        request.setOtpCode(otp);
        request.setMessageId(messageId);
        request.setReqOtpId(reqOtpId);
        post(URL_CONFIRM, toJson(request), ResponseConfirmVat.class, listener);
    }

    private JSONObject toJson(Object request) {
        try {
            // The request goes through Gson text to become a JSONObject. Gson leaves out null
            // fields by default, and a JSONException sends an empty body instead of failing.
            return new JSONObject(new Gson().toJson(request));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private <T> void post(String url, JSONObject body, final Class<T> type, final Listener<T> listener) {
        Networking.callApiPost(activity, url, body, new IEkyc() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The reply is converted before its status is read, so even error replies are
                // parsed. Only status "0" hands the result on.
                T response = new Gson().fromJson(String.valueOf(jsonObject), type);
                // A missing status becomes "", which counts as an error.
                String status = jsonObject.optString("status");
                if ("0".equals(status)) {
                    listener.onSuccess(response);
                } else {
                    JSONObject detail = jsonObject.optJSONObject("statusDetail");
                    String message = detail == null ? null
                            : detail.optString(Utils.isLanguageVN(activity) ? "respDescVn" : "respDescEn", null);
                    // A missing or empty text falls back to alert_NoConnect, the same text a
                    // network failure shows.
                    listener.onError(message == null || message.isEmpty() ? activity.getString(R.string.alert_NoConnect) : message);
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Every Volley failure, timeouts and HTTP errors alike, gives the same
                // no-connection text.
                listener.onError(activity.getString(R.string.alert_NoConnect));
            }
        });
    }
}
