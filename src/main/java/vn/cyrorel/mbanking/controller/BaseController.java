/*
 * Wraps the server queries that several screens share, with each result delivered through a
 * callback interface and not as a return value. checkEODStatus and queryAccountList format a
 * "CMD#...|KEY#value" request string and run a worker on the application's shared thread pool.
 * Each worker's completion handler parses the reply held in the task's message object and then
 * shows an error dialog or calls the listener. Both workers keep a reference to the owning
 * activity, because they need its resources, dialogs and navigation.
 */
package vn.cyrorel.mbanking.controller;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.model.SavingDeposit;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class BaseController {

    private BaseActivity mBaseActivity;
    /**
     * A single loading dialog is created per controller and handed to every account-list worker,
     * so overlapping queries share one dialog.
     */
    private DialogLoading dialog;

    public BaseController(BaseActivity baseActivity) {
        mBaseActivity = baseActivity;
        dialog = new DialogLoading(mBaseActivity);
    }

    public interface QueryPaymentAccountListener
    {
        void onResult(ArrayList<AccountInfo> result);
    }
    public interface CheckEODListener {

        void isElegible();

    }

    /**
     * Builds one SavingDeposit per row of the "LISTCHILDDEPOSITS" record, mapping columns 0 to 23
     * in order onto the setters. If reading any cell throws, the loop stops and the rows already
     * built are returned. A reply with no rows gives an empty list.
     */
    public static ArrayList parseChildDeposits(SHBMessage message) {
        ArrayList list = new ArrayList();
        try {
            int l = message.getLengthRowForRecord("LISTCHILDDEPOSITS");
            for (int i = 0; i < l; i++) {
                SavingDeposit deposit = new SavingDeposit();
                deposit.setAcctNo(message.getValueForRecord("LISTCHILDDEPOSITS", i, 0));
                deposit.setDepositNo(message.getValueForRecord("LISTCHILDDEPOSITS", i, 1));
                deposit.setCcycd(message.getValueForRecord("LISTCHILDDEPOSITS", i, 2));
                deposit.setPosCd(message.getValueForRecord("LISTCHILDDEPOSITS", i, 3));
                deposit.setPosDesc(message.getValueForRecord("LISTCHILDDEPOSITS", i, 4));
                deposit.setProdCd(message.getValueForRecord("LISTCHILDDEPOSITS", i, 5));
                deposit.setCurrPrinAmt(message.getValueForRecord("LISTCHILDDEPOSITS", i, 6));
                deposit.setCurrMatAmt(message.getValueForRecord("LISTCHILDDEPOSITS", i, 7));
                deposit.setIntAmt(message.getValueForRecord("LISTCHILDDEPOSITS", i, 8));
                deposit.setTenure(message.getValueForRecord("LISTCHILDDEPOSITS", i, 9));
                deposit.setUnitTenure(message.getValueForRecord("LISTCHILDDEPOSITS", i, 10));
                deposit.setUnitTenureVn(message.getValueForRecord("LISTCHILDDEPOSITS", i, 11));
                deposit.setUnitTenureEn(message.getValueForRecord("LISTCHILDDEPOSITS", i, 12));
                deposit.setIntRate(message.getValueForRecord("LISTCHILDDEPOSITS", i, 13));
                deposit.setValDt(message.getValueForRecord("LISTCHILDDEPOSITS", i, 14));
                deposit.setMatDt(message.getValueForRecord("LISTCHILDDEPOSITS", i, 15));
                deposit.setAutoRenNo(message.getValueForRecord("LISTCHILDDEPOSITS", i, 16));
                deposit.setProdDesc(message.getValueForRecord("LISTCHILDDEPOSITS", i, 17));
                deposit.setInstruction(message.getValueForRecord("LISTCHILDDEPOSITS", i, 18));
                deposit.setCustName(message.getValueForRecord("LISTCHILDDEPOSITS", i, 19));
                deposit.setParentDepositNo(message.getValueForRecord("LISTCHILDDEPOSITS", i, 20));
                deposit.setNumOfTideOrg(message.getValueForRecord("LISTCHILDDEPOSITS", i, 21));
                deposit.setAmountOfTideOrg(message.getValueForRecord("LISTCHILDDEPOSITS", i, 22));
                deposit.setNumOfTideRemain(message.getValueForRecord("LISTCHILDDEPOSITS", i, 23));
                list.add(deposit);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Only the "FLEXIBLE" product needs a server round trip. For it, the listener fires later, and
     * only when the reply's ERR_CODE is "00". For any other product it fires at once. A null
     * prodCode throws inside the try, so the exception is printed and the listener is never
     * called.
     */
    public void checkEODStatus(String prodCode, CheckEODListener listener) {
        try {
            if (prodCode.equals("FLEXIBLE")) {
                String cifCode = BusinessUtils.getCifCode(mBaseActivity);
                String token = BusinessUtils.getToken(mBaseActivity);
                // The progress dialog is shown here and dismissed in
                // GetEODStatusWorker.onPostExecute, so the two must stay paired.
                mBaseActivity.getProgressbarDialog().show();
                new GetEODStatusWorker(mBaseActivity, "", listener).executeOnExecutor(SHBApplication.getInstance().gPool, String.format("CMD#%s|CIF_NO#%s|TOKEN#%s",
                        "GET_EOD_STATUS", cifCode, token));
            } else {
                if (listener != null) {
                    listener.isElegible();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * ProductCode is sent in the ACCT_NO field and MsgType in the TYPE field. strFlag is not sent;
     * it stays on the worker and later filters the returned rows in parseToAccountList.
     */
    public void queryAccountList(String MsgType, String ProductCode, String CcyCd,
                                 String strFlag,QueryPaymentAccountListener listener) {

        SHBApplication app = SHBApplication.getInstance();
        try {
            String CifNo = BusinessUtils.getCifCode(mBaseActivity);
            String Token = BusinessUtils.getToken(mBaseActivity);
            GetSourceAccountWorker worker = new GetSourceAccountWorker(mBaseActivity,
                   "GetSourceAccount.txt", strFlag, listener);
            worker.setDialogLoading(dialog);
            worker.executeOnExecutor(app.gPool, String.format(
                    "CMD#%s|CIF_NO#%s|ACCT_NO#%s|TYPE#%s|CCYCD#%s|TOKEN#%s",
                    "GET_ACCT_BALANCE_LIST_N", CifNo,
                    ProductCode, MsgType, CcyCd, Token));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps a row when its type (column 5) is a substring of queryType or queryType is "ALL". For
     * example, "CASA_IGNORE_OVERDRAFF" contains "CASA", so CASA rows pass the first test. A
     * non-numeric balance throws, ending the loop with the rows parsed so far.
     */
    private ArrayList<AccountInfo> parseToAccountList(SHBMessage message, String queryType) {
        ArrayList<AccountInfo> list = new ArrayList<AccountInfo>();
        try {
            int l = message.getLengthRowForRecord("RECORD");
            for (int i = 0; i < l; i++) {
                String type = message.getValueForRecord("RECORD", i, 5, "CASA");
                if (queryType.contains(type) || queryType.equals("ALL")) {
                    AccountInfo info = new AccountInfo();
                    info.AccountNo = message.getValueForRecord("RECORD", i, 0);
                    info.Currency = message.getValueForRecord("RECORD", i, 1);
                    info.cardName = message.getValueForRecord("RECORD", i, 6);
                    String description = message.getValueForRecord("RECORD", i, 2);
                    info.Balance = Double.parseDouble(message.getValueForRecord("RECORD", i, 3));
                    info.infoType = type;
                    // Credit rows reuse column 3 for both balances and carry a card token in
                    // column 4. Other rows take their available balance from column 4.
                    if (type.equals("CREDIT")) {
                        info.AvaiBalance = Double.parseDouble(message.getValueForRecord("RECORD", i, 3));
                        info.cardToken = message.getValueForRecord("RECORD", i, 4);
                    } else {
                        info.AvaiBalance = Double.parseDouble(message.getValueForRecord("RECORD", i, 4));
                    }
                    // Overdraft accounts are left out when the query asks to ignore them
                    if (!queryType.equals("CASA_IGNORE_OVERDRAFF") || !description.contains("THAU CHI")) {
                        list.add(info);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Runs the end-of-day status query for checkEODStatus and calls its listener only on success.
     */
    public class GetEODStatusWorker extends QueryAsyncTask {

        private CheckEODListener mListener;

        public GetEODStatusWorker(Context context, String template, CheckEODListener listener) {
            super(context, template, true);
            mListener = listener;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final void onPostExecute(Object str) {
            String out = (String) str;
            super.onPostExecute(out);
            mBaseActivity.getProgressbarDialog().dismiss();
            Context context = this.context;
            if (!UiUtils.isNetworkAvailable(context)) {
                DialogMessage dlg = new DialogMessage(context,
                        mBaseActivity.getResources().getString(R.string.dialogTitle_warning),
                        mBaseActivity.getResources().getString(R.string.alert_NoConnect), null);
                dlg.show();
                return;
            }

            if (!TextUtils.isEmpty(out)) {
                message.putToHash(out);
                if (message.getValue("ERR_CODE").equals("00")) {
                    if (mListener != null) {
                        mListener.isElegible();
                    }
                } else if (message.getValue("ERR_CODE").equals("08")) {
                    String error_alert = "";
                    String parts[] = message.getValue("ERR_DESC").split("\\$");
                    if (parts.length == 2) {
                        if (BusinessUtils.getLanguage(context).equals("vi")) {
                            error_alert = parts[0];
                        } else {
                            error_alert = parts[1];
                        }
                        DialogMessage dlg = new DialogMessage(context, "SHB", error_alert, null);
                        dlg.show();
                    } else {
                        DialogMessage dlg = new DialogMessage(context, "SHB", mBaseActivity.getResources()
                                .getString(R.string.ErrorTransfer), null);
                        dlg.show();
                    }
                } else {
                    DialogMessage dlg = new DialogMessage(context, "SHB", mBaseActivity.getResources()
                            .getString(R.string.ErrorTransfer), null);
                    dlg.show();
                }
            }
        }
    }

    /**
     * Fetches the account list for queryAccountList. The superclass's result checks route to the
     * handle… hooks below.
     */
    public class GetSourceAccountWorker extends QueryAndCheckCodeAsyncTask {

        public final static int DEFAULT_FLAG = 0;
        private QueryPaymentAccountListener mQueryPaymentAccountListener;
        private String mQueryType;

        public GetSourceAccountWorker(Context context, String template, String strFlag, QueryPaymentAccountListener listener) {
            super(context, template);
            mQueryPaymentAccountListener = listener;
            mQueryType = strFlag;
        }

        @Override
        public void handleWithInvildToken() {
            super.handleWithInvildToken();
            Context context = this.context;
            if (context == null)
                return;
            DialogMessage dlg = new DialogMessage(context, "SHB", context.getString(R.string.transferConfirmDialog_txtErrInvalidToken),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int DEFAULT_FLAG = GetSourceAccountWorker.DEFAULT_FLAG;
                            Context context = GetSourceAccountWorker.this.context;
                            Intent intentLogin = new Intent(context, Login.class);
                            intentLogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    | Intent.FLAG_ACTIVITY_NEW_TASK);
                            mBaseActivity.startActivity(intentLogin);
                            mBaseActivity.finish();
                        }
                    });
            dlg.show();
        }

        @Override
        public void handleWithNoConnection() {
            super.handleWithNoConnection();
            showAlert(
                    mBaseActivity.getResources().getString(R.string.dialogTitle_warning),
                    mBaseActivity.getResources().getString(R.string.alert_NoConnect));
        }

        @Override
        public void handleWithErr() {
            super.handleWithErr();
        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();
            if (mQueryPaymentAccountListener != null)
                mQueryPaymentAccountListener.onResult(parseToAccountList(message, mQueryType));
        }
    }

    /**
     * Static accessor that exposes the private activity field to code holding only a controller.
     */
    public static BaseActivity getBaseActivity(BaseController base) {
        return base.mBaseActivity;
    }

}
