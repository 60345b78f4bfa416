/*
 * Wraps the promotion and source-account back-end calls for screens that hold an Android Context.
 * The JSON endpoints post a JSONObject body through Networking.callApiPostNHS, often with the
 * customer CIF code and token from BusinessUtils, and parsed replies reach callers through the
 * listener interfaces. The command-string requests run as QueryAsyncTask subclasses: onPreExecute
 * shows a loading dialog, the base class does the background work, and onPostExecute loads the
 * reply into the inherited message with putToHash and branches on its ERR_CODE value. Most
 * failures are caught and only printed, so a caller may get no callback at all.
 */
package vn.cyrorel.mbanking.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.Utils;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.ekyc.IEkyc;
import vn.cyrorel.mbanking.activity.ekyc.Networking;
import vn.cyrorel.mbanking.dialog.DialogError;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.fragment.utils.ParseToJSONUtil;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.GetNotifyDetailResponse;
import vn.cyrorel.mbanking.model.PreApprovalResponse;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

/**
 * Holds one Context and builds each request from it; none of these methods blocks, and results
 * arrive only through the listeners passed in.
 */
public class PromoController {
    /**
     * Used for resources, for BusinessUtils lookups, for the network calls and as the owner of any
     * dialog shown, so it should be a live screen context.
     */
    public final Context context;

    public PromoController(Context context) {
        this.context = context;
    }

    /**
     * Only warns the user: it returns nothing and does not stop the caller from going on with a
     * request while offline.
     */
    public void checkNetwork() {
        Context context = this.context;
        if (!UiUtils.isNetworkAvailable(context)) {
            new DialogMessage(context, context.getResources().getString(R.string.dialogTitle_warning),
                    context.getString(R.string.alert_NoConnect), null).show();
        }
    }

