/*
 * Gives Android screens callback-style access to loan, savings-passbook, branch-lookup and
 * overdraft endpoints of a remote service. Most methods follow the same steps. They show a loading
 * dialog and stop with a no-connection message when UiUtils reports no network. They then build a
 * JSON body from the caller's arguments plus the customer code and session token read through
 * BusinessUtils, and post it with Networking. Gson parses the reply into a model whose status
 * string picks the listener method. Status "1" goes through checkToken to a dialog on the
 * service's own context that restarts at Login.
 */
package vn.cyrorel.mbanking.activity.loanamount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.telviren.idg.sdk.EncodingHelpers;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.Utils;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.ekyc.IEkyc;
import vn.cyrorel.mbanking.activity.ekyc.Networking;
import vn.cyrorel.mbanking.dialog.DialogErrorLoanAmount;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogLoadingLoanAmount;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogMessageLoanAmount;
import vn.cyrorel.mbanking.interfaces.IResponseListener;
import vn.cyrorel.mbanking.model.LoanAmountResponse;
import vn.cyrorel.mbanking.model.PromoProperties;
import vn.cyrorel.mbanking.model.ResponseLoanAmount;
import vn.cyrorel.mbanking.model.ResponseLoanAmountOne;
import vn.cyrorel.mbanking.model.autoBilling.response.LoanResponse;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseBranch;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseCheckAge;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseCheckCondition;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseConfirmOtp;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseConfirmOtpV2;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseListBranch;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseListDistrict;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseListProvince;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseLoanAmountWithPassBook;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseLoanDetails;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseOTPLoanAmount;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseSavingDetails;
import vn.cyrorel.mbanking.model.autoBilling.responseList.ResponseListSaving;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.UiUtils;

public class LoanAmountApiService {
    /**
     * Only the token helpers and the checkNetwork helpers at the end of the class use this field.
     * The call methods take their own context parameter, which shadows the field inside them and
     * inside their callbacks. The invalid-token dialog therefore appears on this context, not on
     * the caller's. Its button casts this context to Activity so it can finish it, so a
     * non-Activity context here throws ClassCastException on that click.
     */
    public final Context context;

    public LoanAmountApiService(Context context) {
        this.context = context;
    }


    //[Start] get branch
    public interface GetListProvinceListener {
        /**
         * onFinish receives the parsed model when status is "0". onShowDialogError receives any
         * other status except "1", which checkToken handles with its own dialog. onError receives
         * Volley transport failures, or exceptions raised while parsing or inside the other two
         * methods, wrapped in a VolleyError.
         */
        void onFinish(ResponseListProvince model);
        void onShowDialogError(ResponseListProvince model);
        void onError(VolleyError error);
    }

    /**
     * The body carries only vcode, the customer code, the token and the channel. The district,
     * branch and branch-detail calls below add the dataId, distId and provId values they are
     * given.
     */
    public void callApiGetListProvinces(final Context context, String vcode, final GetListProvinceListener callback) {
        // The dialog is shown before the connectivity check, so the offline branch has to dismiss
        // it before returning. The callback captures this local, which is why it is final.
        final DialogLoadingLoanAmount loading = new DialogLoadingLoanAmount(context);
        loading.show();

        // When offline, the request is never sent and no listener method is called. The caller
        // learns of it only through the warning dialog shown here.
        if (!UiUtils.isNetworkAvailable(context)) {
            loading.dismiss();
            DialogMessage dialogMessage = new DialogMessage(context, context.getResources().getString(R.string.dialogTitle_warning),
                    context.getString(R.string.alert_NoConnect),null);
            dialogMessage.show();
            return;
        }

        // The customer code and token are read on every call rather than cached in the service, so
        // each request carries whatever BusinessUtils returns at that moment.
        String custId = BusinessUtils.getCifCode(context);
        String ebToken = BusinessUtils.getToken(context);
        // The keys are the wire names of the request fields. new JSONObject(body) below copies the
        // map's keys unchanged into the JSON, so renaming a key here changes what the endpoint
        // receives.
        HashMap body = EncodingHelpers.createPairMap("vcode", vcode, "custId", custId);
        body.put("ebToken", ebToken);
        // Most request bodies in this class send the same fixed channel value "MOB".
        // checkCustomerVerify is the exception and sends no channel.
        body.put("channelId", "MOB");

        String url = "https://gateway.example/external_nhs_vlp_loan/v1/api/vlploan/user/provinces";
        // The reply or the failure arrives later through the IEkyc callback: onSuccess with the
        // JSON reply, or onError with the Volley error.
        Networking.callApiLoanAmount(context, url, new JSONObject(body), new IEkyc() {
            @Override
            public void onSuccess(JSONObject response) {

                try {
                    // A new Gson instance parses each reply. Fields absent from the JSON stay
                    // null, so a reply without status makes the token check throw
                    // NullPointerException, which lands in the catch below.
                    ResponseListProvince model = new Gson().fromJson(response.toString(), ResponseListProvince.class);
                    // Every handler in this class follows the same order. First comes the token
                    // check, then status "0" goes to onFinish and any other status goes to
                    // onShowDialogError, and last the loading dialog is dismissed. If the token
                    // check fails, neither listener method runs and only the dialog is closed. If
                    // parsing throws, execution jumps past that dismiss call to the catch.
                    if (checkToken(LoanAmountApiService.this, model.status)) {
                        // Gson's string adapter also accepts a JSON number, so a status sent as
                        // the number 0 still reads as "0" and matches here.
                        if (model.status.equals("0")) {
                            callback.onFinish(model);
                        } else {
                            callback.onShowDialogError(model);
                        }
                    }
                    loading.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    loading.dismiss();
                    callback.onError(new VolleyError(e));
                }
            }

            @Override
            public void onError(VolleyError error) {
                // A transport failure closes the dialog and passes the Volley error on unchanged,
                // with no retry.
                loading.dismiss();
                callback.onError(error);
            }
        });
    }

    /**
     * This listener has the same three outcomes as the province listener, typed for the district
     * reply.
     */
    public interface GetListDistrictListener {
        void onFinish(ResponseListDistrict model);
        void onShowDialogError(ResponseListDistrict model);
        void onError(VolleyError error);
    }

