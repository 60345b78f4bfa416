package vn.cyrorel.mbanking.activity.overdraft;

import android.app.Activity;
import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.function.Function;

import vn.cyrorel.mbanking.dialog.DialogError;
import vn.cyrorel.mbanking.model.OdCheckOfferResponse;
import vn.cyrorel.mbanking.model.OdDetailFormData;
import vn.cyrorel.mbanking.model.OdPendingResultV2;
import vn.cyrorel.mbanking.model.OdPendingResultV2Data;
import vn.cyrorel.mbanking.model.OverDraftCreateOTPResponse;
import vn.cyrorel.mbanking.model.OverdraftCheckInvitationCode;
import vn.cyrorel.mbanking.model.OverdraftFormData;
import vn.cyrorel.mbanking.model.OverdraftGetReportsResponse;
import vn.cyrorel.mbanking.model.OverdraftPendingResultResponse;
import vn.cyrorel.mbanking.utility.GatewayCall;

/**
 * Client of the overdraft JSON gateway: invitation codes, the offer, opening, the pending result
 * of an automatic opening, the interest report and closing. Every request carries the customer's
 * CIF, session token and channel; every reply has the common envelope, status "0" meaning success
 * and "1" an expired session, which sends the user back to login.
 */
public class OverdraftDataServices {

    public static final String URL_OVERDRAFT = "https://apigw.bank.example/external_nhs_overdraft/v1/api/ebankuser/overdraft/";

    public final Context context;

    public OverdraftDataServices(Context context) {
        this.context = context;
    }

    public interface CheckInvitationCodeOd {
        void onError();

        void onFinish(OverdraftCheckInvitationCode response);
    }

    public interface OverdraftPendingResultListener extends GatewayCall.Reply<OverdraftPendingResultResponse> {
    }

    public interface OverdraftGetReportsListener extends GatewayCall.Reply<OverdraftGetReportsResponse> {
    }

    public interface OverdraftListener extends GatewayCall.Reply<OverDraftCreateOTPResponse> {
    }

    public interface OdCheckOfferListener extends GatewayCall.Reply<OdCheckOfferResponse> {
    }

    private JSONObject baseRequest() throws JSONException {
        return GatewayCall.baseRequest(context);
    }

    /**
     * An expired session ("1") shows the error and, once it is closed, returns to login; the
     * caller's listener then gets nothing.
     */
    private boolean checkSession(String status) {
        if ("1".equals(status) && context instanceof Activity) {
            DialogError dialogError = new DialogError((Activity) context);
            dialogError.setOnDismissListener(new OverdraftDismissListener(new SessionExpiredDismissHandler(this), 2));
            dialogError.show();
            return false;
        }
        return true;
    }

