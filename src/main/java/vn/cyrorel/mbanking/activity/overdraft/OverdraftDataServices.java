package vn.cyrorel.mbanking.activity.overdraft;

import android.app.Activity;
import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import vn.cyrorel.mbanking.activity.ekyc.IEkyc;
import vn.cyrorel.mbanking.activity.ekyc.Networking;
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
import vn.cyrorel.mbanking.utility.BusinessUtils;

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

    public interface OverdraftPendingResultListener {
        void onFinish(OverdraftPendingResultResponse response);

        void onError(VolleyError error);
    }

    public interface OverdraftGetReportsListener {
        void onFinish(OverdraftGetReportsResponse response);

        void onError(VolleyError error);
    }

    public interface OverdraftListener {
        void onError(VolleyError e);

        void onFinish(OverDraftCreateOTPResponse response);
    }

    public interface OdCheckOfferListener {
        void onFinish(OdCheckOfferResponse response);

        void onError(VolleyError error);
    }

    private JSONObject baseRequest() throws JSONException {
        JSONObject request = new JSONObject();
        request.put("cif", BusinessUtils.getCifCode(context));
        request.put("ebToken", BusinessUtils.getToken(context));
        request.put("channelId", "MOB");
        return request;
    }

    /**
     * An expired session ("1") shows the error and, once it is closed, returns to login; the
     * caller's listener then gets nothing.
     */
    private boolean checkSession(String status) {
        if ("1".equals(status) && context instanceof Activity) {
            DialogError dialogError = new DialogError((Activity) context);
            dialogError.setOnDismissListener(new OverdraftDismissListener(new OverdraftDataServices$7(this), 2));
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
            Networking.callApiPostNHS(context, URL_OVERDRAFT + "check-invitation-code", request, new IEkyc() {
                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        OverdraftCheckInvitationCode result = new Gson().fromJson(response.toString(), OverdraftCheckInvitationCode.class);
                        if ("0".equals(result.status) && result.data != null) {
                            listener.onFinish(result);
                        } else {
                            listener.onError();
                        }
                    } catch (Exception e) {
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
            Networking.callApiPostNHS(context, URL_OVERDRAFT + "pending-result", baseRequest(), new IEkyc() {
                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        OverdraftPendingResultResponse result = new Gson().fromJson(response.toString(), OverdraftPendingResultResponse.class);
                        if (checkSession(result.status) && "0".equals(result.status)) {
                            listener.onFinish(result);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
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
            Networking.callApiPostNHS(context, URL_OVERDRAFT + "v2/pending-result", request, new IEkyc() {
                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        OdPendingResultV2 result = new Gson().fromJson(response.toString(), OdPendingResultV2.class);
                        if (checkSession(result.status) && "0".equals(result.status)) {
                            OdPendingResultV2Data data = new Gson().fromJson(result.payloadData, OdPendingResultV2Data.class);
                            listener.onFinish(data.payload);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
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
            Networking.callApiPostNHS(context, URL_OVERDRAFT + "get-reports", request, new IEkyc() {
                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        OverdraftGetReportsResponse result = new Gson().fromJson(response.toString(), OverdraftGetReportsResponse.class);
                        if (checkSession(result.status)) {
                            listener.onFinish(result);
                        }
                    } catch (Exception e) {
                        listener.onError(null);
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
     * The limit the bank offers this customer.
     */
    public void checkOffer(OdCheckOfferListener listener) {
        try {
            Networking.callApiPostNHS(context, URL_OVERDRAFT + "check-offer", baseRequest(), new IEkyc() {
                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        OdCheckOfferResponse result = new Gson().fromJson(response.toString(), OdCheckOfferResponse.class);
                        if (checkSession(result.status)) {
                            listener.onFinish(result);
                        }
                    } catch (Exception e) {
                        listener.onError(null);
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
     * First step of opening: the server keeps the request and answers with the OTP challenge.
     */
    public void createOdOtp(OverdraftFormData formData, String invitationCode, OverdraftListener listener) {
        try {
            JSONObject request = baseRequest();
            request.put("odLimit", formData.debitLimit);
            request.put("debitAccount", formData.account != null ? formData.account.AccountNo : "");
            request.put("odProductCode", formData.odProductId);
            request.put("invitationCode", invitationCode);
            post("open/create-otp", request, listener);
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
            post("open/confirm-otp", request, listener);
        } catch (JSONException e) {
            listener.onError(null);
        }
    }

    public void closeOdCreateOtp(OverdraftListener listener) {
        try {
            post("close/create-otp", baseRequest(), listener);
        } catch (JSONException e) {
            listener.onError(null);
        }
    }

    /**
     * Closes the limit: the debit account in formData pays what is owed.
     */
    public void confirmCloseOdOtp(OdDetailFormData formData, String otp, String reqId, String reqTranId, OverdraftListener listener) {
        try {
            JSONObject request = baseRequest();
            request.put("odAccount", formData.legacyAcc);
            request.put("debitAccount", formData.odDebitAccount);
            request.put("otpCode", otp);
            request.put("reqOtpId", reqId);
            request.put("reqTranId", reqTranId);
            post("close/confirm-otp", request, listener);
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
            post(otp == null ? "change-debit-account/create-otp" : "change-debit-account/confirm-otp", request, listener);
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
            Networking.callApiPostNHS(context, URL_OVERDRAFT + "close/send-email", request, new IEkyc() {
                @Override
                public void onSuccess(JSONObject response) {
                }

                @Override
                public void onError(VolleyError error) {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void post(String path, JSONObject request, OverdraftListener listener) {
        Networking.callApiPostNHS(context, URL_OVERDRAFT + path, request, new IEkyc() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    OverDraftCreateOTPResponse result = new Gson().fromJson(response.toString(), OverDraftCreateOTPResponse.class);
                    if (checkSession(result.status)) {
                        listener.onFinish(result);
                    }
                } catch (Exception e) {
                    listener.onError(null);
                }
            }

            @Override
            public void onError(VolleyError error) {
                listener.onError(error);
            }
        });
    }
}
