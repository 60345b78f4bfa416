/*
 * Second step of a transfer to a stock-account beneficiary. It shows the beneficiary passed in the
 * launching intent, loads the customer's source accounts and the remaining intra-transfer limit,
 * checks the typed amount and hands a JSON-serialized TransferObj to TransferConfirmSHSActivity.
 * onCreate calls queryAccountListSHS, which starts two requests in parallel: a
 * GetSourceAccountWorker task for the account list and a JSON POST for the limit. Each callback
 * stores its result in a field and calls checkApiSuccess, which fills the form only once both
 * results are present, whichever arrives last. The chosen account's balances are kept as Double
 * tags on the balance views, and nextFrm reads them back when the user confirms.
 */
package vn.cyrorel.mbanking.activity.transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.ekyc.IEkyc;
import vn.cyrorel.mbanking.activity.ekyc.Networking;
import vn.cyrorel.mbanking.activity.utility.MoneyRemoveTextWatcher;
import vn.cyrorel.mbanking.dialog.DialogErrorRegisterAuto;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogSourceAccount;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.model.TransferObj;
import vn.cyrorel.mbanking.model.shs.responseLimitSHS.ResponseLimitSHS;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class StockBenStep2Transfer extends BaseActivity {
    public EditText amountInput;
    /**
     * Remaining limit, computed in the limit callback as the limit amount minus the amount already
     * used. It stays null until that callback succeeds, and checkApiSuccess treats null as not yet
     * loaded.
     */
    private Double availableLimit;
    public TextView desAccountNameView;
    public TextView desAccountNoView;
    public TextView fromAccountAvailBalanceView;
    public TextView fromAccountBalanceView;
    public TextView fromAccountNumberView;
    public DialogLoading loadingDialog;
    /**
     * The account callback replaces this list. It starts as an empty list so that, if the limit
     * arrives first, checkApiSuccess sees no accounts and waits.
     */
    public ArrayList<AccountInfo> sourceAccounts;
    private View.OnClickListener fromAcctClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ArrayList<AccountInfo> arrayList = StockBenStep2Transfer.this.sourceAccounts;
            // With exactly one account the click does nothing. Any other size, including an empty
            // list, opens the picker, and the picked account is pushed into the form through
            // setInforSourceAccount.
            if (arrayList.size() != 1) {
                DialogSourceAccount dialogSourceAccount = new DialogSourceAccount(view.getContext(), StockBenStep2Transfer.this.sourceAccounts);
                dialogSourceAccount.setDialogData(new DialogSourceAccount.DialogSourceAccountListener() {
                    @Override
                    public void finish(AccountInfo accountInfo) {
                        StockBenStep2Transfer.this.setInforSourceAccount(accountInfo);
                    }
                });
                dialogSourceAccount.show();
            }
        }
    };

    public interface QueryPaymentAccountListener {
        void onResult(ArrayList<AccountInfo> arrayList);
    }

    /**
     * Static entry that lets other classes dismiss an error dialog and end this screen through the
     * private overload below.
     */
    public static void dismissDialogAndFinish(StockBenStep2Transfer activity, DialogErrorRegisterAuto dialogErrorRegisterAuto) {
        activity.dismissDialogAndFinish(dialogErrorRegisterAuto);
    }

    private void dismissDialogAndFinish(DialogErrorRegisterAuto dialogErrorRegisterAuto) {
        dialogErrorRegisterAuto.dismiss();
        finish();
    }

    /**
     * Checks the typed amount in a fixed order and stops at the first failure with a warning
     * dialog: empty, not positive, below 5000, above the selected account's available balance,
     * above the remaining limit. For example, with an available balance of 20,000 and a limit of
     * 1,000,000, typing 3,000 stops at the 5000 rule and typing 25,000 stops at the balance rule.
     * Only input that passes all five checks reaches the confirmation screen.
     */
    private void nextFrm() {
        String obj = this.amountInput.getText().toString();
        String charSequence = this.fromAccountNumberView.getText().toString();
        this.desAccountNameView.getText().toString();
        // The tag holds the Double set by setInforSourceAccount. Nothing happens if no account has
        // been shown yet.
        if (this.fromAccountAvailBalanceView.getTag() == null) {
            return;
        }
        // Text of the available-balance Double tag, converted back with the one-argument
        // convertToDouble for the balance comparison below.
        String obj2 = this.fromAccountAvailBalanceView.getTag().toString();
        if (obj.equals("")) {
            new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.alert_emptyAmt), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (StockBenStep2Transfer.this.amountInput != null) {
                        UiUtils.showKeyboard(StockBenStep2Transfer.this.amountInput.getContext(), StockBenStep2Transfer.this.amountInput);
                        StockBenStep2Transfer.this.amountInput.requestFocus();
                    }
                }
            }).show();
        } else if (BusinessUtils.convertToDouble(obj, "VND") <= 0.0d) {
            new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.alert_emptyAmt), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (StockBenStep2Transfer.this.amountInput != null) {
                        UiUtils.showKeyboard(StockBenStep2Transfer.this.amountInput.getContext(), StockBenStep2Transfer.this.amountInput);
                        StockBenStep2Transfer.this.amountInput.requestFocus();
                    }
                }
            }).show();
        } else if (BusinessUtils.convertToDouble(obj, "VND") < 5000.0d) {
            new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.amount_less_5000), null).show();
        } else if (BusinessUtils.convertToDouble(obj, "VND") > BusinessUtils.convertToDouble(obj2)) {
            new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.alert_NotEnoughBalance), null).show();
        } else if (BusinessUtils.convertToDouble(obj, "VND") > this.availableLimit.doubleValue()) {
            new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.transfer_limit), null).show();
        } else {
            Intent intent = getIntent();
            Bundle extras = intent.getExtras();
            // Builds the transfer record from the beneficiary extras set by the previous screen,
            // plus the chosen source account and the amount. The transaction-type extra is stored
            // as the bank name, and the save-beneficiary flag defaults to "0" when absent.
            TransferObj transferObj = new TransferObj();
            transferObj.setCategoryName(getTitleForActionBar());
            transferObj.setTransType(4);
            transferObj.setToName(extras.getString("KEY_ACCOUNT_NAME"));
            transferObj.setToAccount(extras.getString("KEY_ACCOUNT_NO"));
            transferObj.setSaveBenlist(extras.getString("KEY_SAVE_BEN", "0"));
            transferObj.setFromAccount(charSequence);
            transferObj.setAmount(BusinessUtils.convertToDouble(obj, "VND"));
            transferObj.setBranchName(extras.getString("KEY_BRANCH_NAME"));
            transferObj.setBranchCode(extras.getString("KEY_BRANCH_CODE"));
            transferObj.setBankName(extras.getString("KEY_TRANSTYPE"));
            Intent intent2 = new Intent(this, TransferConfirmSHSActivity.class);
            // The confirmation screen receives the whole record as one Gson JSON string under
            // FUND_TRANSFER_DATA.
            intent2.putExtra("FUND_TRANSFER_DATA", new Gson().toJson(transferObj));
            startActivity(intent2);
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_transfer_stock);
        this.loadingDialog = new DialogLoading(this);
        // Must be non-null before the requests start, because the limit callback may call
        // checkApiSuccess before any account list has arrived.
        this.sourceAccounts = new ArrayList<>();
        this.desAccountNameView = (TextView) findViewById(R.id.desAccountName);
        this.desAccountNoView = (TextView) findViewById(R.id.desAccountNo);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.desAccountNoView.setText(extras.getString("KEY_ACCOUNT_NO"));
            this.desAccountNameView.setText(extras.getString("KEY_ACCOUNT_NAME"));
        }
        this.fromAccountNumberView = (TextView) findViewById(R.id.fromAccountNumber);
        this.fromAccountBalanceView = (TextView) findViewById(R.id.fromAccountBalance);
        this.fromAccountAvailBalanceView = (TextView) findViewById(R.id.fromAccountAvailBalance);
        EditText editText = (EditText) findViewById(R.id.txtAmount);
        this.amountInput = editText;
        // The keyboard's done action below and the action bar's next button both lead to nextFrm.
        editText.addTextChangedListener(new MoneyRemoveTextWatcher(editText, "VND"));
        this.amountInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // 6 is the IME "done" action
                if (i != 6) {
                    return false;
                }
                StockBenStep2Transfer.this.nextFrm();
                return true;
            }
        });
        ((ViewGroup) findViewById(R.id.fromAccountLayout)).setOnClickListener(this.fromAcctClickListener);
        // The arguments end up as TYPE "001", ACCT_NO "ALL" and CCYCD "VND" in the request, and
        // "CASA" becomes the type filter the worker applies to the returned records.
        queryAccountListSHS("001", "ALL", "VND", "CASA", new QueryPaymentAccountListener() {
            @Override
            public void onResult(ArrayList<AccountInfo> arrayList) {
                // The field is set before the check, so if the limit arrives later its callback
                // sees the loaded list.
                StockBenStep2Transfer.this.sourceAccounts = arrayList;
                StockBenStep2Transfer stockBenStep2Transfer = StockBenStep2Transfer.this;
                stockBenStep2Transfer.checkApiSuccess(stockBenStep2Transfer.sourceAccounts, stockBenStep2Transfer.availableLimit);
                if (arrayList.isEmpty()) {
                    stockBenStep2Transfer.loadingDialog.dismiss();
                }
            }
        });
        // Logs a select_content event whose item id and content type are both this class's name.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle2 = new Bundle();
        bundle2.putString("item_id", getClass().getName());
        bundle2.putString("content_type", getClass().getName());
        firebaseAnalytics.logEvent("select_content", bundle2);
    }

    /**
     * Background task for the account-list command. Each failure handler closes the activity's
     * shared loading dialog. On success it parses the reply into AccountInfo objects filtered by
     * mQueryType and passes them to the listener.
     */
    public class GetSourceAccountWorker extends QueryAndCheckCodeAsyncTask {
        public static final int DEFAULT_RESULT_CODE = 0;
        private QueryPaymentAccountListener mQueryPaymentAccountListener;
        /**
         * Type filter: a record is kept when this string contains the record's type or equals
         * "ALL".
         */
        private String mQueryType;

        public GetSourceAccountWorker(Context context, String str, String str2, QueryPaymentAccountListener queryPaymentAccountListener) {
            super(context, str);
            this.mQueryPaymentAccountListener = queryPaymentAccountListener;
            this.mQueryType = str2;
        }

        @Override
        public void handleWithErr() {
            super.handleWithErr();
            StockBenStep2Transfer.this.loadingDialog.dismiss();
        }

        /**
         * After the user acknowledges the dialog, Login is started with NEW_TASK and CLEAR_TASK so
         * the back stack is dropped, and this activity finishes.
         */
        @Override
        public void handleWithInvildToken() {
            super.handleWithInvildToken();
            StockBenStep2Transfer.this.loadingDialog.dismiss();
            Context context = this.context;
            if (context == null) {
                return;
            }
            new DialogMessage(context, "BankApp", context.getString(R.string.transferConfirmDialog_txtErrInvalidToken), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int unused = GetSourceAccountWorker.DEFAULT_RESULT_CODE;
                    Intent intent = new Intent(GetSourceAccountWorker.this.context, Login.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    GetSourceAccountWorker.this.outerActivity().startActivity(intent);
                    GetSourceAccountWorker.this.outerActivity().finish();
                }
            }).show();
        }

        @Override
        public void handleWithNoConnection() {
            super.handleWithNoConnection();
            StockBenStep2Transfer.this.loadingDialog.dismiss();
            // Unlike the error handler, a lost connection also shows a warning to the user.
            showAlert(StockBenStep2Transfer.this.getResources().getString(R.string.dialogTitle_warning), StockBenStep2Transfer.this.getResources().getString(R.string.alert_NoConnect));
        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();
            QueryPaymentAccountListener queryPaymentAccountListener = this.mQueryPaymentAccountListener;
            if (queryPaymentAccountListener != null) {
                SHBMessage sHBMessage = this.responseMessage;
                String accountType = this.mQueryType;
                ArrayList<AccountInfo> arrayList = new ArrayList<>();
                try {
                    // Columns per record: 0 account number, 1 currency, 2 only checked for "THAU
                    // CHI", 3 balance, 4 available balance (card token for CREDIT rows), 5 type
                    // with "CASA" as the default, 6 card name.
                    int lengthRowForRecord = sHBMessage.getLengthRowForRecord("RECORD");
                    for (int i = 0; i < lengthRowForRecord; i++) {
                        String valueForRecord = sHBMessage.getValueForRecord("RECORD", i, 5, "CASA");
                        // With the "CASA" filter used by this screen, a "CREDIT" row is skipped
                        // because "CASA" does not contain it, while a "CASA" row is kept.
                        if (accountType.contains(valueForRecord) || accountType.equals("ALL")) {
                            AccountInfo accountInfo = new AccountInfo();
                            accountInfo.AccountNo = sHBMessage.getValueForRecord("RECORD", i, 0);
                            accountInfo.Currency = sHBMessage.getValueForRecord("RECORD", i, 1);
                            accountInfo.cardName = sHBMessage.getValueForRecord("RECORD", i, 6);
                            String valueForRecord2 = sHBMessage.getValueForRecord("RECORD", i, 2);
                            accountInfo.Balance = Double.parseDouble(sHBMessage.getValueForRecord("RECORD", i, 3));
                            accountInfo.infoType = valueForRecord;
                            // CREDIT rows reuse column 3 as the available balance and keep column
                            // 4 as a card token.
                            if (valueForRecord.equals("CREDIT")) {
                                accountInfo.AvaiBalance = Double.parseDouble(sHBMessage.getValueForRecord("RECORD", i, 3));
                                accountInfo.cardToken = sHBMessage.getValueForRecord("RECORD", i, 4);
                            } else {
                                accountInfo.AvaiBalance = Double.parseDouble(sHBMessage.getValueForRecord("RECORD", i, 4));
                            }
                            // Only the CASA_IGNORE_OVERDRAFF filter drops rows whose column 2
                            // contains "THAU CHI". Under any other filter every matching row is
                            // added.
                            if (!accountType.equals("CASA_IGNORE_OVERDRAFF") || !valueForRecord2.contains("THAU CHI")) {
                                arrayList.add(accountInfo);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                queryPaymentAccountListener.onResult(arrayList);
            }
        }

        /**
         * Gives the nested click listener the outer activity to start Login from and to finish.
         */
        final StockBenStep2Transfer outerActivity() {
            return StockBenStep2Transfer.this;
        }
    }

    // Runs once both the account list and the transfer limit have arrived
    private void checkApiSuccess(ArrayList<AccountInfo> arrayList, Double d) {
        // Both callbacks call this method. The guard keeps the form empty until the accounts are
        // non-empty and the limit is known. An empty account list is handled by the account
        // callback, which dismisses the loading dialog.
        if (!arrayList.isEmpty() && d != null) {
            this.loadingDialog.dismiss();
            this.sourceAccounts = arrayList;
            // The list goes through arrangeSourceAccount before its first entry becomes the
            // default source account shown in the form.
            BusinessUtils.arrangeSourceAccount(getBaseContext(), this.sourceAccounts);
            this.loadingDialog.dismiss();
            setInforSourceAccount(this.sourceAccounts.get(0));
        }
    }

    /**
     * Shows the loading dialog once and starts both requests without waiting for either. The
     * format string puts str2 into ACCT_NO and str into TYPE, the reverse of their parameter
     * order.
     */
    public void queryAccountListSHS(String str, String str2, String str3, String str4, QueryPaymentAccountListener queryPaymentAccountListener) {
        SHBApplication instance = SHBApplication.getInstance();
        this.loadingDialog.show();
        try {
            String cifCode = BusinessUtils.getCifCode(this);
            String token = BusinessUtils.getToken(this);
            GetSourceAccountWorker getSourceAccountWorker = new GetSourceAccountWorker(this, "GetSourceAccount.txt", str4, queryPaymentAccountListener);
            String[] strArr = new String[1];
            String format = String.format("CMD#GET_ACCT_BALANCE_LIST_N|CIF_NO#%s|ACCT_NO#%s|TYPE#%s|CCYCD#%s|TOKEN#%s", cifCode, str2, str, str3, token);
            strArr[0] = format;
            // Runs on the application's shared executor, so the limit request below is sent
            // without waiting for the account list.
            getSourceAccountWorker.executeOnExecutor(instance.gPool, strArr);
            HashMap hashMap = new HashMap();
            hashMap.put("custId", cifCode);
            hashMap.put("ebToken", BusinessUtils.getToken(this));
            hashMap.put("channelId", "MOB");
            JSONObject jSONObject = new JSONObject(hashMap);
            Networking.callApiPostDateBilling(this, "https://apigw.bank.example/external_nhs_billing/v1/api/shs-stock/checkLimitByCif", jSONObject, new IEkyc() {
                @Override
                public void onSuccess(JSONObject jSONObject2) {
                    ResponseLimitSHS responseLimitSHS = new Gson().fromJson(String.valueOf(jSONObject2), ResponseLimitSHS.class);
                    if (responseLimitSHS.getStatus().equals("0")) {
                        // Remaining limit is the limit amount minus the current amount, both
                        // parsed from strings; for example, "50000000" and "12000000" give
                        // 38000000.0.
                        StockBenStep2Transfer.this.availableLimit = Double.valueOf(Double.parseDouble(responseLimitSHS.getLimitAmtIntra()) - Double.parseDouble(responseLimitSHS.getCurrAmtIntra()));
                        StockBenStep2Transfer stockBenStep2Transfer = StockBenStep2Transfer.this;
                        stockBenStep2Transfer.checkApiSuccess(stockBenStep2Transfer.sourceAccounts, stockBenStep2Transfer.availableLimit);
                    } else if (responseLimitSHS.getStatus().equals("14")) {
                        StockBenStep2Transfer.this.loadingDialog.dismiss();
                        new DialogMessage(StockBenStep2Transfer.this, "BankApp", StockBenStep2Transfer.this.getString(R.string.transferConfirmDialog_txtErrInvalidToken), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(StockBenStep2Transfer.this, Login.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                StockBenStep2Transfer.this.startActivity(intent);
                                StockBenStep2Transfer.this.finish();
                            }
                        }).show();
                    } else {
                        StockBenStep2Transfer.this.loadingDialog.dismiss();
                        DialogErrorRegisterAuto dialogErrorRegisterAuto = new DialogErrorRegisterAuto(StockBenStep2Transfer.this);
                        // Any other status shows the server's own description: Vietnamese when the
                        // saved language is "vi", otherwise English, which is also the default
                        // when no language is saved.
                        if (Preference.getInstance(StockBenStep2Transfer.this).getString(Preference.KEY_SETTING_LANG, "en").equals("vi")) {
                            dialogErrorRegisterAuto.setMessage(responseLimitSHS.getStatusDetail().getRespDescVn());
                        } else {
                            dialogErrorRegisterAuto.setMessage(responseLimitSHS.getStatusDetail().getRespDescEn());
                        }
                        dialogErrorRegisterAuto.setDialogData(new TransferDialogListener(StockBenStep2Transfer.this, dialogErrorRegisterAuto, 1));
                        dialogErrorRegisterAuto.show();
                    }
                }

                @Override
                public void onError(VolleyError volleyError) {
                    // If the limit call fails, a generic transfer error is shown. The account list
                    // may still arrive, but the form stays empty because availableLimit remains
                    // null.
                    StockBenStep2Transfer.this.loadingDialog.dismiss();
                    DialogErrorRegisterAuto dialogErrorRegisterAuto = new DialogErrorRegisterAuto(StockBenStep2Transfer.this);
                    dialogErrorRegisterAuto.setMessage(StockBenStep2Transfer.this.getString(R.string.ErrorTransfer));
                    dialogErrorRegisterAuto.setDialogData(new TransferDialogListener(StockBenStep2Transfer.this, dialogErrorRegisterAuto, 1));
                    dialogErrorRegisterAuto.show();
                }
            });
        } catch (Exception e) {
            // Any exception while starting either request closes the loading dialog and shows the
            // same generic error dialog as a failed limit call.
            this.loadingDialog.dismiss();
            e.printStackTrace();
            final DialogErrorRegisterAuto dialogErrorRegisterAuto = new DialogErrorRegisterAuto(this);
            dialogErrorRegisterAuto.setMessage(getString(R.string.ErrorTransfer));
            dialogErrorRegisterAuto.setDialogData(new TransferDialogListener(StockBenStep2Transfer.this, dialogErrorRegisterAuto, 1));
            dialogErrorRegisterAuto.show();
        }
    }

    /**
     * Shows an account's number and formatted balances and keeps the raw balances as Double tags.
     * nextFrm reads the available-balance tag for its balance check and treats a missing tag as no
     * account chosen.
     */
    public void setInforSourceAccount(AccountInfo accountInfo) {
        this.fromAccountNumberView.setText(accountInfo.AccountNo);
        this.fromAccountBalanceView.setText(String.format("%s: %s", getResources().getString(R.string.accountBalance), BusinessUtils.formatBalance(Double.valueOf(accountInfo.Balance), accountInfo.Currency)));
        this.fromAccountBalanceView.setTag(Double.valueOf(accountInfo.Balance));
        this.fromAccountAvailBalanceView.setText(String.format("%s: %s", getResources().getString(R.string.accountAvailBalance), BusinessUtils.formatBalance(Double.valueOf(accountInfo.AvaiBalance), accountInfo.Currency)));
        this.fromAccountAvailBalanceView.setTag(Double.valueOf(accountInfo.AvaiBalance));
        // Only CASA accounts show the available-balance line. Other types hide it, but its tag is
        // still set and still checked by nextFrm.
        if (accountInfo.infoType.equals("CASA")) {
            this.fromAccountBalanceView.setVisibility(View.VISIBLE);
            this.fromAccountAvailBalanceView.setVisibility(View.VISIBLE);
            return;
        }
        this.fromAccountBalanceView.setVisibility(View.VISIBLE);
        this.fromAccountAvailBalanceView.setVisibility(View.GONE);
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.transfer_shs_type);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    /**
     * Runs the same checks as the keyboard's done action.
     */
    @Override
    public void onNextClick() {
        nextFrm();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public void setMode(ActionBarMode actionBarMode) {
    }
}
