/*
 * Second step of a fast 24/7 interbank transfer: it shows the beneficiary passed in the intent
 * extras, loads the sender's VND current accounts for choosing a source, collects amount and
 * description, asks the server for the fee, and once every check passes hands a Gson-serialized
 * TransferObj to TransferConfirmActivity. Fee state lives in two shared flags. Any amount edit
 * clears feeFetched. executeFeeWorker sets feeRequestInProgress, and GetFeeWorker clears it when
 * the request finishes, setting feeFetched only on success. nextFrm will not continue while
 * feeFetched is false, and a fee request needs a source account already selected because it reads
 * mAccountInfoSelected.
 */
package vn.cyrorel.mbanking.activity.transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.telviren.idg.sdk.fj;
import com.telviren.idg.sdk.ViewHelpers;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.controller.BaseController;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogSourceAccount;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.TransferObj;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.MoneyTextWatcher;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;
import vn.cyrorel.mbanking.utility.UnicodeRemoverTextWatcher;

public class Fast247BenStep2Transfer extends BaseActivity {
    public TextView fromAccountNumberView;
    public TextView desAccountNameView;
    public TextView desAccountNoView;
    public TextView desAccountDesView;
    public TextView fromAccountBalanceView;
    public TextView fromAccountAvailBalanceView;
    public TextView feeView;
    public TextView descLengthView;
    /**
     * Current source account; it is set only through setInforSourceAccount and stays null until
     * the account list has loaded.
     */
    private AccountInfo mAccountInfoSelected = null;
    public EditText amountInput;
    public EditText descriptionInput;
    public ProgressBar progressBar;
    public ArrayList<AccountInfo> sourceAccounts;
    public DialogLoading loadingDialog;
    /**
     * Keeps executeFeeWorker to one request at a time; it is set there and cleared in
     * GetFeeWorker.onPostExecute.
     */
    public boolean feeRequestInProgress = false;
    /**
     * True only after a fee response succeeded for the amount now entered; cleared by every amount
     * edit and at the start of each request.
     */
    public boolean feeFetched = false;
    /**
     * Posts the delayed focus move to the description after a fee arrives.
     */
    public final Handler handler3 = new Handler();

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_transfer_247_step2);
        loadingDialog = new DialogLoading(this);
        progressBar = findViewById(R.id.progressBar);
        tintProgressBar(progressBar);
        sourceAccounts = new ArrayList<>();

        desAccountNameView = findViewById(R.id.desAccountName);
        desAccountNoView = findViewById(R.id.desAccountNo);
        desAccountDesView = findViewById(R.id.desAccountDes);
        desAccountDesView.setVisibility(View.VISIBLE);


        // Extras come from Fast247BenTransfer.nextFrm: beneficiary account or card number, name,
        // bank name, transfer type, save flag and description sentinel.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            desAccountNoView.setText(bundle.getString("KEY_ACCOUNT_NO"));
            desAccountNameView.setText(bundle.getString("KEY_ACCOUNT_NAME"));
            desAccountDesView.setText(bundle.getString("KEY_BANK_NAME"));
        }


        feeView = findViewById(R.id.txtFee);
        // The fee reads zero until a request succeeds; the fee tag that nextFrm parses is set only
        // by GetFeeWorker.handleWithSuccess.
        feeView.setText(BusinessUtils.formatBalance(0.0,"VND"));

        fromAccountNumberView = findViewById(R.id.fromAccountNumber);
        fromAccountBalanceView = findViewById(R.id.fromAccountBalance);
        fromAccountAvailBalanceView = findViewById(R.id.fromAccountAvailBalance);

        descLengthView = findViewById(R.id.line2);
        descriptionInput = findViewById(R.id.txtDescription);
        // This 100-character cap is the same 100 shown as the counter's limit below.
        descriptionInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        descriptionInput.addTextChangedListener(new UnicodeRemoverTextWatcher(descriptionInput) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (descLengthView != null) {
                    // An empty field short-circuits to 0, so the counter reads "0/100".
                    int num = ViewHelpers.textEquals(descriptionInput, "") ? 0 : fj.a(descriptionInput);

                    descLengthView.setText(String.format("%s/%s", num, 100));
                }
            }
        });
        // Pressing Done on the description keyboard runs the same checks as the Next button.
        descriptionInput.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_DONE:
                    submitTransfer(Fast247BenStep2Transfer.this);
                    return true;
            }
            return false;
        });

        String cusName = BusinessUtils.getCusName(this);
        // "_NULL_" means no stored description, so a default is built as customer name, a fixed
        // phrase and beneficiary name, e.g. "<cusName> <phrase> <beneficiary>"; the
        // add-beneficiary flow always sends this sentinel.
        String descRaw = bundle.getString("KEY_ACCOUNT_DESC", "_NULL_");
        String desc = "";

        if (descRaw.equals("_NULL_")) desc = String.format("%s %s %s",
                cusName, getString(R.string.default_desc_transfer), bundle.getString("KEY_ACCOUNT_NAME"));
        else desc = descRaw;

        // Setting the text fires the watcher above, so the counter matches the prefilled
        // description.
        descriptionInput.setText(desc);

        amountInput = findViewById(R.id.txtAmount);
        // Once the amount changes, any earlier fee no longer applies, so feeFetched is cleared and
        // the shown fee reset to zero, forcing a new quote before nextFrm can proceed.
        amountInput.addTextChangedListener(new MoneyTextWatcher(amountInput, "VND") {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                feeFetched = false;
                feeView.setText(BusinessUtils.formatBalance(0.0,"VND"));
            }
        });
        amountInput.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_DONE:
                    // The view's tag is taken as the amount to quote; with no tag the empty-amount
                    // warning is shown and no request is sent.
                    if (v.getTag() == null) {
                        String err = getResources().getString(R.string.alert_emptyAmt);
                        new DialogMessage(Fast247BenStep2Transfer.this, getResources().getString(R.string.dialogTitle_warning), err, null).show();
                        return true;
                    }
                    executeFeeWorker(v.getTag().toString());
                    UiUtils.hideKeyboard(Fast247BenStep2Transfer.this, amountInput);
                    return true;
            }
            return false;
        });
        ViewGroup fromAccountLayout = findViewById(R.id.fromAccountLayout);
        fromAccountLayout.setOnClickListener(fromAcctClickListener);

        // Loads the VND current accounts usable as a source. The first one after sorting becomes
        // the default selection; with none, a message closes the screen.
        getBaseController().queryAccountList("001", "ALL", "VND",
                "CASA", new BaseController.QueryPaymentAccountListener() {
                    @Override
                    public void onResult(ArrayList<AccountInfo> result) {

                        sourceAccounts = result;
                        BusinessUtils.arrangeSourceAccount(getBaseContext(), sourceAccounts);
                        loadingDialog.dismiss();
                        if (sourceAccounts.isEmpty()) {
                            new DialogMessage(Fast247BenStep2Transfer.this, getResources().getString(R.string.dialogTitle_warning),
                                    getString(R.string.errTruyVanCasa), v -> finish()).show();
                            return;
                        }
                        // The first account in the arranged order becomes the default source.
                        setInforSourceAccount(sourceAccounts.get(0));
                    }
                });

        // Logs a select_content analytics event with the class name as both item id and content
        // type.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, getClass().getName());
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, getClass().getName());
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

    }



    /**
     * A tap on the source account opens the picker. The chosen account goes through
     * setInforSourceAccount, which may request a new fee.
     */
    private View.OnClickListener fromAcctClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With exactly one account there is nothing else to pick.
            if (sourceAccounts.size() == 1) {
                return;
            }


            DialogSourceAccount dialog = new DialogSourceAccount(v.getContext(), sourceAccounts);
            dialog.setDialogData(new DialogSourceAccount.DialogSourceAccountListener() {
                @Override
                public void finish(AccountInfo obj) {
                    setInforSourceAccount(obj);
                }
            });
            dialog.show();
        }
    };

    /**
     * Records the selection and shows balance and available balance, keeping the raw numbers in
     * the views' tags. nextFrm reads the available-balance tag for its balance check. Accounts
     * whose type is not CASA hide the available line. Because the fee request carries the source
     * account, an amount already entered is quoted again.
     */
    public void setInforSourceAccount(AccountInfo account) {
        mAccountInfoSelected = account;

        fromAccountNumberView.setText(account.AccountNo);

        String baTxt = String.format("%s: %s", getResources().getString(R.string.accountBalance),
                BusinessUtils.formatBalance(account.Balance, account.Currency));
        fromAccountBalanceView.setText(baTxt);
        fromAccountBalanceView.setTag(account.Balance);

        String baATxt =  String.format("%s: %s", getResources().getString(R.string.accountAvailBalance),
                BusinessUtils.formatBalance(account.AvaiBalance, account.Currency));

        fromAccountAvailBalanceView.setText(baATxt);
        fromAccountAvailBalanceView.setTag(account.AvaiBalance);

        if (account.infoType.equals("CASA")) {
            fromAccountBalanceView.setVisibility(View.VISIBLE);
            fromAccountAvailBalanceView.setVisibility(View.VISIBLE);
        }
        else {
            fromAccountBalanceView.setVisibility(View.VISIBLE);
            fromAccountAvailBalanceView.setVisibility(View.GONE);
        }

        String ed = amountInput.getText().toString();

        // One character such as "5" triggers no request; "50" does. A request already running
        // makes executeFeeWorker return at once.
        if(ed.length() > 1)
        {
            executeFeeWorker(Double.toString(BusinessUtils.convertToDouble(ed,"VND")));
        }

    }

    /**
     * Static entry point used by the description field's Done action.
     */
    public static void submitTransfer(Fast247BenStep2Transfer activity) {
        activity.nextFrm();
    }

    /**
     * Checks run in this order, each stopping with a warning: empty amount, fee not yet fetched,
     * amount zero or less, amount above available balance, empty description. Only then is the
     * transfer object built and the confirm screen started.
     */
    private void nextFrm() {
        String amount = amountInput.getText().toString();

        if (amount.equals("")) {
            new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
                    getResources().getString(R.string.alert_emptyAmt), null).show();

            return;
        }

        if(!feeFetched)
        {
            // While a request is already running, only the warning is shown and no second request
            // starts.
            if(!feeRequestInProgress)
                executeFeeWorker(Double.toString(BusinessUtils.convertToDouble(amountInput.getText().toString(),"VND")));
            new DialogMessage(Fast247BenStep2Transfer.this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.inter_alertTruyVanPhi), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    amountInput.requestFocus();
                    UiUtils.hideKeyboard(Fast247BenStep2Transfer.this, amountInput);
                }
            }).show();
            return;
        }

        String description = descriptionInput.getText().toString();
        String accountNo = fromAccountNumberView.getText().toString();
        String accountName = desAccountNameView.getText().toString();
        // Raw AvaiBalance stored in the tag by setInforSourceAccount.
        String availBalance = fromAccountAvailBalanceView.getTag().toString();

        if (BusinessUtils.convertToDouble(amount,"VND") <= 0) {
            new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
                    getResources().getString(R.string.alert_emptyAmt), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (amountInput != null) {
                        UiUtils.showKeyboard(amountInput.getContext(), amountInput);
                        amountInput.requestFocus();
                    }
                }
            }).show();

            return;
        }

        // For example, an amount of 500000 against an available balance of 300000 stops here with
        // the not-enough-balance warning.
        if (BusinessUtils.convertToDouble(amount,"VND") > BusinessUtils.convertToDouble(availBalance)) {

            new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
                    getResources().getString(R.string.alert_NotEnoughBalance), null).show();

            return;
        }


        if (description.equals("")) {
            new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
                    getResources().getString(R.string.alert_NoDesc), null).show();
            return;
        }



        Bundle bundle = getIntent().getExtras();
        String transType = bundle.getString("KEY_TRANSTYPE");
        TransferObj obj = new TransferObj();
        obj.setCategoryName(getTitleForActionBar());

        // The numeric type is 6 for both variants; the string type set below tells account
        // transfers from card transfers.
        obj.setTransType(6);
        if(transType.equals("ACQ_247AC")) {
        obj.setBankCode(bundle.getString("KEY_BANK_CODE"));
        obj.setBankName(bundle.getString("KEY_BANK_NAME"));
        obj.setTransTypeStr("ACQ_247AC");
        }
        else if(transType.equals("ACQ_247CARD"))
        {
            // For cards the bank code is the first six characters of the card number, e.g.
            // "123456" from "1234567890123456", the same code executeFeeWorker sends.
            obj.setBankCode(bundle.getString("KEY_ACCOUNT_NO").substring(0,6));
            obj.setBankName(bundle.getString("KEY_BANK_NAME"));
            obj.setTransTypeStr("ACQ_247CARD");
        }
        obj.setBranchName(transType);


        obj.setToName(bundle.getString("KEY_ACCOUNT_NAME"));
        obj.setToAccount(bundle.getString("KEY_ACCOUNT_NO"));
        obj.setFromAccount(accountNo);
        obj.setAmount(BusinessUtils.convertToDouble(amount,"VND"));
        obj.setBranchName(bundle.getString("KEY_TRANSTYPE"));
        // Parses the TOTAL_FEE string that handleWithSuccess stored in the tag.
        obj.setFee(Double.parseDouble(feeView.getTag().toString()));
        // This screen offers no choice of who bears the fee: the sender pays it (the confirm screen reads the method).
        obj.setFeeTransferCollectionMethod("FEE_ACQ");
        // "1" or "0" from the previous screen's save toggle, with "0" when absent.
        obj.setSaveBenlist(bundle.getString("KEY_SAVE_BEN", "0"));
        obj.setDesc(description);
        Intent intent = new Intent(this, TransferConfirmActivity.class);

        // The confirm screen gets the whole object as JSON under FUND_TRANSFER_DATA.
        String json = new Gson().toJson(obj);
        intent.putExtra("FUND_TRANSFER_DATA", json);
        startActivity(intent);
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    /**
     * Left empty; the mode is fixed by getMode.
     */
    @Override
    public void setMode(ActionBarMode actionBarMode) {

    }

    @Override
    public String getTitleForActionBar() {
        return getResources().getString(R.string.Fast247_titleActionBar);
    }
    @Override
    public String getTextForNextButton() {
        return getResources().getString(R.string.transfer);
    }
    @Override
    public void onBackClick() {
        finish();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public void onNextClick() {
        nextFrm();
    }

    /**
     * Returns at once if a request is running. Otherwise it clears feeFetched and builds a
     * pipe-separated command of KEY#value pairs (CIF, transfer type, amount, token, source
     * account, beneficiary, bank code), running GetFeeWorker on the application's shared executor.
     * Card transfers take the bank code from the first six characters of the card number; account
     * transfers take it from the extras.
     */
    public void executeFeeWorker(String amount) {
        if (feeRequestInProgress) return;
        feeRequestInProgress = true;
        feeFetched = false;
        Bundle bundle = getIntent().getExtras();
        GetFeeWorker w = new GetFeeWorker(this, "");
        w.setProgressBar(progressBar);
        String clientNumber124247 = BusinessUtils.getCifCode(this);
        String token = BusinessUtils.getToken(this);
        String transType = bundle.getString("KEY_TRANSTYPE");
        String bankCode = bundle.getString("KEY_BANK_CODE");
        String toAccountNo = bundle.getString("KEY_ACCOUNT_NO");
        if(transType.equals("ACQ_247CARD"))
        w.executeOnExecutor(SHBApplication.getInstance().gPool, String.format("CMD#GET_FEE_BY_TRAN_TYPE|CIF_NO#%s|TRAN_TYPE#%s|AMOUNT#%s|TOKEN#%s|SRC_ACCT#%s|BEN_ACCT#%s|BANK_CODE#%s",
                clientNumber124247, transType, amount, token, mAccountInfoSelected.AccountNo, toAccountNo, toAccountNo.substring(0, 6)));
        else
        w.executeOnExecutor(SHBApplication.getInstance().gPool, String.format("CMD#GET_FEE_BY_TRAN_TYPE|CIF_NO#%s|TRAN_TYPE#%s|AMOUNT#%s|TOKEN#%s|SRC_ACCT#%s|BEN_ACCT#%s|BANK_CODE#%s",
            clientNumber124247, transType, amount, token, mAccountInfoSelected.AccountNo, toAccountNo, bankCode));

    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Runs the fee query and applies its result to this activity's fields and flags.
     */
    public class GetFeeWorker extends QueryAndCheckCodeAsyncTask {
        public GetFeeWorker(Context c, String q) {
            super(c, q);
        }
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Locks the amount while quoting so the quote matches the amount shown.
            amountInput.setFocusable(false);
        }
        @Override
        public final void onPostExecute(String s) {
            // Cleared before the base class runs, so a new request is allowed again.
            feeRequestInProgress = false;
            super.onPostExecute(s);
        }
        @Override
        public void handleWithNoConnection() {
            super.handleWithNoConnection();
            String t1 = Fast247BenStep2Transfer.this.getResources().getString(R.string.dialogTitle_warning);
            String t2 = Fast247BenStep2Transfer.this.getString(R.string.alert_NoConnect);
            showAlert(t1, t2);
        }
        @Override
        public void handleWithErr() {
            super.handleWithErr();
            // The field becomes editable again; feeFetched stays false, so nextFrm stays blocked.
            amountInput.setFocusable(true);
            amountInput.setFocusableInTouchMode(true);
        }
        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();
            // TOTAL_FEE is parsed for display and also kept as the raw string in the tag for
            // nextFrm.
            feeView.setText(BusinessUtils.formatBalance(Double.parseDouble(response.getValue("TOTAL_FEE")),"VND"));
            feeView.setTag(response.getValue("TOTAL_FEE"));
            amountInput.setFocusable(true);
            amountInput.setFocusableInTouchMode(true);
            feeFetched = true;
            // After a 100 ms delay, focus moves to the description and the keyboard opens there.
            handler3.postDelayed(new Runnable() {
                @Override
                public void run() {
                    descriptionInput.requestFocus();
                    UiUtils.showKeyboard(Fast247BenStep2Transfer.this, descriptionInput);
                }
            }, 100);
        }
    }


}