    /**
     * Looks up the employee behind an invitation (referral) code. Any failure, or a code that
     * names nobody, goes to onError.
     */
    public void checkInvitation(String code, CheckInvitationCodeOd listener) {
        try {
            JSONObject request = baseRequest();
            request.put("invitationCode", code);
            GatewayCall.post(context, URL_OVERDRAFT + "check-invitation-code", request, OverdraftCheckInvitationCode.class, false,
                    new GatewayCall.Reply<OverdraftCheckInvitationCode>() {
                @Override
                public void onFinish(OverdraftCheckInvitationCode result) {
                    if ("0".equals(result.status) && result.data != null) {
                        listener.onFinish(result);
                    } else {
                        listener.onError();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    listener.onError();
                }
            });
        } catch (JSONException e) {
            listener.onError();
        }
    }

    /**
     * The result of the customer's last automatic overdraft opening.
     */
    public void getOdPendingResult(OverdraftPendingResultListener listener) {
        try {
            post("pending-result", baseRequest(), OverdraftPendingResultResponse.class, r -> r.status, new GatewayCall.Reply<OverdraftPendingResultResponse>() {
                @Override
                public void onFinish(OverdraftPendingResultResponse result) {
                    if ("0".equals(result.status)) {
                        listener.onFinish(result);
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    listener.onError(error);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The pending result kept with one notification: the reply holds it as a JSON text in
     * payloadData, under "payload".
     */
    public void getOdPendingResultV2(String notifyId, OverdraftPendingResultListener listener) {
        try {
            JSONObject request = baseRequest();
            request.put("notifyId", notifyId);
            post("v2/pending-result", request, OdPendingResultV2.class, r -> r.status, new GatewayCall.Reply<OdPendingResultV2>() {
                @Override
                public void onFinish(OdPendingResultV2 result) {
                    if ("0".equals(result.status)) {
                        listener.onFinish(new Gson().fromJson(result.payloadData, OdPendingResultV2Data.class).payload);
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    listener.onError(error);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Daily interest of an overdraft account between two dates (dd/MM/yyyy).
     */
    public void getRateDetail(String odAccount, String fromDate, String toDate, OverdraftGetReportsListener listener) {
        try {
            JSONObject request = baseRequest();
            request.put("odAccount", odAccount);
            request.put("fromDate", fromDate);
            request.put("toDate", toDate);
            post("get-reports", request, OverdraftGetReportsResponse.class, r -> r.status, listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The limit the bank offers this customer.
     */
    public void checkOffer(OdCheckOfferListener listener) {
        try {
            post("check-offer", baseRequest(), OdCheckOfferResponse.class, r -> r.status, listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * First step of opening: the server keeps the request and answers with the OTP challenge.
     */
    public void createOdOtp(OverdraftFormData formData, String invitationCode, OverdraftListener listener) {
        try {
            JSONObject request = baseRequest();
            request.put("odLimit", formData.debitLimit);
            request.put("debitAccount", formData.account != null ? formData.account.AccountNo : "");
            request.put("odProductCode", formData.odProductId);
            request.put("invitationCode", invitationCode);
            post("open/create-otp", request, OverDraftCreateOTPResponse.class, r -> r.status, listener);
        } catch (JSONException e) {
            listener.onError(null);
        }
    }

    /**
     * Second step of opening: the OTP (or token answer) confirms the request kept by createOdOtp.
     */
    public void confirmOdOtp(String otp, String reqId, String reqTranId, OverdraftListener listener) {
        try {
            JSONObject request = baseRequest();
            request.put("otpCode", otp);
            request.put("reqOtpId", reqId);
            request.put("reqTranId", reqTranId);
            post("open/confirm-otp", request, OverDraftCreateOTPResponse.class, r -> r.status, listener);
        } catch (JSONException e) {
            listener.onError(null);
        }
    }

    public void closeOdCreateOtp(OverdraftListener listener) {
        try {
            post("close/create-otp", baseRequest(), OverDraftCreateOTPResponse.class, r -> r.status, listener);
        } catch (JSONException e) {
            listener.onError(null);
        }
    }

    /**
     * Closes the limit: the debit account in formData pays what is owed. A refusal (a status other
     * than "0") goes to onError, since the close screen opens its success screen on any onFinish.
     */
    public void confirmCloseOdOtp(OdDetailFormData formData, String otp, String reqId, String reqTranId, OverdraftListener listener) {
        try {
            JSONObject request = baseRequest();
            request.put("odAccount", formData.legacyAcc);
            request.put("debitAccount", formData.odDebitAccount);
            request.put("otpCode", otp);
            request.put("reqOtpId", reqId);
            request.put("reqTranId", reqTranId);
            post("close/confirm-otp", request, OverDraftCreateOTPResponse.class, r -> r.status, new GatewayCall.Reply<OverDraftCreateOTPResponse>() {
                @Override
                public void onFinish(OverDraftCreateOTPResponse result) {
                    if ("0".equals(result.status)) {
                        listener.onFinish(result);
                    } else {
                        listener.onError(new VolleyError(result.status));
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    listener.onError(error);
                }
            });
        } catch (JSONException e) {
            listener.onError(null);
        }
    }

    /**
     * Changes the account that repays the overdraft.
     */
    public void changeDebitAccount(String odAccount, String debitAccount, String otp, String reqId, String reqTranId, OverdraftListener listener) {
        try {
            JSONObject request = baseRequest();
            request.put("odAccount", odAccount);
            request.put("debitAccount", debitAccount);
            request.put("otpCode", otp);
            request.put("reqOtpId", reqId);
            request.put("reqTranId", reqTranId);
            post(otp == null ? "change-debit-account/create-otp" : "change-debit-account/confirm-otp", request,
                    OverDraftCreateOTPResponse.class, r -> r.status, listener);
        } catch (JSONException e) {
            listener.onError(null);
        }
    }

    /**
     * Asks the server to mail the closing record; the reply is not read.
     */
    public void sendEmailCloseOd(String reqTranId, OdDetailFormData formData) {
        try {
            JSONObject request = baseRequest();
            request.put("reqTranId", reqTranId);
            request.put("odAccount", formData.legacyAcc);
            post("close/send-email", request, OverDraftCreateOTPResponse.class, r -> r.status, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A reply whose session has expired (its status) goes to checkSession, not to the listener.
     */
    private <T> void post(String path, JSONObject request, Class<T> model, Function<T, String> status, GatewayCall.Reply<T> listener) {
        GatewayCall.post(context, URL_OVERDRAFT + path, request, model, false, listener == null ? null : new GatewayCall.Reply<T>() {
            @Override
            public void onFinish(T result) {
                if (checkSession(status.apply(result))) {
                    listener.onFinish(result);
                }
            }

            @Override
            public void onError(VolleyError error) {
                listener.onError(error);
            }
        });
    }
}
