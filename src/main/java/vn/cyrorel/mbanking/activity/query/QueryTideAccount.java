/*
 * Shows the details of one term deposit account and starts its close and mortgage-loan flows.
 * onCreate reads the account number, currency, product code and description from the launching
 * intent, then runs QueryTideInfoWorker, whose key-value reply fills the detail views and builds
 * queriedSavingInfo. Only after that succeeds does initData fetch passbook details, which set
 * mSavingDrop and decide which status rows show and whether the close and loan buttons are
 * enabled. Each button copies queriedSavingInfo into savingInfo. The close path then checks
 * end-of-day status through GetEODStatusWorker before picking a screen from mSavingDrop, and the
 * loan path shows a circular dialog or checks loan conditions before opening the registration
 * screen.
 */
package vn.cyrorel.mbanking.activity.query;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.loanamount.FinalizationOfPassbookActivity;
import vn.cyrorel.mbanking.activity.loanamount.LoanAmountApiService;
import vn.cyrorel.mbanking.activity.loanamount.MortgageLoanRegistrationOneActivity;
import vn.cyrorel.mbanking.activity.saving.SavingOnlineClose;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.controller.BaseController;
import vn.cyrorel.mbanking.dialog.AgeCheckDialog;
import vn.cyrorel.mbanking.dialog.CheckConditionDialog;
import vn.cyrorel.mbanking.dialog.CheckTwoTitleDialog;
import vn.cyrorel.mbanking.dialog.CircularDialog;
import vn.cyrorel.mbanking.dialog.DialogErrorLoanAmount;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogWaringPassBook;
import vn.cyrorel.mbanking.model.SavingDrop;
import vn.cyrorel.mbanking.model.SavingInfo;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseCheckCondition;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseSavingDetails;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class QueryTideAccount extends BaseActivity implements DialogWaringPassBook.PassDataWaringPassBook {

    /**
     * Separator made visible by the query worker when the reply does not allow online withdrawal,
     * at the same time the close button is hidden.
     */
    public View lineView;
    private Bundle bundle;
    /**
     * Filled from the intent extras KEY_TIETKIEM_LOAITIEN, KEY_PRODUCTION_CODE and
     * KEY_ACCOUNT_DESC; productionCode is parsed to an int only when it has at least two
     * characters.
     */
    public String currencyType, productionCode, accountDesc;
    public String accountNo;
    public TextView accountInfoView, savingLabelView, termView, originalBalanceView, dateSavingView, dateMaturityView, interestRateView, descView, mortgageLoanView, interestWillView, availableBalanceView, statusView, closeView;
    /**
     * Working copy that each button click refills from queriedSavingInfo; it is serialised with
     * Gson for the next screens and handed to the circular and condition dialogs. It starts empty
     * in onCreate, so it holds nothing useful before the first click.
     */
    private SavingInfo savingInfo;
    /**
     * Stays null until the account query returns ERR_CODE 00; both button handlers return early
     * while it is null, and initData only runs once it is set.
     */
    public SavingInfo queriedSavingInfo;

    /**
     * Data of the passbook details reply, null until that call succeeds; while null, the close
     * flow stops silently after the end-of-day check.
     */
    private SavingDrop mSavingDrop;
    private CircularDialog circularDialog;
    private CheckConditionDialog checkConditionDialog;
    public LinearLayout closeButtonLayout, mortgageLoanButton, statusLayout, canBorrowLayout;

    public ProgressBar progressBar;
    public View scrollView;
    /**
     * Created in initView, which onCreate calls before starting the query, so it exists before
     * initData or checkCondition use it.
     */
    private LoanAmountApiService loanAmountApiService;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_tide_account);
        // Must run first: the query worker calls initData on success, and initData needs the API
        // service that initView creates.
        initView();
        bundle = new Bundle();
        savingInfo = new SavingInfo();
        progressBar = findViewById(R.id.progressBar);
        tintProgressBar(progressBar);

        closeButtonLayout = (LinearLayout) findViewById(R.id.btnQueryTideAccountActivityClose);
        mortgageLoanButton = (LinearLayout) findViewById(R.id.btnMortgageLoan);
        LinearLayout viewButton = (LinearLayout) findViewById(R.id.layoutButton);
        mortgageLoanButton.setOnClickListener(this);
        closeButtonLayout.setOnClickListener(this);

        lineView = findViewById(R.id.line1);
        termView = (TextView) findViewById(R.id.txtQueryTideAccountTermSaving);
        canBorrowLayout = (LinearLayout) findViewById(R.id.layoutCanBorrow);
        mortgageLoanView = (TextView) findViewById(R.id.tvMortgageLoan);
        accountInfoView = (TextView) findViewById(R.id.txtQueryAccountTideInfo);
        savingLabelView = (TextView) findViewById(R.id.txtSavingLable);
        descView = (TextView) findViewById(R.id.txtQueryAccountTideDesc);
        originalBalanceView = (TextView) findViewById(R.id.txtQueryTideAccountOriginalBalance);
        dateSavingView = (TextView) findViewById(R.id.txtQueryTideAccountDateSaving);
        dateMaturityView = (TextView) findViewById(R.id.txtQueryTideAccountDateMaturity);
        interestRateView = (TextView) findViewById(R.id.txtQueryTideAccountInterestRate);
        interestWillView = (TextView) findViewById(R.id.txtQueryTideAccountInterestWill);
        availableBalanceView = (TextView) findViewById(R.id.tvAvailableBalances);
        statusView = (TextView) findViewById(R.id.tvStatus);
        closeView = (TextView) findViewById(R.id.tvClose);
        statusLayout = (LinearLayout) findViewById(R.id.layoutStatus);
        scrollView = findViewById(R.id.scrollViewQueryTideAccountHolder);
        Intent intent = getIntent();
        if (null != intent) {
            // Assumes an intent that is present also carries extras; a missing key only leaves the
            // matching field null.
            accountNo = intent.getExtras().getString("KEY_ACCOUNT_NO");
            currencyType = intent.getExtras().getString("KEY_TIETKIEM_LOAITIEN");
            productionCode = intent.getExtras().getString("KEY_PRODUCTION_CODE");
            accountDesc = intent.getExtras().getString("KEY_ACCOUNT_DESC");
        }

        // Shows the values from the intent at once so the header is filled before the query
        // returns; on success accountInfoView is set again to the same account number.
        accountInfoView.setText(accountNo);
        descView.setText(accountDesc);

        SHBApplication app = SHBApplication.getInstance();
        // Cancels any earlier task still held in queryTask, so only one reply can update the
        // views.
        if (null != queryTask) {
            queryTask.cancel(true);
            queryTask = null;
        }
        String cifNo = BusinessUtils.getCifCode(QueryTideAccount.this);
        String token = BusinessUtils.getToken(QueryTideAccount.this);
        queryTask = new QueryTideInfoWorker(QueryTideAccount.this, "QueryTideAccount.txt");
        // The request is a pipe-separated list of KEY#value pairs, e.g.
        // CMD#GET_ACCT_TIDE_INFO_N|CIF_NO#<cif>|ACCTNO#<account>|TOKEN#<token>. It runs on the
        // application's gPool executor instead of the main thread.
        queryTask.executeOnExecutor(app.gPool, String.format(
                "CMD#GET_ACCT_TIDE_INFO_N|CIF_NO#%s|ACCTNO#%s|TOKEN#%s", cifNo, accountNo, token));
    }

    /**
     * Shows the progress dialog, then asks the server for end-of-day status; the listener's
     * isElegible runs only when the reply has ERR_CODE 00. Exceptions while building or starting
     * the request are only printed, and in that case the listener is not called.
     */
    public void checkEODStatus(final BaseController.CheckEODListener listener) {
        try {
            String cifNo = BusinessUtils.getCifCode(this);
            String token = BusinessUtils.getToken(this);

            getProgressbarDialog().show();
            GetEODStatusWorker worker = new GetEODStatusWorker(this, "", listener);
            worker.executeOnExecutor(SHBApplication.getInstance().gPool,
                    String.format("CMD#GET_EOD_STATUS|CIF_NO#%s|TOKEN#%s", cifNo, token));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reply handler for the end-of-day check. onPostExecute runs on the main thread, so it can
     * dismiss the progress dialog and show dialogs directly.
     */
    public class GetEODStatusWorker extends QueryAsyncTask {
        private BaseController.CheckEODListener mListener;

        public GetEODStatusWorker(Context context, String responsePath, BaseController.CheckEODListener listener) {
            super(context, responsePath, true);
            this.mListener = listener;
        }

        @Override
        public final void onPostExecute(String responseCode) {
            super.onPostExecute(responseCode);
            // Dismissed before any branch, so the progress dialog closes on every outcome,
            // including a null response, which shows nothing else.
            getProgressbarDialog().dismiss();
            if (!UiUtils.isNetworkAvailable(context)) {
                new DialogMessage(context, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.alert_NoConnect), null).show();
            } else if (responseCode != null) {
                // Parses the raw reply into the key-value map that getValue reads. ERR_CODE 00
                // means eligible, 08 carries a displayable reason, and any other code gets the
                // generic error.
                message.putToHash(responseCode);
                if (message.getValue("ERR_CODE").equals("00")) {
                    if (mListener != null) {
                        mListener.isElegible();
                    }
                } else if (message.getValue("ERR_CODE").equals("08")) {
                    // the error description holds the Vietnamese and English text separated by '$'
                    String tempString = message.getValue("ERR_DESC");
                    // The separator is escaped because split takes a regex and a bare $ means end
                    // of input. For "TextA$TextB" the array has two parts: "vi" picks TextA and
                    // any other language picks TextB. A description without exactly one separator,
                    // such as "TextA", falls back to the generic error.
                    String arr[] = tempString.split("\\$");
                    if (arr.length == 2) {
                        String lang = BusinessUtils.getLanguage(context);
                        String error = "";
                        if (lang.equals("vi")){
                            error = arr[0];
                        } else {
                            error = arr[1];
                        }
                        new DialogMessage(context, "Example Bank", error, null).show();
                    } else {
                        new DialogMessage(context, "Example Bank", getResources().getString(R.string.ErrorTransfer), null).show();

                    }
                } else {
                    new DialogMessage(context, "Example Bank", getResources().getString(R.string.ErrorTransfer), null).show();
                }
            }
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }
    }

    public interface CheckEODListener {
        void isElegible();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btnQueryTideAccountActivityClose:
                // Users whose auth method is AUTH_METHOD_MBASIC only get an alert, and neither
                // flow starts.
                if (BusinessUtils.getAuthMethod(this) == AppConst.AUTH_METHOD_MBASIC) {
                    new DialogMessage(this, getString(R.string.app_name), getString(R.string.alert_ibasic), null).show();
                } else {
                    // The query has not succeeded yet, so there is nothing to copy and the click
                    // is ignored.
                    if (queriedSavingInfo == null) {
                        LogUtils.LogDebug("Item null");
                        return;
                    } else {
                        // Copies the queried fields one by one into savingInfo, the object the
                        // next screens receive as JSON.
                        savingInfo.setAccountNo(queriedSavingInfo.AccountNo);
                        savingInfo.setDepositNo(queriedSavingInfo.DepositNo);
                        savingInfo.setOriginalAmount(queriedSavingInfo.OriginalAmount);
                        savingInfo.setCurrencyType(queriedSavingInfo.CurrencyType);
                        savingInfo.setTenure(queriedSavingInfo.Tenure);
                        savingInfo.titleBook = queriedSavingInfo.titleBook;
                        savingInfo.setUnitTenure(queriedSavingInfo.UnitTenure);
                        savingInfo.setOpeningDate(queriedSavingInfo.OpeningDate);
                        savingInfo.setExpiredDate(queriedSavingInfo.ExpiredDate);
                        savingInfo.setInterest(queriedSavingInfo.Interest);
                        savingInfo.setInterestAmount(queriedSavingInfo.InterestAmount);
                        savingInfo.setTotalInterest(queriedSavingInfo.TotalInterest);
                        savingInfo.setAutoRenNo(queriedSavingInfo.AutoRenNo);
                        // A single-character code such as "5" is skipped, and "500" becomes 500. A
                        // non-numeric value of two or more characters throws
                        // NumberFormatException.
                        if (productionCode != null && productionCode.length() > 1) {
                            savingInfo.setProductCode(Integer.parseInt(productionCode));
                        }

                        // A local bundle shadowing the field; the listener below captures it, so
                        // it keeps the values from this click.
                        Bundle bundle = new Bundle();
                        bundle.putString("CLOSE_SAVING_TYPE", "NORMAL");
                        bundle.putString("KEY_TIETKIEM_SAVING_INFO", new Gson().toJson(savingInfo));
                        // Navigation waits until the end-of-day check returns ERR_CODE 00; until
                        // then nothing opens.
                        checkEODStatus(new BaseController.CheckEODListener() {
                            @Override
                            public void isElegible() {
                                // Passbook details never arrived or failed, so no status is known
                                // and the click ends here.
                                if (mSavingDrop == null) {
                                    return;
                                }
                                // Any status other than LOANING, including CLEAN, BLOCK and the
                                // waiting states, opens the online close screen in the outer else
                                // branch.
                                if (mSavingDrop.getTideStatus().equals("LOANING")) {
                                    if (mSavingDrop.getTideStatus().equals("BLOCK")) {
                                        openCheckDialogTwoTitle();
                                    } else {
                                        // Finalization opens only when both dates are present and
                                        // equal; a missing date is handled like a mismatch and
                                        // shows the passbook warning. Confirming that warning also
                                        // opens finalization, through passDataWaringPassBook.
                                        if (mSavingDrop.getCoreDate() != null && mSavingDrop.getValidDate() != null) {
                                            if (mSavingDrop.getCoreDate().equals(mSavingDrop.getValidDate())) {
                                                ActivityUtils.nextActivity(QueryTideAccount.this, FinalizationOfPassbookActivity.class, bundle);
                                            } else {
                                                openCheckDialogPassBook();
                                            }
                                        } else {
                                            openCheckDialogPassBook();
                                        }
                                    }
                                } else {
                                    ActivityUtils.nextActivity(QueryTideAccount.this, SavingOnlineClose.class, bundle);
                                }
                            }
                        });
                    }
                }
                break;
            // Same auth and null guards as the close button, and the same copy of fields except
            // titleBook, then the dialog-or-condition choice in checkShowDialog.
            case R.id.btnMortgageLoan:
                if (BusinessUtils.getAuthMethod(this) == AppConst.AUTH_METHOD_MBASIC) {
                    new DialogMessage(this, getString(R.string.app_name), getString(R.string.alert_ibasic), null).show();
                } else {
                    if (queriedSavingInfo == null) {
                        LogUtils.LogDebug("Item null");
                        return;
                    } else {
                        savingInfo.setAccountNo(queriedSavingInfo.AccountNo);
                        savingInfo.setDepositNo(queriedSavingInfo.DepositNo);
                        savingInfo.setOriginalAmount(queriedSavingInfo.OriginalAmount);
                        savingInfo.setCurrencyType(queriedSavingInfo.CurrencyType);
                        savingInfo.setTenure(queriedSavingInfo.Tenure);
                        savingInfo.setUnitTenure(queriedSavingInfo.UnitTenure);
                        savingInfo.setOpeningDate(queriedSavingInfo.OpeningDate);
                        savingInfo.setExpiredDate(queriedSavingInfo.ExpiredDate);
                        savingInfo.setInterest(queriedSavingInfo.Interest);
                        savingInfo.setInterestAmount(queriedSavingInfo.InterestAmount);
                        savingInfo.setTotalInterest(queriedSavingInfo.TotalInterest);
                        savingInfo.setAutoRenNo(queriedSavingInfo.AutoRenNo);
                        if (productionCode != null && productionCode.length() > 1) {
                            savingInfo.setProductCode(Integer.parseInt(productionCode));
                        }
                        checkShowDialog();
                    }
                }
                break;
        }
    }

    // the circular dialog is shown the first three times, afterwards the loan conditions are checked directly
    public void checkShowDialog(){
        SharedPreferences countShow = PreferenceManager.getDefaultSharedPreferences(this);
        // The counter lives in the default SharedPreferences under KEY_COUNT_SHOW_POPUP_16, so it
        // survives restarts. Trace: clicks with counts 0, 1 and 2 show the dialog and store 1, 2
        // and 3; the next click reads 3 and calls checkCondition without incrementing, so every
        // later click does the same.
        int count = countShow.getInt("KEY_COUNT_SHOW_POPUP_16", 0);
        if (count == 3){
            checkCondition();
        } else {
            SharedPreferences.Editor editor = countShow.edit();
            editor.putInt("KEY_COUNT_SHOW_POPUP_16", count+1);
            // apply writes the new count asynchronously; the value in memory is updated at once
            // for the next read.
            editor.apply();
            openCheckCircularDialog();
        }
    }

    private void checkCondition(){
        // The "8.5" argument is passed as given. The listener's four callbacks split the outcomes:
        // eligible, error with text, network failure, and condition not met.
        loanAmountApiService.callApiCheckCondition(this, "8.5", savingInfo.getAccountNo(), new LoanAmountApiService.GetCheckConditionListener() {
            @Override
            public void onFinish(ResponseCheckCondition response) {
                // Eligible: opens loan registration with the savingInfo JSON and a
                // KEY_CHECK_CLOSE_MORTGAGE_LOAN marker, which tells that screen where it was
                // opened from.
                Bundle bundle = new Bundle();
                bundle.putString("KEY_TIETKIEM_SAVING_INFO", new Gson().toJson(savingInfo));
                bundle.putString("KEY_CHECK_CLOSE_MORTGAGE_LOAN", "KEY_LIST_ACCOUNT_SERVICE");
                ActivityUtils.nextActivity(QueryTideAccount.this, MortgageLoanRegistrationOneActivity.class, bundle);
            }

            @Override
            public void onShowDialogError(ResponseCheckCondition response) {
                String msgEN = response.statusDetail.respDescEn;
                String msgVN = response.statusDetail.respDescVn;
                // Shows both language texts from the reply's status detail and leaves the activity
                // open.
                new DialogErrorLoanAmount(QueryTideAccount.this, msgEN, msgVN, null).show();
            }

            @Override
            public void onError(VolleyError error) {
                // Transport failures go through checkNetwork, which can end the activity.
                checkNetwork(error);
            }

            @Override
            public void onShowDialogErrorCondition(ResponseCheckCondition response) {
                String msgEN = response.statusDetail.respDescEn;
                String msgVN = response.statusDetail.respDescVn;
                // Condition not met: shows the condition dialog, which also receives savingInfo.
                openCheckConditionDialog(msgEN, msgVN);
            }
        });
    }


    /**
     * Sorts a Volley failure into three dialogs. With no network it shows a warning and the
     * activity stays open. With an HTTP reply it looks for the digit 5 in the status code text, so
     * 500 or 503 gets the "500" dialog and 404 gets the plain one. With no reply at all, such as a
     * timeout, it shows the "TIMEOUT" dialog.
     */
    public void checkNetwork(VolleyError error) {
        if (!UiUtils.isNetworkAvailable(this)) {
            new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect), null).show();
        } else if (error.networkResponse != null) {
            if (String.valueOf(error.networkResponse.statusCode).contains("5")) {
                DialogErrorLoanAmount dialogSystemError = new DialogErrorLoanAmount(this, "500");
                // The listener given to each of these three dialogs calls finish(), so the screen
                // closes from the dialog.
                dialogSystemError.setListener(() -> {
                    //close activity when system error
                    finish();
                });
                dialogSystemError.show();
            } else {
                DialogErrorLoanAmount dialogError = new DialogErrorLoanAmount(this);
                dialogError.setListener(() -> {
                    finish();
                    //close activity
                });
                dialogError.show();
            }
        } else {
            DialogErrorLoanAmount dialogResponse = new DialogErrorLoanAmount(this, "TIMEOUT");
            dialogResponse.setListener(() -> {
                finish();
            });
            dialogResponse.show();
        }
    }

    public void openShowDoNotSettle(){
        Dialog dialog = new AgeCheckDialog(this, getString(R.string.you_can_not_pay_when_your_passbook_is_blocked));
        dialog.show();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = (int) ((getResources().getDisplayMetrics().widthPixels) * 0.9);
        dialog.getWindow().setAttributes(layoutParams);
    }

    public void openCheckCircularDialog(){
        circularDialog = new CircularDialog(this, savingInfo);
        circularDialog.show();
        // Applied after show() so the window exists. Copying the current attributes first means
        // only the width changes: 90% of the screen width, e.g. 1080 px gives 972 px after the int
        // cast.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(circularDialog.getWindow().getAttributes());
        layoutParams.width = (int) ((getResources().getDisplayMetrics().widthPixels) * 0.9);
        circularDialog.getWindow().setAttributes(layoutParams);
    }

    public void openCheckConditionDialog(String message, String messageEN){
        // Kept in a field so the dialog instance stays reachable after this method returns; it
        // receives savingInfo as filled by the last click.
        checkConditionDialog = new CheckConditionDialog(this, message, messageEN, savingInfo);
        checkConditionDialog.show();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(checkConditionDialog.getWindow().getAttributes());
        layoutParams.width = (int) ((getResources().getDisplayMetrics().widthPixels) * 0.9);
        checkConditionDialog.getWindow().setAttributes(layoutParams);

    }

    public void openCheckDialogPassBook() {
        // setData registers this activity as the callback, so confirming the warning reaches
        // passDataWaringPassBook below.
        Dialog dialog = new DialogWaringPassBook(this);
        ((DialogWaringPassBook) dialog).setData(this);
        dialog.show();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        // Same 90% width sizing as the other dialogs, applied after show().
        layoutParams.width = (int) ((getResources().getDisplayMetrics().widthPixels) * 0.9);
        dialog.getWindow().setAttributes(layoutParams);
    }

    public void openCheckDialogTwoTitle() {
        Dialog dialog = new CheckTwoTitleDialog(QueryTideAccount.this);
        dialog.show();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = (int) ((getResources().getDisplayMetrics().widthPixels) * 0.9);
        dialog.getWindow().setAttributes(layoutParams);
    }

    @Override
    public void passDataWaringPassBookBack() {
    }

    @Override
    public void passDataWaringPassBook() {
        Bundle bundle = new Bundle();
        bundle.putString("CLOSE_SAVING_TYPE", "NORMAL");
        bundle.putString("KEY_TIETKIEM_SAVING_INFO", new Gson().toJson(savingInfo));
        ActivityUtils.nextActivity(this, FinalizationOfPassbookActivity.class, bundle);
    }

    /**
     * Reply handler for the account query. On success it builds queriedSavingInfo, fills the views
     * and then triggers initData; its other outcomes show dialogs.
     */
    public class QueryTideInfoWorker extends QueryAsyncTask {
        public QueryTideInfoWorker(Context context, String responsePath) {
            super(context, responsePath, true);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // While the query runs, the spinner shows and the detail content is hidden; the
            // content comes back only on ERR_CODE 00.
            if (progressBar != null)
                progressBar.setVisibility(View.VISIBLE);
            if (scrollView != null)
                scrollView.setVisibility(View.GONE);
        }

        @Override
        public final void onPostExecute(String response) {
            super.onPostExecute(response);
            // Without a network only the warning shows: the content stays hidden and initData is
            // not reached.
            if (!UiUtils.isNetworkAvailable(context)) {
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                new DialogMessage(context,
                        getResources().getString(R.string.dialogTitle_warning),
                        getString(R.string.alert_NoConnect), null).show();
            } else {
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                if (response != null) {
                    message.putToHash(response);
                    // Success branch. queriedSavingInfo is rebuilt from scratch, so it never mixes
                    // values from an earlier reply.
                    if (message.getValue("ERR_CODE").equals("00")) {
                        if (progressBar != null)
                            progressBar.setVisibility(View.GONE);
                        if (scrollView != null)
                            scrollView.setVisibility(View.VISIBLE);
                        queriedSavingInfo = new SavingInfo();
                        // titleBook takes the intent description only when the product code was
                        // parsed, and the label choice below relies on that.
                        if (productionCode != null && productionCode.length() > 1) {
                            queriedSavingInfo.setProductCode(Integer.parseInt(productionCode));
                            queriedSavingInfo.titleBook = accountDesc;
                        }
                        queriedSavingInfo.setAccountNo(accountNo);
                        queriedSavingInfo.setDepositNo(message.getValue("DEPOSIT_NO"));
                        // CURR_PRIN_AMT, TENURE, INT_AMT, CURR_MAT_AMT and ALLOW_TIDEWDL_ONLINE
                        // are parsed as numbers; a non-numeric value throws NumberFormatException
                        // and stops the rest of this handler.
                        queriedSavingInfo
                                .setOriginalAmount(Double.parseDouble((message
                                        .getValue("CURR_PRIN_AMT"))));
                        queriedSavingInfo.setCurrencyType(message
                                .getValue("CCYCD"));
                        queriedSavingInfo.setTenure(Integer.parseInt(message
                                .getValue("TENURE")));
                        queriedSavingInfo.setUnitTenure(message
                                .getValue("UNIT_TENURE"));
                        queriedSavingInfo.setOpeningDate(message
                                .getValue("VAL_DT"));
                        queriedSavingInfo.setExpiredDate(message
                                .getValue("MAT_DT"));
                        queriedSavingInfo.setInterest(message
                                .getValue("INT_RATE"));
                        queriedSavingInfo.setProductName(message
                                .getValue("PRODUCT_CODE"));
                        queriedSavingInfo
                                .setInterestAmount(Double.parseDouble(message
                                        .getValue("INT_AMT")));
                        queriedSavingInfo
                                .setTotalInterest(Double.parseDouble(message
                                        .getValue("CURR_MAT_AMT")));
                        queriedSavingInfo
                                .setAutoRenNo(message
                                        .getValue("AUTO_REN_NO"));
                        // TD_ASSIGNMENT is stored as given, without parsing.
                        queriedSavingInfo.setCheckBlockadeBook(message.getValue("TD_ASSIGNMENT"));
                        originalBalanceView.setText(BusinessUtils.formatBalance(Double.parseDouble(message
                                .getValue("CURR_PRIN_AMT")), currencyType));
                        // Displays e.g. "6.5 % /" followed by the localized year string.
                        interestRateView.setText(message
                                .getValue("INT_RATE") + " % /" + getResources().getString(R.string.queryTideAccountAcivity_txtYear));
                        dateSavingView.setText(message.getValue("VAL_DT"));
                        dateMaturityView.setText(message.getValue("MAT_DT"));
                        String unitTen = message.getValue("UNIT_TENURE");
                        // Number and unit come from the same reply: TENURE "6" gives "6 " followed
                        // by whatever formatDate returns for 6 and UNIT_TENURE.
                        String tenure = message.getValue("TENURE") + " " + BusinessUtils.formatDate(QueryTideAccount.this,
                                Integer.parseInt(message.getValue("TENURE")), unitTen);
                        termView.setText(tenure);
                        // ProductName holds the reply's PRODUCT_CODE; for "465" and "466" the
                        // expected interest shows as "--" instead of the formatted INT_AMT.
                        if (queriedSavingInfo.ProductName.equalsIgnoreCase("466") || queriedSavingInfo.ProductName.equalsIgnoreCase("465")) {
                            interestWillView.setText("--");
                        } else {
                            interestWillView.setText(BusinessUtils.formatBalance(Double.parseDouble(message.getValue("INT_AMT")), currencyType));
                            String interestAmount = BusinessUtils.formatBalance(Double.parseDouble(message.getValue("INT_AMT")), currencyType);
                        }
                        accountInfoView.setText(queriedSavingInfo.AccountNo);
                        // Label choice: the flexible product code shows "<code>-<flexible text>",
                        // the normal code shows titleBook, and any other code shows the intent
                        // description.
                        if (queriedSavingInfo.ProductCode == AppConst.SAVING_PRODCODE_FLEXIBLE) {
                            savingLabelView.setText(String.format("%s-%s", queriedSavingInfo.ProductCode, getResources().getString(R.string.saving_options_flexible)));
                        } else if (queriedSavingInfo.ProductCode == AppConst.SAVING_PRODCODE_NORMAL) {
                            savingLabelView.setText(queriedSavingInfo.titleBook);
                        } else {
                            savingLabelView.setText(accountDesc);
                        }
                        // Any value other than 1 hides the close button. initData runs after this
                        // and can make it visible again for a LOANING passbook.
                        if (Integer.parseInt(message.getValue("ALLOW_TIDEWDL_ONLINE")) != 1) {
                            lineView.setVisibility(View.VISIBLE);
                            closeButtonLayout.setVisibility(View.GONE);
                        }
                    }

                    // Code 77 means an invalid token. Confirming the dialog starts Login with
                    // NEW_TASK and CLEAR_TASK, which clears the back stack, and then finishes this
                    // screen.
                    if (message.getValue("ERR_CODE").equals("77")) {
                        progressBar.setVisibility(View.GONE);
                        new DialogMessage(context,
                                "Example Bank",
                                context.getString(R.string.transferConfirmDialog_txtErrInvalidToken),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View arg0) {
                                        Intent intent = new Intent(context,
                                                Login.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        finish();
                                    }
                                }).show();
                    }
                    // Codes other than 00 and 77 get the generic error; a null reply gets the same
                    // message in the else branch.
                    if (!message.getValue("ERR_CODE").equals("00") && !message.getValue("ERR_CODE").equals("77")) {
                        new DialogMessage(context, "Example Bank", getResources().getString(R.string.ErrorTransfer), null).show();
                    }
                } else {
                    new DialogMessage(context, "Example Bank", getResources().getString(R.string.ErrorTransfer), null).show();
                }
                // The field is set only in the success branch, so passbook details are requested
                // only after a successful query.
                if (queriedSavingInfo != null) {
                    initData(context, queriedSavingInfo);
                }
            }
        }
    }

    /**
     * Fetches passbook details for the queried account. On success it stores mSavingDrop, shows
     * the collateral used amount in the account currency, and sets status rows and buttons from
     * TideStatus. Statuses other than the five handled leave the views as they were.
     */
    private void initData(Context context, SavingInfo savingInfo) {
        loanAmountApiService.callApiPassbookDetails(QueryTideAccount.this, "8.5", savingInfo.getAccountNo(), new LoanAmountApiService.GetPassbookDetailsListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish(ResponseSavingDetails response) {
                mSavingDrop = response.data;
                availableBalanceView.setText(BusinessUtils.formatBalance(response.data.getCollateralUsedAmount(), queriedSavingInfo.CurrencyType));
                if (response.data.getTideStatus().equals("CLEAN")) {
                    // For all five handled statuses, the loan button follows AllowForLoan: "N"
                    // disables it with grey text, and any other value enables it with the
                    // loan-amount colour.
                    if (response.data.getAllowForLoan().equals("N")) {
                        mortgageLoanButton.setEnabled(false);
                        mortgageLoanView.setTextColor(ContextCompat.getColor(context, R.color.shb_dark_gray_07));
                    } else {
                        mortgageLoanButton.setEnabled(true);
                        mortgageLoanView.setTextColor(ContextCompat.getColor(context, R.color.shb_orange_loan_amount));
                    }
                    // CLEAN hides both the status row and the can-borrow row.
                    canBorrowLayout.setVisibility(View.GONE);
                    statusLayout.setVisibility(View.GONE);
                } else {
                    if (response.data.getTideStatus().equals("BLOCK")) {
                        statusLayout.setVisibility(View.VISIBLE);
                        canBorrowLayout.setVisibility(View.GONE);
                        statusView.setText(context.getString(R.string.under_blockade));
                        // BLOCK disables the close button and greys its text, but leaves its
                        // visibility alone.
                        closeButtonLayout.setEnabled(false);
                        closeView.setTextColor(ContextCompat.getColor(context, R.color.shb_dark_gray_07));
                        if (response.data.getAllowForLoan().equals("N")) {
                            mortgageLoanButton.setEnabled(false);
                            mortgageLoanView.setTextColor(ContextCompat.getColor(context, R.color.shb_dark_gray_07));
                        } else {
                            mortgageLoanButton.setEnabled(true);
                            mortgageLoanView.setTextColor(ContextCompat.getColor(context, R.color.shb_orange_loan_amount));
                        }
                    } else if (response.data.getTideStatus().equals("LOANING")) {
                        if (response.data.getAllowForLoan().equals("N")) {
                            mortgageLoanButton.setEnabled(false);
                            mortgageLoanView.setTextColor(ContextCompat.getColor(context, R.color.shb_dark_gray_07));
                        } else {
                            mortgageLoanButton.setEnabled(true);
                            mortgageLoanView.setTextColor(ContextCompat.getColor(context, R.color.shb_orange_loan_amount));
                        }
                        // LOANING forces the close button visible and shows the can-borrow row
                        // along with the status.
                        closeButtonLayout.setVisibility(View.VISIBLE);
                        statusLayout.setVisibility(View.VISIBLE);
                        canBorrowLayout.setVisibility(View.VISIBLE);
                        statusView.setText(context.getString(R.string.borrowing_online));
                    } else if (response.data.getTideStatus().equals("WAITING_EXPORT")) {
                        if (response.data.getAllowForLoan().equals("N")) {
                            mortgageLoanButton.setEnabled(false);
                            mortgageLoanView.setTextColor(ContextCompat.getColor(context, R.color.shb_dark_gray_07));
                        } else {
                            mortgageLoanButton.setEnabled(true);
                            mortgageLoanView.setTextColor(ContextCompat.getColor(context, R.color.shb_orange_loan_amount));
                        }
                        // WAITING_EXPORT shows only the status row and leaves the close button
                        // untouched.
                        statusLayout.setVisibility(View.VISIBLE);
                        canBorrowLayout.setVisibility(View.GONE);
                        statusView.setText(context.getString(R.string.in_stock));
                    } else if (response.data.getTideStatus().equals("WAITING_DISBURSEMENT")) {
                        statusLayout.setVisibility(View.VISIBLE);
                        canBorrowLayout.setVisibility(View.GONE);
                        statusView.setText(context.getString(R.string.waiting_for_disbursement));
                        // WAITING_DISBURSEMENT disables the close button like BLOCK does.
                        closeButtonLayout.setEnabled(false);
                        closeView.setTextColor(ContextCompat.getColor(context, R.color.shb_dark_gray_07));
                        if (response.data.getAllowForLoan().equals("N")) {
                            mortgageLoanButton.setEnabled(false);
                            mortgageLoanView.setTextColor(ContextCompat.getColor(context, R.color.shb_dark_gray_07));
                        } else {
                            mortgageLoanButton.setEnabled(true);
                            mortgageLoanView.setTextColor(ContextCompat.getColor(context, R.color.shb_orange_loan_amount));
                        }
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                // On failure the loan button is disabled and mSavingDrop stays null, so the close
                // flow also stops after its end-of-day check.
                mortgageLoanButton.setEnabled(false);
                mortgageLoanView.setTextColor(ContextCompat.getColor(context, R.color.shb_dark_gray_07));
            }

            @Override
            public void onShowDialogError(ResponseSavingDetails response) {
                // An error reply is handled like a transport failure: the loan button is disabled
                // and mSavingDrop is left unset.
                mortgageLoanButton.setEnabled(false);
                mortgageLoanView.setTextColor(ContextCompat.getColor(context, R.color.shb_dark_gray_07));
            }
        });
    }

    private void checkShowAndHideLayoutButton(SavingInfo savingInfo) {
        if (savingInfo.ProductCode == 500
                || savingInfo.ProductCode == 532
                || savingInfo.ProductCode == 534) {

        } else {
            mortgageLoanButton.setEnabled(false);
            mortgageLoanView.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_07));
        }
        if (savingInfo.ProductCode == 405
                || savingInfo.ProductCode == 529
                || savingInfo.ProductCode == 501
                || savingInfo.ProductCode == 502
                || savingInfo.ProductCode == 503
                || savingInfo.ProductCode == 526
                || savingInfo.ProductCode == 539
                || savingInfo.ProductCode == 514) {
            lineView.setVisibility(View.VISIBLE);
            mortgageLoanButton.setEnabled(true);
            mortgageLoanView.setTextColor(ContextCompat.getColor(this, R.color.shb_orange_loan_amount));
        }
    }

    private void initView() {
        // Needs this activity as its context; onCreate calls it before anything that makes API
        // calls.
        loanAmountApiService = new LoanAmountApiService(this);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {
    }

    @Override
    public ActionBarMode getMode() {
        // Action bar with only the left control active, matching onNextClick doing nothing.
        return ActionBarMode.LEFT;
    }

    @Override
    public void setMode(ActionBarMode mode) {

    }

    @Override
    public String getTitleForActionBar() {
        // The action bar title comes from the saving_txtTitleActionBar3 string resource.
        return getResources().getString(R.string.saving_txtTitleActionBar3);
    }
}