    /**
     * Posts notifyId and refId, then parses the whole reply into GetNotifyDetailResponse before
     * handing it to onFinish; network errors go straight to onError.
     */
    public void getNotifyDetail(String notifyId, String refId, GetNotifyDetailListener notifyDetailListener) {
        Context context = this.context;
        try {
            String url = "https://apigw.bank.example/external_nhs4_ebanking/v1/api/ebankuser/promo/notify-detail";
            JSONObject request = new JSONObject();
            request.put("notifyId", notifyId);
            request.put("refId", refId);

            Networking.callApiPostNHS(context, url, request, new IEkyc() {
                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        GetNotifyDetailResponse preApprovalResponse = ParseToJSONUtil.convertJsonToObject(response.toString(), GetNotifyDetailResponse.class);
                        notifyDetailListener.onFinish(preApprovalResponse);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    notifyDetailListener.onError(error);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request with the stored token included.
     */
    public void getPromoDetail(GetDetailListener promoListener) {
        getPromoDetail(promoListener, true);
    }

    /**
     * The getToken flag lets a caller ask for the approval info without sending the session token;
     * the CIF code is sent either way.
     */
    public void getPromoDetail(GetDetailListener promoListener, Boolean getToken) {
        Context context = this.context;
        try {
            String url = "https://apigw.bank.example/external_nhs4_ebanking/v1/api/ebankuser/promo/v2/getApprovalInfo/v2";
            String cifCode = BusinessUtils.getCifCode(context);
            String ebToken = BusinessUtils.getToken(context);
            // Android's JSONObject.put drops a key whose value is null, so with getToken false the
            // body carries no ebToken field at all.
            if (!getToken) {
                ebToken = null;
            }
            JSONObject request = new JSONObject();
            request.put("custId", cifCode);
            request.put("ebToken", ebToken);
            request.put("channelId", "MOB");

            Networking.callApiPostNHS(context, url, request, new IEkyc() {
                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        // Logs the raw reply before parsing, so the log shows the payload even
                        // when parsing then fails.
                        Utils.showLog("Response", response.toString());
                        PreApprovalResponse preApprovalResponse = ParseToJSONUtil.convertJsonToObject(response.toString(), PreApprovalResponse.class);
                        promoListener.onFinish(preApprovalResponse);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    promoListener.onError(error);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the given id as refId together with the CIF code, the token and the fixed MOB channel;
     * only onError ever reaches the listener.
     */
    public void getUserJourneyInfo(String id, GetDetailListener promoListener) {
        Context context = this.context;
        try {
            String url = "https://apigw.bank.example/external_nhs4_ebanking/v1/api/ebankuser/promo/get-user-journey-info";
            String cifCode = BusinessUtils.getCifCode(context);
            String ebToken = BusinessUtils.getToken(context);
            JSONObject request = new JSONObject();
            request.put("refId", id);
            request.put("custId", cifCode);
            request.put("ebToken", ebToken);
            request.put("channelId", "MOB");

            Networking.callApiPostNHS(context, url, request, new IEkyc() {
                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        // The parsed response is not delivered to the listener
                        Gson gson = new Gson();
                        PreApprovalResponse preApprovalResponse = gson.fromJson(response.toString(), PreApprovalResponse.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    promoListener.onError(error);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fire-and-forget: the reply is discarded because SetIsReadNotiWorker adds nothing to the base
     * class's post-execute step, and no listener is involved.
     */
    public void setIsReadPromoNotification(String newsId, String parentId) {
        Context context = this.context;
        try {
            String cifCode = BusinessUtils.getCifCode(context);
            String ebToken = BusinessUtils.getToken(context);
            String parent_id = parentId;
            String news_id = newsId;
            // Builds a pipe-separated list of KEY#value pairs; for example CIF 123, token abc,
            // news 5 and parent 1 give
            // CMD#SET_UNREAD_NEWS|CIF_NO#123|TOKEN#abc|NEWS_ID#5|PARENT_ID#1. String.format writes
            // a null argument as the text null.
            String command = String.format("CMD#SET_UNREAD_NEWS|CIF_NO#%s|TOKEN#%s|NEWS_ID#%s|PARENT_ID#%s", cifCode, ebToken, news_id, parent_id);
            // Runs on the application's shared gPool executor instead of AsyncTask's default one,
            // so it can run at the same time as other tasks on that pool.
            new SetIsReadNotiWorker(context, "").executeOnExecutor(SHBApplication.getInstance().gPool, command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback for getNotifyDetail; onFinish gets the parsed reply and onError gets the Volley
     * failure.
     */
    public interface GetNotifyDetailListener {
        void onFinish(GetNotifyDetailResponse response);

        void onError(VolleyError error);
    }

    /**
     * Callback shared by both getPromoDetail overloads and getUserJourneyInfo.
     */
    public interface GetDetailListener {
        void onFinish(PreApprovalResponse response);

        void onError(VolleyError error);
    }

    /**
     * Receives the source-account list after ERR_CODE 00; nothing calls it on failure or on the
     * token-expired branch.
     */
    public interface GetAccountDetailListener {
        void onFinish(ArrayList<AccountInfo> accounts);
    }

    /**
     * Loads the customer's accounts and, unlike GetSourceAccountWorker, keeps every record and
     * fills AccountName from column 2.
     */
    public static class GetSourceAccountWorkerDisbursement extends QueryAsyncTask {
        /**
         * Built in the constructor so onPreExecute can show it and onPostExecute can dismiss the
         * same instance.
         */
        public final DialogLoading loadingDialog;
        public final GetAccountDetailListener accountListener;

        public GetSourceAccountWorkerDisbursement(Context context, String msg, GetAccountDetailListener listener) {
            super(context, msg, true);
            this.accountListener = listener;
            this.loadingDialog = new DialogLoading(context);
        }

        /**
         * NEW_TASK with CLEAR_TASK starts Login in a fresh task and removes the activities of the
         * old one; the cast means the context given to the worker must be an Activity.
         */
        private void redirectToLogin(View v) {
            Context context = this.context;
            Intent i = new Intent(context, Login.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(i);

            Activity activity = (Activity) context;
            activity.finish();
        }

        /**
         * Reads the RECORD table row by row, mapping columns 0 to 4 to number, currency, name,
         * balance and available balance. The try wraps the whole loop, so a bad row ends parsing:
         * with three rows where row 1 has a non-numeric balance, only row 0 is returned.
         */
        public final ArrayList<AccountInfo> parseAccounts(SHBMessage message) {
            ArrayList<AccountInfo> accounts = new ArrayList<>();
            try {
                String record = "RECORD";
                int numRecord = message.getLengthRowForRecord(record);
                for (int i = 0; i < numRecord; i++) {
                    AccountInfo accountInfo = new AccountInfo();

                    accountInfo.AccountNo = message.getValueForRecord(record, i, 0);
                    accountInfo.Currency = message.getValueForRecord(record, i, 1);
                    accountInfo.AccountName = message.getValueForRecord(record, i, 2);

                    // Double.parseDouble throws on text such as 1,000 or on null, which triggers
                    // the early stop described above.
                    double balance = Double.parseDouble(message.getValueForRecord(record, i, 3));
                    accountInfo.Balance = balance;

                    double availBalance = Double.parseDouble(message.getValueForRecord(record, i, 4));
                    accountInfo.AvaiBalance = availBalance;

                    accounts.add(accountInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return accounts;
        }

        @Override
        public final void onPostExecute(Object result) {
            // The base class gets the result as a String, so result must be a String or null; this
            // cast sits outside the try.
            super.onPostExecute((String) result);

            Context context = this.context;
            try {
                Utils.showLog("GetSourceAccountWorkerDisbursement", "Res: " + result);
                // Connectivity is checked only after the task has finished; when offline, any
                // reply is dropped and only the warning is shown.
                if (!UiUtils.isNetworkAvailable(context)) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    new DialogMessage(context, context.getResources().getString(R.string.dialogTitle_warning),
                            context.getString(R.string.alert_NoConnect), null).show();
                    return;
                }


                // Only null is skipped; an empty result has no ERR_CODE and gets the error
                // dialog below, as the other account worker does.
                if (result != null) {
                    message.putToHash((String) result);

                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }

                    // On 00 the list is passed to arrangeSourceAccount first, and the listener
                    // then receives that same list object.
                    if (message.getValue("ERR_CODE").equals("00")) {
                        ArrayList<AccountInfo> accounts = parseAccounts(message);
                        BusinessUtils.arrangeSourceAccount(context, accounts);
                        accountListener.onFinish(accounts);
                    } else if (message.getValue("ERR_CODE").equals("77")) {
                        // The dialog's click handler calls redirectToLogin, which sends the user
                        // back to the Login screen.
                        new DialogMessage(context,
                                "Bank",
                                context.getString(R.string.transferConfirmDialog_txtErrInvalidToken),
                                v -> redirectToLogin(v)).show();
                    } else {
                        // Any other code shows the generic error dialog, and closing it finishes
                        // the calling Activity, so the screen closes along with the dialog.
                        Dialog dialogMsg = new DialogError((Activity) context);
                        dialogMsg.show();
                        dialogMsg.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                ((Activity) context).finish();
                            }
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            try {
                // A failure while showing is only printed, so the background work still starts
                // without a visible loading dialog.
                loadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public String doInBackground(String... params) {
            // Adds nothing to the base class; the request text given to the constructor is
            // processed there.
            return super.doInBackground(params);
        }
    }

    /**
     * Same request flow as the disbursement worker, but column 2 goes into TxDesc instead of
     * AccountName, and some records are filtered out of the list.
     */
    public static class GetSourceAccountWorker extends QueryAsyncTask {
        public final DialogLoading loadingDialog;
        public final GetAccountDetailListener accountListener;

        public GetSourceAccountWorker(Context context, String msg, GetAccountDetailListener listener) {
            super(context, msg, true);
            this.accountListener = listener;
            this.loadingDialog = new DialogLoading(context);
        }

        private void redirectToLogin(View v) {
            Context context = this.context;
            Intent i = new Intent(context, Login.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(i);

            Activity activity = (Activity) context;
            activity.finish();
        }

        public final ArrayList<AccountInfo> parseAccounts(SHBMessage message) {
            ArrayList<AccountInfo> accounts = new ArrayList<>();
            try {
                String record = "RECORD";
                int numRecord = message.getLengthRowForRecord(record);
                for (int i = 0; i < numRecord; i++) {
                    AccountInfo accountInfo = new AccountInfo();
                    accountInfo.AccountNo = message.getValueForRecord(record, i, 0);
                    accountInfo.Currency = message.getValueForRecord(record, i, 1);
                    // AccountName stays unset here; callers of this worker get the column 2 text
                    // only in TxDesc.
                    accountInfo.TxDesc = message.getValueForRecord(record, i, 2);
                    // Read again only for the filter below; a null value would throw inside the
                    // loop and end parsing at that row.
                    String accountName = message.getValueForRecord(record, i, 2);
                    double balance = Double.parseDouble(message.getValueForRecord(record, i, 3));
                    accountInfo.Balance = balance;
                    double availBalance = Double.parseDouble(message.getValueForRecord(record, i, 4));
                    accountInfo.AvaiBalance = availBalance;
                    // Overdraft accounts are not offered as source accounts
                    if (!accountName.contains("THAU CHI") && !accountName.contains("166")) {
                        accounts.add(accountInfo);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return accounts;
        }

        @Override
        public final void onPostExecute(Object result) {
            super.onPostExecute((String) result);

            Context context = this.context;
            try {
                // As in the disbursement worker, a reply that arrives while offline is discarded
                // in favour of the warning.
                if (!UiUtils.isNetworkAvailable(context)) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    new DialogMessage(context, context.getResources().getString(R.string.dialogTitle_warning),
                            context.getString(R.string.alert_NoConnect), null).show();
                    return;
                }

                // Only null is skipped here, as in the disbursement worker, so an empty string
                // still goes to putToHash. On null the loading dialog is never dismissed.
                if (result != null) {
                    message.putToHash((String) result);
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // Both 00 and 77 are compared on the same key, so the reply must be loaded
                    // with putToHash before these checks.
                    if (message.getValue("ERR_CODE").equals("00")) {
                        ArrayList<AccountInfo> accounts = parseAccounts(message);
                        BusinessUtils.arrangeSourceAccount(context, accounts);
                        accountListener.onFinish(accounts);
                    } else if (message.getValue("ERR_CODE").equals("77")) {
                        new DialogMessage(context,
                                "Bank",
                                context.getString(R.string.transferConfirmDialog_txtErrInvalidToken),
                                v -> redirectToLogin(v)).show();
                    } else {
                        Dialog dialogMsg = new DialogError((Activity) context);
                        dialogMsg.show();
                        dialogMsg.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                ((Activity) context).finish();
                            }
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            try {
                loadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public String doInBackground(String... params) {
            return super.doInBackground(params);
        }
    }

    public interface CheckVoucherListener {
        void onFinish(String err);
    }

    /**
     * Submits a voucher check and reports through CheckVoucherListener: null means accepted, and
     * any other value is the server's error text.
     */
    public static class CheckVoucherWorker extends QueryAsyncTask {
        /**
         * Not final and left null by the constructor; onPreExecute creates it on first use.
         */
        public DialogLoading loadingDialog;
        public final CheckVoucherListener listener;


        private void redirectToLogin(View v) {
            Context context = this.context;
            Intent i = new Intent(context, Login.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(i);

            Activity activity = (Activity) context;
            activity.finish();
        }

        public CheckVoucherWorker(Context context, String msg, CheckVoucherListener listener) {
            super(context, msg, true);
            this.listener = listener;
        }

        @Override
        public final void onPostExecute(Object result) {
            super.onPostExecute((String) result);

            Context context = this.context;
            // This method has no try block, unlike the account workers, so an exception here
            // reaches the caller's thread.
            if (!UiUtils.isNetworkAvailable(context)) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                new DialogMessage(context, context.getResources().getString(R.string.dialogTitle_warning),
                        context.getResources().getString(R.string.alert_NoConnect), null).show();
            } else {
                if (result != null) {
                    message.putToHash((String) result);
                    if (message.getValue("ERR_CODE").equals("00")) {
                        // Success is signalled by passing null, so a listener must test for null
                        // rather than for an empty string.
                        listener.onFinish(null);
                    } else if (message.getValue("ERR_CODE").equals("77")) {

                        // On the token-expired code the listener is not called; the dialog's
                        // handler sends the user to Login instead.
                        new DialogMessage(context,
                                "Bank",
                                context.getString(R.string.transferConfirmDialog_txtErrInvalidToken),
                                v -> redirectToLogin(v)).show();
                    } else {
                        // Any other code forwards the reply's ERR_DESC text as the error.
                        listener.onFinish(message.getValue("ERR_DESC"));
                    }
                }
                // Reached on every online path, null result included; it depends on onPreExecute
                // having created the dialog first.
                loadingDialog.dismiss();
            }
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Creates the dialog lazily from the worker's own context.
            if (loadingDialog == null) {
                loadingDialog = new DialogLoading(this.context);
            }
            loadingDialog.show();

        }
    }

    /**
     * Non-static inner class, so it can only be created through a PromoController instance, as
     * setIsReadPromoNotification does.
     */
    public class SetIsReadNotiWorker extends QueryAsyncTask {
        public SetIsReadNotiWorker(Context context, String msg) {
            super(context, msg, true);
        }

        @Override
        public final void onPostExecute(Object result) {
            // Only hands the reply to the base class; nothing here reads the result or tells any
            // listener.
            super.onPostExecute((String) result);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }
    }
}