    /**
     * The flow matches the province call, with dataId added to the body and the reply parsed as
     * ResponseListDistrict from the districts endpoint.
     */
    public void callApiGetListDistrict(final Context context, String vcode, String dataId,final GetListDistrictListener callback) {
        final DialogLoadingLoanAmount loading = new DialogLoadingLoanAmount(context);
        loading.show();

        if (!UiUtils.isNetworkAvailable(context)) {
            loading.dismiss();
            DialogMessage dialogMessage = new DialogMessage(context, context.getResources().getString(R.string.dialogTitle_warning),
                    context.getString(R.string.alert_NoConnect),null);
            dialogMessage.show();
            return;
        }

        String custId = BusinessUtils.getCifCode(context);
        String ebToken = BusinessUtils.getToken(context);
        HashMap body = EncodingHelpers.createPairMap("vcode", vcode, "custId", custId);
                body.put("ebToken", ebToken);
                body.put("channelId", "MOB");
                body.put("dataId", dataId);

        String url = "https://gateway.example/external_nhs_vlp_loan/v1/api/vlploan/user/districts";
        Networking.callApiLoanAmount(context, url, new JSONObject(body), new IEkyc() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    ResponseListDistrict model = new Gson().fromJson(data.toString(), ResponseListDistrict.class);
                    // The routing is the same as in the province handler. Example: status "0"
                    // calls onFinish, "7" calls onShowDialogError, and "1" shows the invalid-token
                    // dialog with no listener call.
                    if (checkToken(LoanAmountApiService.this, model.status)) {
                        if (model.status.equals("0")) {
                            callback.onFinish(model);
                        } else {
                            callback.onShowDialogError(model);
                        }
                    }
                    loading.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                loading.dismiss();
                callback.onError(error);
            }
        });
    }

    public interface GetListBranchListener {
        void onFinish(ResponseListBranch model);
        void onShowDialogError(ResponseListBranch model);
        void onError(VolleyError error);
    }

    /**
     * The branch list request sends both distId and provId alongside vcode. The arguments are
     * passed through exactly as given.
     */
    public void callApiGetListBranch(final Context context, String vcode, String distId, String provId,final GetListBranchListener callback) {
        final DialogLoadingLoanAmount loading = new DialogLoadingLoanAmount(context);
        loading.show();

        if (!UiUtils.isNetworkAvailable(context)) {
            loading.dismiss();
            DialogMessage dialogMessage = new DialogMessage(context, context.getResources().getString(R.string.dialogTitle_warning),
                    context.getString(R.string.alert_NoConnect),null);
            dialogMessage.show();
            return;
        }

        String custId = BusinessUtils.getCifCode(context);
        String ebToken = BusinessUtils.getToken(context);
        HashMap body = EncodingHelpers.createPairMap("vcode", vcode, "custId", custId);
        body.put("ebToken", ebToken);
        body.put("channelId", "MOB");
        body.put("distId", distId);
        body.put("provId", provId);

        String url = "https://gateway.example/external_nhs_vlp_loan/v1/api/vlploan/user/branchs";
        Networking.callApiLoanAmount(context, url, new JSONObject(body), new IEkyc() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    ResponseListBranch model = new Gson().fromJson(data.toString(), ResponseListBranch.class);
                    if (checkToken(LoanAmountApiService.this, model.status)) {
                        if (model.status.equals("0")) {
                            callback.onFinish(model);
                        } else {
                            callback.onShowDialogError(model);
                        }
                    }
                    loading.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                loading.dismiss();
                callback.onError(error);
            }
        });
    }

    public interface GetBranchDetailListener {
        void onFinish(ResponseBranch model);
        void onShowDialogError(ResponseBranch model);
        void onError(VolleyError error);
    }

    /**
     * The branch-detail request sends dataId under the same key the district call uses, but to the
     * branch-detail endpoint, and the reply is parsed as ResponseBranch.
     */
    public void callApiGetBranchDetail(final Context context, String vcode, String dataId,final GetBranchDetailListener callback) {
        final DialogLoadingLoanAmount loading = new DialogLoadingLoanAmount(context);
        loading.show();

        if (!UiUtils.isNetworkAvailable(context)) {
            loading.dismiss();
            DialogMessage dialogMessage = new DialogMessage(context, context.getResources().getString(R.string.dialogTitle_warning),
                    context.getString(R.string.alert_NoConnect),null);
            dialogMessage.show();
            return;
        }

        String custId = BusinessUtils.getCifCode(context);
        String ebToken = BusinessUtils.getToken(context);
        HashMap body = EncodingHelpers.createPairMap("vcode", vcode, "custId", custId);
        body.put("ebToken", ebToken);
        body.put("channelId", "MOB");
        body.put("dataId", dataId);

        String url = "https://gateway.example/external_nhs_vlp_loan/v1/api/vlploan/user/branch-detail";
        Networking.callApiLoanAmount(context, url, new JSONObject(body), new IEkyc() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    ResponseBranch model = new Gson().fromJson(data.toString(), ResponseBranch.class);
                    if (checkToken(LoanAmountApiService.this, model.status)) {
                        if (model.status.equals("0")) {
                            callback.onFinish(model);
                        } else {
                            callback.onShowDialogError(model);
                        }
                    }
                    loading.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                loading.dismiss();
                callback.onError(error);
            }
        });
    }
    //[End] get branch

    //[Start] separate loan get otp token
    public interface GetConfirmOtpListener {
        /**
         * This listener is shared by the loan submission, repayment, pay-off, roll-change, cancel
         * and change-branch calls, all of which parse their reply as ResponseConfirmOtp.
         */
        void onFinish(ResponseConfirmOtp model);

        void onShowDialogError(ResponseConfirmOtp model);

        void onError(VolleyError error);
    }

    /**
     * This listener has the same three outcomes as GetConfirmOtpListener, typed for the v2
     * submission reply.
     */
    public interface GetConfirmOtpV2Listener {
        void onFinish(ResponseConfirmOtpV2 model);

        void onShowDialogError(ResponseConfirmOtpV2 model);

        void onError(VolleyError error);
    }

    /**
     * The body is built with JSONObject.put, not a map. A null loanAmount picks the put(String,
     * Object) overload and leaves the key out. A NaN or infinite loanAmount makes put throw
     * JSONException, which the catch at the end handles.
     */
    public void callApiConfirmOtp(final Context context, String disburseAccount, String maturityDate,
                                  Double loanAmount, String otpCode, String otpReqId,
                                  String paymentAccount, String tideCode, String vcode, final GetConfirmOtpListener callback) {
        final DialogLoadingLoanAmount loading = new DialogLoadingLoanAmount(context);
        loading.show();

        // This try guards only the connectivity check and the request building. Both callbacks run
        // later, outside it, and have their own handling.
        try {
            if (!UiUtils.isNetworkAvailable(context)) {
                loading.dismiss();
                DialogMessage dialogMessage = new DialogMessage(context, context.getResources().getString(R.string.dialogTitle_warning),
                        context.getString(R.string.alert_NoConnect),null);
                dialogMessage.show();
                return;
            }

            // These values are read before the body is built, and the body carries both the
            // customer code and the token together with the OTP pair.
            String custId = BusinessUtils.getCifCode(context);
            String ebToken = BusinessUtils.getToken(context);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("vcode", vcode);
            jsonObject.put("custId", custId);
            jsonObject.put("ebToken", ebToken);
            jsonObject.put("channelId", "MOB");
            jsonObject.put("disburseAccount", disburseAccount);
            jsonObject.put("loanAmount", loanAmount);
            jsonObject.put("maturityDate", maturityDate);
            jsonObject.put("otpCode", otpCode);
            jsonObject.put("otpReqId", otpReqId);
            jsonObject.put("paymentAccount", paymentAccount);
            jsonObject.put("tideCode", tideCode);

            String url = "https://gateway.example/external_nhs_vlp_loan/v1/api/vlploan/user/loan-submission";
            Networking.callApiLoanAmount(context, url, jsonObject, new IEkyc() {
                @Override
                public void onSuccess(JSONObject data) {
                    try {
                        // The full reply is logged under this tag before parsing, so it appears in
                        // the log even when parsing then fails.
                        Utils.showLog("callApiConfirmOtp", "Response :"+data.toString());
                        ResponseConfirmOtp model = new Gson().fromJson(data.toString(), ResponseConfirmOtp.class);
                        if (checkToken(LoanAmountApiService.this, model.status)) {
                            if (model.status.equals("0")) {
                                callback.onFinish(model);
                            } else {
                                callback.onShowDialogError(model);
                            }
                        }
                        loading.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        loading.dismiss();
                        callback.onError(new VolleyError(e));
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // new Handler() binds to the Looper of the thread running onError, so the
                    // delayed task runs back on that same thread.
                    Handler handler = new Handler();
                    // Report the failure after a short delay: offline goes to the listener, otherwise an error dialog
                    handler.postDelayed(() -> {
                        // Connectivity is sampled after the 2 * 1000 = 2000 ms wait, not when the
                        // error arrived. The loading dialog therefore stays visible for those two
                        // seconds before it is dismissed.
                        boolean networkAvailable = UiUtils.isNetworkAvailable(context);
                        loading.dismiss();
                        if (!networkAvailable) {
                            callback.onError(error);
                        } else {
                            // When the device is online, the listener receives no call at all. The
                            // error dialog is built with the per-call context cast to Activity, so
                            // this path needs an Activity context.
                            new DialogErrorLoanAmount((Activity) context).show();
                        }
                    },2 * 1000);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            // This path closes the dialog with hide() and passes null to onError, so listeners
            // must accept a null error.
            loading.hide();
            callback.onError(null);
        }
    }
    //[End] separate loan

    //[Start] separate loan get otp token version 2
    public void callApiConfirmOtpV2(final Context context, String disburseAccount, String maturityDate,
                                  Double loanAmount, String otpCode, String otpReqId,
                                  String paymentAccount, String tideCode, String posCode, String vcode, final GetConfirmOtpV2Listener callback) {
        // The structure is the same as callApiConfirmOtp, including the delayed failure handling
        // and the JSONException catch.
        final DialogLoadingLoanAmount loading = new DialogLoadingLoanAmount(context);
        loading.show();

        try {
            if (!UiUtils.isNetworkAvailable(context)) {
                loading.dismiss();
                DialogMessage dialogMessage = new DialogMessage(context, context.getResources().getString(R.string.dialogTitle_warning),
                        context.getString(R.string.alert_NoConnect),null);
                dialogMessage.show();
                return;
            }

            String custId = BusinessUtils.getCifCode(context);
            String ebToken = BusinessUtils.getToken(context);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("vcode", vcode);
            jsonObject.put("custId", custId);
            jsonObject.put("ebToken", ebToken);
            jsonObject.put("channelId", "MOB");
            jsonObject.put("disburseAccount", disburseAccount);
            jsonObject.put("loanAmount", loanAmount);
            jsonObject.put("maturityDate", maturityDate);
            jsonObject.put("otpCode", otpCode);
            jsonObject.put("otpReqId", otpReqId);
            jsonObject.put("paymentAccount", paymentAccount);
            jsonObject.put("tideCode", tideCode);
            // posCode is the only field this body adds over callApiConfirmOtp. The request goes to
            // the -v2 submission endpoint and the reply is parsed as ResponseConfirmOtpV2.
            jsonObject.put("posCode", posCode);

            String url = "https://gateway.example/external_nhs_vlp_loan/v1/api/vlploan/user/loan-submission-v2";
            Networking.callApiLoanAmount(context, url, jsonObject, new IEkyc() {
                @Override
                public void onSuccess(JSONObject data) {
                    try {
                        ResponseConfirmOtpV2 model = new Gson().fromJson(data.toString(), ResponseConfirmOtpV2.class);
                        if (checkToken(LoanAmountApiService.this, model.status)) {
                            if (model.status.equals("0")) {
                                callback.onFinish(model);
                            } else {
                                callback.onShowDialogError(model);
                            }
                        }
                        loading.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        loading.dismiss();
                        callback.onError(new VolleyError(e));
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        boolean networkAvailable = UiUtils.isNetworkAvailable(context);
                        loading.dismiss();
                        if (!networkAvailable) {
                            callback.onError(error);
                        } else {
                            new DialogErrorLoanAmount((Activity) context).show();
                        }
                    },2 * 1000);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            loading.hide();
            callback.onError(null);
        }
    }
    //[End] separate loan version 2

    //[Start] separate loan interest payment
    public interface GetLoanAmountOneListener {
        /**
         * This listener carries the ResponseLoanAmountOne model returned by callApiLoanAmountOne,
         * using the same status routing.
         */
        void onFinish(ResponseLoanAmountOne model);

        void onShowDialogError(ResponseLoanAmountOne model);

        void onError(VolleyError error);
    }

    /**
     * The request body holds only the customer code, token, channel and vcode, and goes to the
     * get-config endpoint.
     */
    public void callApiLoanAmountOne(final Context context, String vcode, final GetLoanAmountOneListener callback) {

        final DialogLoadingLoanAmount loading = new DialogLoadingLoanAmount(context);
        loading.show();

        if (!UiUtils.isNetworkAvailable(context)) {
            loading.dismiss();
            DialogMessage dialogMessage = new DialogMessage(context, context.getResources().getString(R.string.dialogTitle_warning),
                    context.getString(R.string.alert_NoConnect), null);
            dialogMessage.show();
            return;
        }

        String custId = BusinessUtils.getCifCode(context);
        String ebToken = BusinessUtils.getToken(context);
        HashMap body = EncodingHelpers.createPairMap("custId", custId, "ebToken", ebToken);
        body.put("channelId", "MOB");
        body.put("vcode", vcode);

        String url = "https://gateway.example/external_nhs_vlp_loan/v1/api/vlploan/user/get-config";
        Networking.callApiLoanAmount(context, url, new JSONObject(body), new IEkyc() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // The raw reply is logged before parsing, so a reply that later fails to parse
                    // is still visible in the log.
                    Utils.showLog("callApiLoanAmount", response.toString());
                    ResponseLoanAmountOne model = new Gson().fromJson(response.toString(), ResponseLoanAmountOne.class);
                    if (checkToken(LoanAmountApiService.this, model.status)) {
                        if (model.status.equals("0")) {
                            callback.onFinish(model);
                        } else {
                            callback.onShowDialogError(model);
                        }
                    }
                    loading.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                loading.dismiss();
                callback.onError(error);
            }
        });
    }

    public interface GetLoanAmountListener {
        void onFinish(LoanAmountListResponse model);

        void onShowDialogError(LoanAmountListResponse model);

        void onError(VolleyError error);
    }

    /**
     * Unlike most calls here, this one shows no loading dialog and does no connectivity check. Any
     * progress UI and offline handling belong to the caller, and failures reach it only through
     * the listener.
     */
    public void callApiLoanAmountVerTwo(final Context context, String vcode, final GetLoanAmountListener callback) {
        String custId = BusinessUtils.getCifCode(context);
        String ebToken = BusinessUtils.getToken(context);
        HashMap body = EncodingHelpers.createPairMap("vcode", vcode, "custId", custId);
        body.put("ebToken", ebToken);
        body.put("channelId", "MOB");
        String url = "https://gateway.example/external_nhs_vlp_loan/v1/api/vlploan/user/accounts-v2";
        Networking.callApiLoanAmount(context, url, new JSONObject(body), new IEkyc() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    LoanAmountListResponse model = new Gson().fromJson(data.toString(), LoanAmountListResponse.class);
                    if (checkToken(LoanAmountApiService.this, model.status)) {
                        if (model.status.equals("0")) {
                            callback.onFinish(model);
                        } else {
                            callback.onShowDialogError(model);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure reaches the listener as onError(null). The exception itself
                    // is only printed.
                    callback.onError(null);
                }
            }

            @Override
            public void onError(VolleyError error) {
                callback.onError(error);
            }
        });
    }

    public interface GetOTPLoanAmountListener {
        void onFinish(ResponseOTPLoanAmount model);

        void onShowDialogError(ResponseOTPLoanAmount model);

        void onError(VolleyError error);
    }

    /**
     * The OTP request sends vcode, the customer code, the token and the channel, and logs the
     * reply before parsing it as ResponseOTPLoanAmount.
     */
    public void callApiShowOTP(Context context, String vcode, final GetOTPLoanAmountListener callback) {

        final DialogLoadingLoanAmount loading = new DialogLoadingLoanAmount(context);
        loading.show();

        if (!UiUtils.isNetworkAvailable(context)) {
            loading.dismiss();
            DialogMessage dialogMessage = new DialogMessage(context, context.getResources().getString(R.string.dialogTitle_warning),
                    context.getString(R.string.alert_NoConnect), null);
            dialogMessage.show();
            return;
        }

        String custId = BusinessUtils.getCifCode(context);
        String ebToken = BusinessUtils.getToken(context);
        HashMap body = EncodingHelpers.createPairMap("vcode", vcode, "custId", custId);
        body.put("ebToken", ebToken);
        body.put("channelId", "MOB");

        String url = "https://gateway.example/external_nhs_vlp_loan/v1/api/vlploan/user/otp";
        Networking.callApiLoanAmount(context, url, new JSONObject(body), new IEkyc() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    Utils.showLog("callApiShowOTP", "Response :"+data.toString());
                    ResponseOTPLoanAmount model = new Gson().fromJson(data.toString(), ResponseOTPLoanAmount.class);
                    if (checkToken(LoanAmountApiService.this, model.status)) {
                        if (model.status.equals("0")) {
                            callback.onFinish(model);
                        } else {
                            callback.onShowDialogError(model);
                        }
                    }
                    loading.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                loading.dismiss();
                callback.onError(error);
            }
        });
    }

    public interface GetLoanDetailsListener {
        void onFinish(ResponseLoanDetails model);

        void onShowDialogError(ResponseLoanDetails model);

        void onError(VolleyError error);
    }

    /**
     * This variant uses the plain DialogLoading, the DialogMessageLoanAmount offline message and
     * checkTokenLoanAmount. Its body carries no vcode.
     */
    public void callApiLoanDetails(final Context context, String accountNo, String desiredDate,
                                   Double desiredMoneyValue, final GetLoanDetailsListener callback) {

        final DialogLoading loading = new DialogLoading(context);
        loading.show();

        try {
            if (!UiUtils.isNetworkAvailable(context)) {
                loading.dismiss();
                DialogMessageLoanAmount dialogMessage = new DialogMessageLoanAmount(context, context.getResources().getString(R.string.dialogTitle_warning),
                        context.getString(R.string.alert_NoConnect), null);
                dialogMessage.show();
                return;
            }

            String custId = BusinessUtils.getCifCode(context);
            String ebToken = BusinessUtils.getToken(context);


            JSONObject jsonObject = new JSONObject();
            jsonObject.put("accountNo", accountNo);
            jsonObject.put("desiredDate", desiredDate);
            // desiredMoneyValue is a boxed Double. null leaves the key out of the body, while NaN
            // or infinity makes put throw JSONException into the catch at the end of this method.
            jsonObject.put("desiredMoneyValue", desiredMoneyValue);
            jsonObject.put("custId", custId);
            jsonObject.put("ebToken", ebToken);
            jsonObject.put("channelId", "MOB");

            String url = "https://gateway.example/external_nhs_vlp_loan/v1/api/vlploan/user/loan-interest";
            Networking.callApiLoanAmount(context, url, jsonObject, new IEkyc() {
                @Override
                public void onSuccess(JSONObject data) {
                    // The dialog is dismissed before parsing, so it closes whatever the parse and
                    // the status branches do. The dismiss in the catch below repeats that step.
                    loading.dismiss();
                    try {
                        ResponseLoanDetails model = new Gson().fromJson(data.toString(), ResponseLoanDetails.class);
                        // checkTokenLoanAmount differs from checkToken only in showing
                        // DialogMessageLoanAmount for status "1". The effect on the listener is
                        // the same: neither method runs.
                        if (checkTokenLoanAmount(LoanAmountApiService.this, model.status)) {
                            if (model.status.equals("0")) {
                                callback.onFinish(model);
                            } else {
                                callback.onShowDialogError(model);
                            }
                        }
                    } catch (Exception e) {
                        loading.dismiss();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    loading.dismiss();
                    callback.onError(error);
                    // After the listener has been called, checkNetworkThree tests connectivity on
                    // the service's own context. If the device is offline, it adds a no-connection
                    // dialog on top of whatever the listener shows.
                    checkNetworkThree();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            loading.hide();
            callback.onError(null);
        }
    }

    /**
     * This version differs from callApiLoanDetails by sending vcode, posting to the -v2 endpoint,
     * logging the reply and using DialogLoadingLoanAmount. It shares the same listener and token
     * check.
     */
    public void callApiLoanDetailsVerTwo(final Context context, String accountNo, String desiredDate,
                                         Double desiredMoneyValue, String vcode, final GetLoanDetailsListener callback) {

        final DialogLoadingLoanAmount loading = new DialogLoadingLoanAmount(context);
        loading.show();

        try {
            if (!UiUtils.isNetworkAvailable(context)) {
                loading.dismiss();
                DialogMessageLoanAmount dialogMessage = new DialogMessageLoanAmount(context, context.getResources().getString(R.string.dialogTitle_warning),
                        context.getString(R.string.alert_NoConnect), null);
                dialogMessage.show();
                return;
            }

            String custId = BusinessUtils.getCifCode(context);
            String ebToken = BusinessUtils.getToken(context);


            JSONObject jsonObject = new JSONObject();
            jsonObject.put("vcode", vcode);
            jsonObject.put("accountNo", accountNo);
            jsonObject.put("desiredDate", desiredDate);
            jsonObject.put("desiredMoneyValue", desiredMoneyValue);
            jsonObject.put("custId", custId);
            jsonObject.put("ebToken", ebToken);
            jsonObject.put("channelId", "MOB");

            String url = "https://gateway.example/external_nhs_vlp_loan/v1/api/vlploan/user/loan-interest-v2";
            Networking.callApiLoanAmount(context, url, jsonObject, new IEkyc() {
                @Override
                public void onSuccess(JSONObject data) {
                    try {
                        Utils.showLog("callApiLoanDetailsVerTwo", data.toString());
                        // The dialog is dismissed before the reply is parsed, so it closes even
                        // when parsing throws.
                        loading.dismiss();
                        ResponseLoanDetails model = new Gson().fromJson(data.toString(), ResponseLoanDetails.class);
                        if (checkTokenLoanAmount(LoanAmountApiService.this, model.status)) {
                            if (model.status.equals("0")) {
                                callback.onFinish(model);
                            } else {
                                callback.onShowDialogError(model);
                            }
                        }
                    } catch (Exception e) {
                        loading.dismiss();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    loading.dismiss();
                    callback.onError(error);
                    checkNetworkThree();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            loading.hide();
            callback.onError(null);
        }
    }
    //[End] separate loan interest payment

    //[Start] separate loan repayment
    public void callApiLoanAmountRepaymentOtp(final Context context, String vcode, String loanAccount,
                                              String otpCode, String otpReqId, String paymentAccount,
                                              Double repaymentAmount, final GetConfirmOtpListener callback) {
        // The repayment request takes the loan account, the payment account, the OTP pair and the
        // amount. Its failure handling matches the loan submission: replies are routed by status,
        // and transport errors take the delayed path.
        final DialogLoadingLoanAmount loading = new DialogLoadingLoanAmount(context);
        loading.show();

        try {
            if (!UiUtils.isNetworkAvailable(context)) {
                loading.dismiss();
                DialogMessage dialogMessage = new DialogMessage(context, context.getResources().getString(R.string.dialogTitle_warning),
                        context.getString(R.string.alert_NoConnect), null);
                dialogMessage.show();
                return;
            }

            String custId = BusinessUtils.getCifCode(context);
            String ebToken = BusinessUtils.getToken(context);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("vcode", vcode);
            jsonObject.put("custId", custId);
            jsonObject.put("ebToken", ebToken);
            jsonObject.put("channelId", "MOB");
            jsonObject.put("loanAccount", loanAccount);
            jsonObject.put("otpCode", otpCode);
            jsonObject.put("otpReqId", otpReqId);
            jsonObject.put("paymentAccount", paymentAccount);
            // The repayment amount is sent under the key "amount". A null value leaves the key
            // out, and NaN or infinity makes put throw into the JSONException catch.
            jsonObject.put("amount", repaymentAmount);

            String url = "https://gateway.example/external_nhs_vlp_loan/v1/api/vlploan/user/loan-repayment";
            Networking.callApiLoanAmount(context, url, jsonObject, new IEkyc() {
                @Override
                public void onSuccess(JSONObject data) {
                    try {
                        ResponseConfirmOtp model = new Gson().fromJson(data.toString(), ResponseConfirmOtp.class);
                        if (checkToken(LoanAmountApiService.this, model.status)) {
                            if (model.status.equals("0")) {
                                callback.onFinish(model);
                            } else {
                                callback.onShowDialogError(model);
                            }
                        }
                        loading.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        loading.dismiss();
                        callback.onError(new VolleyError(e));
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // As in callApiConfirmOtp, after 2000 ms an offline device gets onError with
                    // the original error. Otherwise DialogErrorLoanAmount appears and the listener
                    // gets no call.
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        boolean networkAvailable = UiUtils.isNetworkAvailable(context);
                        loading.dismiss();
                        if (!networkAvailable) {
                            callback.onError(error);
                        } else {
                            new DialogErrorLoanAmount((Activity) context).show();
                        }
                    },2 * 1000);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            loading.hide();
            callback.onError(null);
        }
    }
    //[End] separate loan repayment

    //[Start] separate loan back loan
    public void callApiLoanPayOffOTP(final Context context, String vcode, String loanAccount,
                                     String otpCode, String otpReqId, String paymentAccount, final GetConfirmOtpListener callback) {

        // Pay-off builds its body from a map. Unlike the submission and repayment calls, it passes
        // transport errors straight to onError without the two-second delay or the error dialog.
        final DialogLoadingLoanAmount loading = new DialogLoadingLoanAmount(context);
        loading.show();

        if (!UiUtils.isNetworkAvailable(context)) {
            loading.dismiss();
            DialogMessage dialogMessage = new DialogMessage(context, context.getResources().getString(R.string.dialogTitle_warning),
                    context.getString(R.string.alert_NoConnect), null);
            dialogMessage.show();
            return;
        }

        String custId = BusinessUtils.getCifCode(context);
        String ebToken = BusinessUtils.getToken(context);
        HashMap body = EncodingHelpers.createPairMap("vcode", vcode, "custId", custId);
        body.put("ebToken", ebToken);
        body.put("channelId", "MOB");
        body.put("loanAccount", loanAccount);
        body.put("otpCode", otpCode);
        body.put("otpReqId", otpReqId);
        body.put("paymentAccount", paymentAccount);

        String url = "https://gateway.example/external_nhs_vlp_loan/v1/api/vlploan/user/loan-payoff";
        // The pay-off request goes to the payoff endpoint. A reply that fails to parse is reported
        // as onError with the exception wrapped in a VolleyError.
        Networking.callApiLoanAmount(context, url, new JSONObject(body), new IEkyc() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    ResponseConfirmOtp model = new Gson().fromJson(data.toString(), ResponseConfirmOtp.class);
                    if (checkToken(LoanAmountApiService.this, model.status)) {
                        if (model.status.equals("0")) {
                            callback.onFinish(model);
                        } else {
                            callback.onShowDialogError(model);
                        }
                    }
                    loading.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    loading.dismiss();
                    callback.onError(new VolleyError(e));
                }
            }

            @Override
            public void onError(VolleyError error) {
                loading.dismiss();
                callback.onError(error);
            }
        });
    }
    //[End] separate loan back loan

    //[Start] separate check condition
    public interface GetCheckConditionListener {
        /**
         * onShowDialogErrorCondition is the fourth outcome and receives only status "16". Other
         * non-zero statuses except "1" still go to onShowDialogError.
         */
        void onFinish(ResponseCheckCondition model);
        void onShowDialogError(ResponseCheckCondition model);
        void onShowDialogErrorCondition(ResponseCheckCondition model);
        void onError(VolleyError error);
    }

    /**
     * The condition check sends the account number with vcode, and logs the endpoint and the
     * request body before sending.
     */
    public void callApiCheckCondition(final Context context, String vcode, String accountNo, final GetCheckConditionListener callback) {
        final DialogLoadingLoanAmount loading = new DialogLoadingLoanAmount(context);
        loading.show();

        if (!UiUtils.isNetworkAvailable(context)) {
            loading.dismiss();
            DialogMessage dialogMessage = new DialogMessage(context, context.getResources().getString(R.string.dialogTitle_warning),
                    context.getString(R.string.alert_NoConnect),null);
            dialogMessage.show();
            return;
        }
        String custId = BusinessUtils.getCifCode(context);
        String ebToken = BusinessUtils.getToken(context);
        HashMap body = EncodingHelpers.createPairMap("vcode", vcode, "custId", custId);
        body.put("ebToken", ebToken);
        body.put("channelId", "MOB");
        body.put("accountNo", accountNo);

        // The request object is built from body before the logging copy is made, so the JSON that
        // is sent still includes ebToken.
        final JSONObject jsonObject = new JSONObject(body);

        // The session token is left out of the logged request
        HashMap loggedBody = new HashMap(body);
        // new HashMap(body) copies the entries into a separate map, so removing the key here
        // leaves body, and the request already built from it, unchanged.
        loggedBody.remove("ebToken");

        Utils.showLog("callApiCheckCondition", "API :https://gateway.example/external_nhs_vlp_loan/v1/api/vlploan/user/check-condition");
        Utils.showLog("callApiCheckCondition", "Request :"+new JSONObject(loggedBody).toString());

        String url = "https://gateway.example/external_nhs_vlp_loan/v1/api/vlploan/user/check-condition";
        Networking.callApiLoanAmount(context, url, jsonObject, new IEkyc() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    Utils.showLog("callApiCheckCondition", response.toString());
                    ResponseCheckCondition model = new Gson().fromJson(response.toString(), ResponseCheckCondition.class);
                    if (checkToken(LoanAmountApiService.this, model.status)) {
                        if (model.status.equals("0")) {
                            callback.onFinish(model);
                        } else {
                            // Example: status "16" goes to onShowDialogErrorCondition, "5" goes to
                            // onShowDialogError, and "1" is stopped earlier by checkToken with no
                            // listener call.
                            if(model.status.equals("16")){
                                callback.onShowDialogErrorCondition(model);
                            }
                            else{
                                callback.onShowDialogError(model);
                            }
                        }
                    }
                    loading.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    loading.dismiss();
                }
            }

            @Override
            public void onError(VolleyError error) {
                Utils.showLog("callApiCheckCondition",error.toString());
                loading.dismiss();
                callback.onError(error);
            }
        });
    }
    //[End] separate check condition

    //[Start] separate recheck 15 age user
    public interface GetCheckAgeListener {
        void onFinish(ResponseCheckAge model);
        void onShowDialogError(ResponseCheckAge model);
        void onError(VolleyError error);
    }

    /**
     * The age check sends only the customer code, the token and the channel, with no vcode. It
     * uses the plain DialogLoading instead of the loan-amount variant.
     */
    public void callApiCheckFifteenAge(final Context context, final GetCheckAgeListener callback) {
        final DialogLoading loading = new DialogLoading(context);
        loading.show();

        if (!UiUtils.isNetworkAvailable(context)) {
            loading.dismiss();
            DialogMessage dialogMessage = new DialogMessage(context, context.getResources().getString(R.string.dialogTitle_warning),
                    context.getString(R.string.alert_NoConnect),null);
            dialogMessage.show();
            return;
        }
        String custId = BusinessUtils.getCifCode(context);
        String ebToken = BusinessUtils.getToken(context);
        HashMap body = EncodingHelpers.createPairMap("custId", custId, "ebToken", ebToken);
        body.put("channelId", "MOB");

        String url = "https://gateway.example/external_nhs_vlp_loan/v1/api/vlploan/user/age";
        Networking.callApiLoanAmount(context, url, new JSONObject(body), new IEkyc() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    ResponseCheckAge model = new Gson().fromJson(response.toString(), ResponseCheckAge.class);
                    if (checkToken(LoanAmountApiService.this, model.status)) {
                        if (model.status.equals("0")) {
                            callback.onFinish(model);
                        } else {
                            callback.onShowDialogError(model);
                        }
                    }
                    loading.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                loading.dismiss();
                callback.onError(error);
            }
        });
    }
    //[End] separate recheck 15 age user

    //[Start] get information loan amount
    public interface GetLoanAmountDetailsListener {
        void onFinish(ResponseLoanAmount model);

        void onShowDialogError(ResponseLoanAmount model);

        void onError(VolleyError error);
    }

    /**
     * accountNo comes before context in this parameter list, the reverse of the other calls, so
     * check the argument order when calling it.
     */
    public void callApiLoanAmountDetails(String accountNo, final Context context, final GetLoanAmountDetailsListener callback) {
        final DialogLoading loading = new DialogLoading(context);
        loading.show();

        if (!UiUtils.isNetworkAvailable(context)) {
            loading.dismiss();
            DialogMessage dialogMessage = new DialogMessage(context, context.getResources().getString(R.string.dialogTitle_warning),
                    context.getString(R.string.alert_NoConnect), null);
            dialogMessage.show();
            return;
        }
        String custId = BusinessUtils.getCifCode(context);
        String ebToken = BusinessUtils.getToken(context);
        // This body starts from custId and accountNo and carries no vcode. It is posted to the
        // loan-account-detail endpoint.
        HashMap body = EncodingHelpers.createPairMap("custId", custId, "accountNo", accountNo);
        body.put("ebToken", ebToken);
        body.put("channelId", "MOB");

        String url = "https://gateway.example/external_nhs_vlp_loan/v1/api/vlploan/user/loan-account-detail";
        Networking.callApiLoanAmount(context, url, new JSONObject(body), new IEkyc() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    ResponseLoanAmount model = new Gson().fromJson(response.toString(), ResponseLoanAmount.class);
                    if (checkToken(LoanAmountApiService.this, model.status)) {
                        if (model.status.equals("0")) {
                            callback.onFinish(model);
                        } else {
                            callback.onShowDialogError(model);
                        }
                    }
                    loading.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                loading.dismiss();
                callback.onError(error);
            }
        });
    }
    //[End] get information loan amount

    //[Start] get info passbook detail for loan amount
    public interface GetPassbookDetailsListener {
        void onFinish(ResponseSavingDetails model);

        void onShowDialogError(ResponseSavingDetails model);

        void onError(VolleyError error);
    }

    /**
     * This call posts to the same saving-account-detail endpoint as callApiPassbookDetails, but
     * without vcode and with DialogLoading. Both deliver ResponseSavingDetails through
     * GetPassbookDetailsListener.
     */
    public void callApiLoanAccountDetailVerTwo(final Context context, String accountNo, final GetPassbookDetailsListener callback) {
        final DialogLoading loading = new DialogLoading(context);
        loading.show();

        if (!UiUtils.isNetworkAvailable(context)) {
            loading.dismiss();
            DialogMessage dialogMessage = new DialogMessage(context, context.getResources().getString(R.string.dialogTitle_warning),
                    context.getString(R.string.alert_NoConnect), null);
            dialogMessage.show();
            return;
        }

        String custId = BusinessUtils.getCifCode(context);
        String ebToken = BusinessUtils.getToken(context);
        // The request keys here are accountNo, custId, ebToken and channelId. No vcode is sent.
        HashMap body = EncodingHelpers.createPairMap("accountNo", accountNo, "custId", custId);
        body.put("ebToken", ebToken);
        body.put("channelId", "MOB");

        String url = "https://gateway.example/external_nhs_vlp_loan/v1/api/vlploan/user/saving-account-detail";
        Networking.callApiLoanAmount(context, url, new JSONObject(body), new IEkyc() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    ResponseSavingDetails model = new Gson().fromJson(response.toString(), ResponseSavingDetails.class);
                    if (checkToken(LoanAmountApiService.this, model.status)) {
                        if (model.status.equals("0")) {
                            callback.onFinish(model);
                        } else {
                            callback.onShowDialogError(model);
                        }
                    }
                    loading.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                loading.dismiss();
                callback.onError(error);
            }
        });
    }

    /**
     * This variant sends vcode along with the account number and logs the request without the
     * token and the reply before parsing.
     */
    public void callApiPassbookDetails(final Context context, String vcode, final String accountNo, final GetPassbookDetailsListener callback) {
        final DialogLoadingLoanAmount loading = new DialogLoadingLoanAmount(context);
        loading.show();

        if (!UiUtils.isNetworkAvailable(context)) {
            loading.dismiss();
            DialogMessage dialogMessage = new DialogMessage(context, context.getResources().getString(R.string.dialogTitle_warning),
                    context.getString(R.string.alert_NoConnect), null);
            dialogMessage.show();
            return;
        }

        String custId = BusinessUtils.getCifCode(context);
        String ebToken = BusinessUtils.getToken(context);
        HashMap body = EncodingHelpers.createPairMap("vcode", vcode, "accountNo", accountNo);
        body.put("custId", custId);
        body.put("ebToken", ebToken);
        body.put("channelId", "MOB");

        // The session token is left out of the logged request
        HashMap loggedBody = new HashMap(body);
        loggedBody.remove("ebToken");
        Utils.showLog("callApiPassbookDetails", "Request : "+ new JSONObject(loggedBody).toString());

        String url = "https://gateway.example/external_nhs_vlp_loan/v1/api/vlploan/user/saving-account-detail";
        Networking.callApiLoanAmount(context, url, new JSONObject(body), new IEkyc() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    Utils.showLog("callApiPassbookDetails", data.toString());
                    // Dismissing before parsing means the dialog closes even when the reply cannot
                    // be parsed or the listener throws.
                    loading.dismiss();
                    ResponseSavingDetails model = new Gson().fromJson(data.toString(), ResponseSavingDetails.class);
                    if (checkToken(LoanAmountApiService.this, model.status)) {
                        if (model.status.equals("0")) {
                            callback.onFinish(model);
                        } else {
                            callback.onShowDialogError(model);
                        }
                    }
                } catch (Exception e) {
                    loading.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                loading.dismiss();
                callback.onError(error);
            }
        });
    }
    //[END] get info passbook detail for loan amount

    //[Start] get list drop passbook for loan amount
    public interface GetPassbookListDropListener {
        void onFinish(ResponseListSaving model);

        void onShowDialogError(ResponseListSaving model);

        void onError(VolleyError error);
    }

    /**
     * The drop-down list request sends only vcode, the customer code, the token and the channel.
     * Its reply is parsed as ResponseListSaving.
     */
    public void callApiPassbookListDrop(final Context context, String vcode, final GetPassbookListDropListener callback) {
        final DialogLoadingLoanAmount loading = new DialogLoadingLoanAmount(context);
        loading.show();

        if (!UiUtils.isNetworkAvailable(context)) {
            loading.dismiss();
            DialogMessage dialogMessage = new DialogMessage(context, context.getResources().getString(R.string.dialogTitle_warning),
                    context.getString(R.string.alert_NoConnect), null);
            dialogMessage.show();
            return;
        }

        String custId = BusinessUtils.getCifCode(context);
        String ebToken = BusinessUtils.getToken(context);
        HashMap body = EncodingHelpers.createPairMap("vcode", vcode, "custId", custId);
        body.put("ebToken", ebToken);
        body.put("channelId", "MOB");

        // The session token is left out of the logged request
        HashMap loggedBody = new HashMap(body);
        loggedBody.remove("ebToken");

        // These log lines and the reply log below use the tag callApiLoanAmount, not this method's
        // name, so filter on that tag when tracing this request.
        Utils.showLog("callApiLoanAmount","API :https://gateway.example/external_nhs_vlp_loan/v1/api/vlploan/user/saving-accounts");
        Utils.showLog("callApiLoanAmount","Request :" + new JSONObject(loggedBody).toString());

        String url = "https://gateway.example/external_nhs_vlp_loan/v1/api/vlploan/user/saving-accounts";
        Networking.callApiLoanAmount(context, url, new JSONObject(body), new IEkyc() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    Utils.showLog("callApiLoanAmount", response.toString());
                    ResponseListSaving model = new Gson().fromJson(response.toString(), ResponseListSaving.class);
                    if (checkToken(LoanAmountApiService.this, model.status)) {
                        if (model.status.equals("0")) {
                            callback.onFinish(model);
                        } else {
                            callback.onShowDialogError(model);
                        }
                    }
                    loading.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                loading.dismiss();
                callback.onError(error);
            }
        });
    }
    //[End] get list drop passbook for loan amount

    //[Start] separate loan amount with tide
    public interface GetListLoanAmountWithPassBookListener {
        void onFinish(ResponseLoanAmountWithPassBook model);

        void onShowDialogError(ResponseLoanAmountWithPassBook model);

        void onError(VolleyError error);
    }

    /**
     * The reply type and listener are shared with callApiFinalizationOfPassbook below, so a change
     * to ResponseLoanAmountWithPassBook affects both calls.
     */
    public void callApiListWithPassBook(final Context context, String vcode, String accountNo, final GetListLoanAmountWithPassBookListener callback) {

        final DialogLoadingLoanAmount loading = new DialogLoadingLoanAmount(context);
        loading.show();

        if (!UiUtils.isNetworkAvailable(context)) {
            loading.dismiss();
            DialogMessage dialogMessage = new DialogMessage(context, context.getResources().getString(R.string.dialogTitle_warning),
                    context.getString(R.string.alert_NoConnect), null);
            dialogMessage.show();
            return;
        }

        String custId = BusinessUtils.getCifCode(context);
        String ebToken = BusinessUtils.getToken(context);
        HashMap body = EncodingHelpers.createPairMap("vcode", vcode, "custId", custId);
        body.put("ebToken", ebToken);
        body.put("channelId", "MOB");
        body.put("accountNo", accountNo);

        // This request sends the account number with vcode to the loan-list-of-tide endpoint and
        // routes the reply by status.
        String url = "https://gateway.example/external_nhs_vlp_loan/v1/api/vlploan/user/loan-list-of-tide";
        Networking.callApiLoanAmount(context, url, new JSONObject(body), new IEkyc() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    ResponseLoanAmountWithPassBook model = new Gson().fromJson(response.toString(), ResponseLoanAmountWithPassBook.class);
                    if (checkToken(LoanAmountApiService.this, model.status)) {
                        if (model.status.equals("0")) {
                            callback.onFinish(model);
                        } else {
                            callback.onShowDialogError(model);
                        }
                    }
                    loading.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                loading.dismiss();
                callback.onError(error);
            }
        });
    }
    //[End] separate loan amount with tide

    //call API finalizing tide to close loans
    public void callApiFinalizationOfPassbook(final Context context, String vcode, String loanAcctNumber,
                                              String casaAcctNumber, String tideNo, String otpReqId,
                                              String otpCode, final GetListLoanAmountWithPassBookListener callback) {
        // The finalization request combines the loan account, the payment account, the tide number
        // and the OTP pair. A parse failure reaches the listener as onError with the exception
        // wrapped in a VolleyError.
        final DialogLoadingLoanAmount loading = new DialogLoadingLoanAmount(context);
        loading.show();

        if (!UiUtils.isNetworkAvailable(context)) {
            loading.dismiss();
            DialogMessage dialogMessage = new DialogMessage(context, context.getResources().getString(R.string.dialogTitle_warning),
                    context.getString(R.string.alert_NoConnect), null);
            dialogMessage.show();
            return;
        }

        String custId = BusinessUtils.getCifCode(context);
        String ebToken = BusinessUtils.getToken(context);
        HashMap body = EncodingHelpers.createPairMap("vcode", vcode, "custId", custId);
        body.put("ebToken", ebToken);
        body.put("channelId", "MOB");
        // These keys differ from the other calls: loanAcctNumber and casaAcctNumber, not
        // loanAccount and paymentAccount.
        body.put("loanAcctNumber", loanAcctNumber);
        body.put("casaAcctNumber", casaAcctNumber);
        body.put("tideNo", tideNo);
        body.put("otpReqId", otpReqId);
        body.put("otpCode", otpCode);

        String url = "https://gateway.example/external_nhs_vlp_loan/v1/api/vlploan/user/finalizing-tide-to-close-loans";
        Networking.callApiLoanAmount(context, url, new JSONObject(body), new IEkyc() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    ResponseLoanAmountWithPassBook model = new Gson().fromJson(response.toString(), ResponseLoanAmountWithPassBook.class);
                    if (checkToken(LoanAmountApiService.this, model.status)) {
                        if (model.status.equals("0")) {
                            callback.onFinish(model);
                        } else {
                            callback.onShowDialogError(model);
                        }
                    }
                    loading.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    loading.dismiss();
                    callback.onError(new VolleyError(e));
                }
            }

            @Override
            public void onError(VolleyError error) {
                loading.dismiss();
                callback.onError(error);
            }
        });
    }

    //[Start] separate loan change roll number
    public void callChangeRoll(final Context context, String vcode, String tideNo, final GetConfirmOtpListener callback) {
        // The roll-change, cancel and change-branch calls all send tideNo, parse their replies as
        // ResponseConfirmOtp and report through GetConfirmOtpListener. Only the endpoint and, for
        // change-branch, posCode differ.
        final DialogLoadingLoanAmount loading = new DialogLoadingLoanAmount(context);
        loading.show();

        if (!UiUtils.isNetworkAvailable(context)) {
            loading.dismiss();
            DialogMessage dialogMessage = new DialogMessage(context, context.getResources().getString(R.string.dialogTitle_warning),
                    context.getString(R.string.alert_NoConnect), null);
            dialogMessage.show();
            return;
        }
        String custId = BusinessUtils.getCifCode(context);
        String ebToken = BusinessUtils.getToken(context);

        HashMap body = EncodingHelpers.createPairMap("vcode", vcode, "custId", custId);
        body.put("ebToken", ebToken);
        body.put("channelId", "MOB");
        body.put("tideNo", tideNo);

        String url = "https://gateway.example/external_nhs_vlp_loan/v1/api/vlploan/user/loan-change-roll";
        Networking.callApiLoanAmount(context, url, new JSONObject(body), new IEkyc() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    ResponseConfirmOtp model = new Gson().fromJson(response.toString(), ResponseConfirmOtp.class);
                    if (checkToken(LoanAmountApiService.this, model.status)) {
                        if (model.status.equals("0")) {
                            callback.onFinish(model);
                        } else {
                            callback.onShowDialogError(model);
                        }
                    }
                    loading.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                loading.dismiss();
                callback.onError(error);
            }
        });
    }
    //[End] separate loan change roll number

    //[Start] separate loan cancel
    public void callApiCancelLoanAmount(final Context context, String vcode, String tideNo, final GetConfirmOtpListener callback) {
        // The cancel request has the same body as callChangeRoll and goes to the loan-cancel
        // endpoint.
        final DialogLoadingLoanAmount loading = new DialogLoadingLoanAmount(context);
        loading.show();

        if (!UiUtils.isNetworkAvailable(context)) {
            loading.dismiss();
            DialogMessage dialogMessage = new DialogMessage(context, context.getResources().getString(R.string.dialogTitle_warning),
                    context.getString(R.string.alert_NoConnect), null);
            dialogMessage.show();
            return;
        }
        String custId = BusinessUtils.getCifCode(context);
        String ebToken = BusinessUtils.getToken(context);

        HashMap body = EncodingHelpers.createPairMap("vcode", vcode, "custId", custId);
        body.put("ebToken", ebToken);
        body.put("channelId", "MOB");
        body.put("tideNo", tideNo);

        String url = "https://gateway.example/external_nhs_vlp_loan/v1/api/vlploan/user/loan-cancel";
        Networking.callApiLoanAmount(context, url, new JSONObject(body), new IEkyc() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    ResponseConfirmOtp model = new Gson().fromJson(response.toString(), ResponseConfirmOtp.class);
                    if (checkToken(LoanAmountApiService.this, model.status)) {
                        if (model.status.equals("0")) {
                            callback.onFinish(model);
                        } else {
                            callback.onShowDialogError(model);
                        }
                    }
                    loading.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                loading.dismiss();
                callback.onError(error);
            }
        });
    }
    //[End] separate loan cancel

    //[Start] separate loan change branch
    public void callApiChangeBranch(final Context context, String vcode, String tideNo, String posCode, final GetConfirmOtpListener callback) {
        // The change-branch request adds posCode to the tide body. A parse failure reaches the
        // listener as onError with the exception wrapped in a VolleyError.
        final DialogLoadingLoanAmount loading = new DialogLoadingLoanAmount(context);
        loading.show();

        if (!UiUtils.isNetworkAvailable(context)) {
            loading.dismiss();
            DialogMessage dialogMessage = new DialogMessage(context, context.getResources().getString(R.string.dialogTitle_warning),
                    context.getString(R.string.alert_NoConnect), null);
            dialogMessage.show();
            return;
        }
        String custId = BusinessUtils.getCifCode(context);
        String ebToken = BusinessUtils.getToken(context);

        HashMap body = EncodingHelpers.createPairMap("vcode", vcode, "custId", custId);
        body.put("ebToken", ebToken);
        body.put("channelId", "MOB");
        body.put("tideNo", tideNo);
        // posCode is passed through as given. The same key name is used in the v2 loan submission
        // body.
        body.put("posCode", posCode);

        String url = "https://gateway.example/external_nhs_vlp_loan/v1/api/vlploan/user/loan-change-pos";
        Networking.callApiLoanAmount(context, url, new JSONObject(body), new IEkyc() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    ResponseConfirmOtp model = new Gson().fromJson(response.toString(), ResponseConfirmOtp.class);
                    if (checkToken(LoanAmountApiService.this, model.status)) {
                        if (model.status.equals("0")) {
                            callback.onFinish(model);
                        } else {
                            callback.onShowDialogError(model);
                        }
                    }
                    loading.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    loading.dismiss();
                    callback.onError(new VolleyError(e));
                }
            }

            @Override
            public void onError(VolleyError error) {
                loading.dismiss();
                callback.onError(error);
            }
        });
    }
    //[End] separate loan change branch

    //[Start] separate loan check info user
    public void checkCustomerVerify(Context context, final IResponseListener<LoanResponse> callback) {
        // This call has no connectivity check, and its body holds only the customer code nested
        // under customer.cifNo, with no token or channel. It reports through IResponseListener's
        // onSuccess and onFail rather than a three-way listener.
        try {
            final DialogLoadingLoanAmount loading = new DialogLoadingLoanAmount(context);
            loading.show();

            String custId = BusinessUtils.getCifCode(context);
            JSONObject body = new JSONObject();
            // JSONObject.put returns the same object, so the nested customer object is built and
            // filled inline.
            body.put("customer", new JSONObject()
                    .put("cifNo", custId));

            String url = "https://gateway.example/external_nhs_corebanking/v1/api/corebanking/v2/customer-verify";
            Networking.callApiLoanAmount(context, url, body, new IEkyc() {
                @Override
                public void onSuccess(JSONObject data) {
                    try {
                        LoanResponse model = new Gson().fromJson(data.toString(), LoanResponse.class);
                        // Status is read from model.status.status, a nested object unlike the flat
                        // status of the other models. A reply without that object throws
                        // NullPointerException into the catch, which reports onFail(null).
                        if (checkToken(LoanAmountApiService.this, model.status.status)) {
                            if (model.status.status.equals("0")) {
                                callback.onSuccess(model);
                            } else {
                                callback.onFail(null);
                            }
                        }
                        loading.dismiss();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        callback.onFail(null);
                        loading.dismiss();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // Volley failures reach onFail with the error object. Every other failure path
                    // in this method passes null.
                    callback.onFail(error);
                    loading.dismiss();
                }
            });
        } catch (Exception e) {
            callback.onFail(null);
        }
    }
    //[End] separate loan check info user

    //[Start] info open overdraft
    public interface GetOdOpenInfo {
        /**
         * Neither getOdOpenInfo nor getLoanOpenInfo calls onShowDialogError. A non-zero status
         * other than "1" is reported as onError(null).
         */
        void onFinish(OdOpenInfo model);
        void onShowDialogError(OdOpenInfo model);
        void onError(VolleyError error);
    }

    /**
     * This method posts through Networking.callApiPostNHS instead of callApiLoanAmount, shows no
     * loading dialog, and sends the customer code under the key cif.
     */
    public void getOdOpenInfo(Context context, final GetOdOpenInfo callback) {
        try {
            if (!UiUtils.isNetworkAvailable(context)) {
                DialogMessage dialogMessage = new DialogMessage(context, context.getResources().getString(R.string.dialogTitle_warning),
                        context.getString(R.string.alert_NoConnect), null);
                dialogMessage.show();
                return;
            }

            String custId = BusinessUtils.getCifCode(context);
            String ebToken = BusinessUtils.getToken(context);
            JSONObject body = new JSONObject();
            body.put("channelId", "MOB");
            body.put("ebToken", ebToken);
            body.put("cif", custId);

            String url = "https://gateway.example/external_nhs_overdraft/v1/api/ebankuser/overdraft/v2/opening-info";
            Networking.callApiPostNHS(context, url, body, new IEkyc() {
                @Override
                public void onSuccess(JSONObject data) {
                    try {
                        OdOpenInfo model = new Gson().fromJson(data.toString(), OdOpenInfo.class);
                        if (checkToken(LoanAmountApiService.this, model.status)) {
                            // Example: status "0" calls onFinish, "3" calls onError(null), and "1"
                            // shows the invalid-token dialog with no listener call.
                            if (model.status.equals("0")) {
                                callback.onFinish(model);
                            } else {
                                callback.onError(null);
                            }
                        }
                    } catch (Exception ex) {
                        callback.onError(null);
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    callback.onError(error);
                }
            });
        } catch (Exception e) {
            callback.onError(null);
        }
    }

    /**
     * This method uses the same endpoint, body and handling as getOdOpenInfo but skips the
     * connectivity check. When offline, the request is still handed to Networking and any failure
     * returns through onError.
     */
    public void getLoanOpenInfo(Context context, final GetOdOpenInfo callback) {
        try {
            String custId = BusinessUtils.getCifCode(context);
            String ebToken = BusinessUtils.getToken(context);
            JSONObject body = new JSONObject();
            body.put("channelId", "MOB");
            body.put("ebToken", ebToken);
            body.put("cif", custId);

            String url = "https://gateway.example/external_nhs_overdraft/v1/api/ebankuser/overdraft/v2/opening-info";
            Networking.callApiPostNHS(context, url, body, new IEkyc() {
                @Override
                public void onSuccess(JSONObject data) {
                    try {
                        OdOpenInfo model = new Gson().fromJson(data.toString(), OdOpenInfo.class);
                        if (checkToken(LoanAmountApiService.this, model.status)) {
                            if (model.status.equals("0")) {
                                callback.onFinish(model);
                            } else {
                                callback.onError(null);
                            }
                        }
                    } catch (Exception ex) {
                        callback.onError(null);
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    callback.onError(error);
                }
            });
        } catch (Exception e) {
            callback.onError(null);
        }
    }
    //[End] info open overdraft

    private boolean isTokenValid(String status) {
        // Only status "1" is treated as an invalid token. For it, the method shows the message on
        // the service's context and returns false, so the calling handler runs neither listener
        // method. A null status throws NullPointerException here.
        if (status.equalsIgnoreCase("1")) {
            DialogMessage dialogMessage = new DialogMessage(context, "Example Bank",
                    context.getString(R.string.transferConfirmDialog_txtErrInvalidToken),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // NEW_TASK together with CLEAR_TASK starts Login in a fresh task and
                            // removes the existing activities. The current Activity is then
                            // finished as well.
                            Intent intent = new Intent(context, Login.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                            ((Activity) context).finish();
                        }
                    });
            dialogMessage.show();
            return false;
        }
        return true;
    }

    /**
     * This mirrors isTokenValid with DialogMessageLoanAmount. Only the two loan-details calls
     * reach it, through checkTokenLoanAmount.
     */
    private boolean isTokenValidLoanAmount(String status) {
        if (status.equalsIgnoreCase("1")) {
            DialogMessageLoanAmount dialogMessage = new DialogMessageLoanAmount(context, "Example Bank",
                    context.getString(R.string.transferConfirmDialog_txtErrInvalidToken),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, Login.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                            ((Activity) context).finish();
                        }
                    });
            dialogMessage.show();
            return false;
        }
        return true;
    }


    /**
     * Shows the plain no-connection dialog on the service's constructor context when offline and
     * does nothing otherwise.
     */
    public void checkNetwork() {
        if (!UiUtils.isNetworkAvailable(context)) {
            DialogMessage dialogMessage = new DialogMessage(context, context.getResources().getString(R.string.dialogTitle_warning),
                    context.getString(R.string.alert_NoConnect),null);
            dialogMessage.show();
        }
    }

    /**
     * Performs the same check as checkNetwork using DialogMessageLoanAmount. The loan-details
     * error handlers call it after notifying the listener.
     */
    public void checkNetworkThree() {
        if (!UiUtils.isNetworkAvailable(context)) {
            DialogMessageLoanAmount dialogMessage = new DialogMessageLoanAmount(context, context.getResources().getString(R.string.dialogTitle_warning),
                    context.getString(R.string.alert_NoConnect),null);
            dialogMessage.show();
        }
    }

    //[Start] separate api check status od product
    public class GetPromoInfoResponse implements Serializable {
        public String approvalType;
        public Integer checkTouchPoint;
        public String cifNo;
        public Double creApprovalLimit;
        public Double creApprovalLimitMin;
        public Double odApprovalLimit;
        public Double odApprovalLimitMin;
        /**
         * odInterestRate is a primitive double, so a value missing from the reply reads as 0.0,
         * while the neighbouring boxed fields read as null.
         */
        public double odInterestRate;
        public String odProductCode;
        public Double totalApprovalLimit;
    }

    public class OpeningInfo implements Serializable {
        /**
         * Every field is a String, including the dates and the rate, so any parsing or formatting
         * of them happens wherever the model is used.
         */
        public String cif;
        public String clientAddress;
        public String clientEmail;
        public String clientName;
        public String clientPhone;
        public String endDate;
        public String idCardAddress;
        public String idCardDate;
        public String idCardNumber;
        public String rate;
        public String startDate;
    }

    public class OdOpenIntro implements Serializable {
        public PromoProperties content;
        public PromoProperties title;
    }

    /**
     * OdOpenInfo is the reply model for both open-info calls. Its status field drives their
     * routing, and the error field is never passed on by them.
     */
    public class OdOpenInfo implements Serializable {
        public String status;
        public GetPromoInfoResponse getPromoInfoResponse;
        public OpeningInfo openingInfo;
        public List<String> detailLink;
        public String openingLink;
        public OdOpenIntro intro;
        public String error;
    }
    //[End] separate api check status od product

    //[Start] loan amount list response
    public class StatusDetail implements Serializable{
        @SerializedName("respCode")
        public String respCode;
        @SerializedName("respDescVn")
        public String respDescVn;
        @SerializedName("respDescEn")
        public String respDescEn;
    }

    /**
     * LoanAmountListResponse is the reply model for callApiLoanAmountVerTwo. status drives the
     * routing, and data holds the LoanAmountResponse payload.
     */
    public class LoanAmountListResponse implements Serializable{
        @SerializedName("messageId")
        public String messageId;
        @SerializedName("statusDetail")
        public StatusDetail statusDetail;
        @SerializedName("data")
        public LoanAmountResponse data;
        @SerializedName("status")
        public String status;
        @SerializedName("error")
        public String error;
    }
    //[End] loan amount list response

    public static boolean checkToken(LoanAmountApiService service, String status){
        // This static helper is called from the anonymous callbacks with
        // LoanAmountApiService.this. It forwards to the private instance check, so the dialog uses
        // that service's constructor context.
        return service.isTokenValid(status);
    }

    /**
     * This helper does the same forwarding for the loan-amount dialog variant. Only the
     * loan-details handlers use it.
     */
    public static boolean checkTokenLoanAmount(LoanAmountApiService service, String status){
        return service.isTokenValidLoanAmount(status);
    }
}
