/*
 * Looks up a bill for a customer and policy by sending a command string through a background task
 * on the application's shared thread pool. The inner worker shows a loading dialog before the
 * request and handles the reply afterwards. On the reply it checks in turn for no network, then a
 * "TIME_OUT" reply, then ERR_CODE "00". It calls the listener only in the "00" case and otherwise
 * shows a warning dialog. The one loading dialog is held by the handler and shared by every worker
 * that handler starts.
 */
package vn.cyrorel.mbanking.handler;

import android.app.Activity;
import android.content.Context;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class DaichiBillingHandle {

    /**
     * Activity used to build the loading dialog and passed to each worker as its context.
     */
    private Activity mContext;
    /**
     * Created once in the constructor and shown or dismissed by the inner worker; all workers
     * started from this handler use the same instance.
     */
    private DialogLoading dialogLoading;

    /**
     * The dialog is built here, so the activity must be usable for dialogs when the handler is
     * created.
     */
    public DaichiBillingHandle(Activity mContext) {
        this.mContext = mContext;
        dialogLoading = new DialogLoading(this.mContext);
    }

    /**
     * Fields are sent as KEY#value pairs joined by '|', so a value holding '#' or '|' would change
     * the message layout; a null argument is formatted as the text "null". If starting the task
     * throws, the stack trace is printed and the listener is never called.
     */
    public void getDaichiBillInfo(String cifNo, String playerId, String policyNumber, QueryDaichiBillInfoListener listener) {
        try {
            String message = String.format("CMD#GET_BILL_DAIICHI|CIF_NO#%s|TOKEN#%s|POLICYNUMBER#%s", cifNo, playerId, policyNumber);
            new BillingInfoWorkerDaiiChi(this.mContext, "IntraSuccess.txt", listener).
                    executeOnExecutor(SHBApplication.getInstance().gPool, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner class so it can reach the outer handler's loading dialog; the listener is public and
     * may be swapped before the task runs.
     */
    public class BillingInfoWorkerDaiiChi extends QueryAsyncTask {
        public QueryDaichiBillInfoListener listener;

        /**
         * This form passes a null path and ignores the account, so listener stays null and a
         * successful reply reaches no callback.
         */
        public BillingInfoWorkerDaiiChi(Context context, AccountInfo fromAcc) {
            super(context, null, true);
        }

        public BillingInfoWorkerDaiiChi(Context context, String pathFile, QueryDaichiBillInfoListener listener) {
            super(context, pathFile, true);
            this.listener = listener;
        }

        /**
         * Casts the result to String, so the task must return a String or null.
         */
        @Override
        public final void onPostExecute(Object result) {
            String response = (String) result;
            super.onPostExecute(response);
            final Context context = this.context;
            // The network check wins even when a reply arrived, so with no connection only the
            // no-connection dialog is shown.
            if (!UiUtils.isNetworkAvailable(context)) {
                if (dialogLoading != null)
                    dialogLoading.dismiss();
                new DialogMessage(context, context.getResources().getString(R.string.dialogTitle_warning),
                        context.getResources().getString(R.string.alert_NoConnect), null).show();
            }
            else if (response != null && context != null) {
                // A "TIME_OUT" reply is treated as no data rather than parsed for an error code.
                if (response.equals("TIME_OUT")) {
                    dialogLoading.dismiss();
                    new DialogMessage(context, context.getResources().getString(R.string.dialogTitle_warning),
                            context.getResources().getString(R.string.billing_errNoData), null).show();
                }
                else {
                    // The reply is passed to the task's message object, and ERR_CODE and ERR_DESC
                    // are then read back from it by key.
                    message.putToHash(response);
                    final String ERR_CODE = message.getValue("ERR_CODE");
                    String ERR_DESC = message.getValue("ERR_DESC");
                    // Only the exact code "00" counts as success; a missing code goes to the error
                    // branch. The listener runs before the dialog is dismissed.
                    if (ERR_CODE != null && ERR_CODE.equals("00")) {
                        if (null != listener)
                            listener.onSuccess(message);
                        dialogLoading.dismiss();
                    }
                    else {
                        // ERR_DESC holds the Vietnamese and English texts separated by '$'
                        final String[] arrErrDesc = ERR_DESC.split("\\$");
                        String ERR_DESC_VN = arrErrDesc[0];
                        // With ERR_DESC "A$B", an "en" language setting shows "B" and any other
                        // setting shows "A". Text without '$' is shown whole for every language.
                        ERR_DESC = BusinessUtils.getLanguage(context).equals("en") && arrErrDesc.length > 1 ? arrErrDesc[1]
                                : arrErrDesc[0];
                        dialogLoading.dismiss();
                        new DialogMessage(context, context.getResources().getString(R.string.dialogTitle_warning), ERR_DESC, null).show();
                    }
                }
            }
        }
        /**
         * The dialog is shown on the UI thread before the request starts and is dismissed in each
         * onPostExecute branch except a null reply or null context.
         */
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            if (dialogLoading != null)
                dialogLoading.show();
        }
    }

    /**
     * Callback that receives the parsed reply when ERR_CODE is "00".
     */
    public interface QueryDaichiBillInfoListener {
        void onSuccess(SHBMessage message);
    }

    /**
     * Returns a new handler, with its own loading dialog, on every call rather than a shared
     * instance.
     */
    public static DaichiBillingHandle getInstance(Activity mContext) {
        return new DaichiBillingHandle(mContext);
    }
}
