/*
 * Runs the second step of an internal transfer. It shows the destination account taken from the
 * launching intent's extras, loads the user's VND CASA accounts as possible sources, and collects
 * an amount and a description. onCreate fills the fields and then queries the source accounts. Its
 * callback selects the first account and, when the extras carry an action-bar title, runs
 * CheckingAccountNo to fetch the beneficiary name. nextFrm checks the input against the selected
 * account, builds a TransferObj, and starts TransferConfirmActivity with it as JSON. The available
 * balance travels through the tag of fromAccountAvailBalance, written by setInforSourceAccount and
 * read by nextFrm, so a source account must be set before submission.
 */
package vn.cyrorel.mbanking.activity.transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.telviren.idg.sdk.fj;
import com.telviren.idg.sdk.EncodingHelpers;
import com.telviren.idg.sdk.ViewHelpers;

import java.util.ArrayList;
import java.util.regex.Pattern;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.utility.MoneyRemoveTextWatcher;
import vn.cyrorel.mbanking.controller.BaseController;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogSourceAccount;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.TransferObj;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;
import vn.cyrorel.mbanking.utility.UnicodeRemoverTextWatcher;

public class IntraBenStep2Transfer extends BaseActivity {
    public TextView fromAccountNumber;
    public TextView fromAccountBalance;
    /**
     * Its tag holds the raw available balance of the selected account, not the formatted text.
     * nextFrm calls toString on that tag, so setInforSourceAccount must have run first.
     */
    public TextView fromAccountAvailBalance;

    public TextView destAccountNo;
    public TextView destAccountName;

    public EditText amountInput;
    public EditText descInput;

    /**
     * Starts as an empty list in onCreate and is replaced by the query result. The picker takes
     * whatever list this field holds at the moment of the click.
     */
    public ArrayList<AccountInfo> sourceAccounts;

    /**
     * One dialog is shared by two users: the account-list callback dismisses it, and
     * CheckingAccountNo receives it through setDialogLoading.
     */
    public DialogLoading loadingDialog;

    // Shows how many characters the description has
    public TextView descCharCount;

    /**
     * Opens a picker over the current source list. The chosen account goes to
     * setInforSourceAccount, which updates both the displayed numbers and the balance tags that
     * nextFrm validates against.
     */
    private View.OnClickListener fromAcctClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            DialogSourceAccount dialog = new DialogSourceAccount(v.getContext(), sourceAccounts);
            dialog.setDialogData(new DialogSourceAccount.DialogSourceAccountListener()
            {
                @Override
                public void finish(AccountInfo info)
                {
                    setInforSourceAccount(info);
                }
            });
            dialog.show();
        }
    };

    /**
     * Checks run in a fixed order, and the first failure shows a warning and stops. Example: an
     * amount that converts to 4000 fails the minimum check; one converting to 6000 while the
     * available-balance tag is 5500 fails the balance check.
     */
    private void nextFrm()
    {
        String amount = amountInput.getText().toString();
        String desc = descInput.getText().toString();

        String strFromAcctNo = fromAccountNumber.getText().toString();
        String strToAcctNo = destAccountNo.getText().toString();
        // The tag is read before any check runs, so it is needed even when an earlier check fails.
        String avai_balance = fromAccountAvailBalance.getTag().toString();

        // Comparing the displayed source and destination numbers blocks a transfer to the same
        // account before any amount check.
        if (strFromAcctNo.equals(strToAcctNo)) {
            new DialogMessage(IntraBenStep2Transfer.this, getResources().getString(R.string.dialogTitle_warning),
                    getResources().getString(R.string.alert_accountsaresame), null).show();
        } else {
            // The dialog's button reopens the keyboard and moves focus to the amount field so the
            // user can type at once.
            if (amount.equals("")) {
                new DialogMessage(IntraBenStep2Transfer.this, getResources().getString(R.string.dialogTitle_warning),
                        getResources().getString(R.string.alert_emptyAmt), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (amountInput != null) {
                            UiUtils.showKeyboard(amountInput.getContext(), amountInput);
                            amountInput.requestFocus();
                        }
                    }
                }).show();
            } else if (BusinessUtils.convertToDouble(amount, "VND") < 5000) {
                // Rejects any amount below 5000 VND as converted by BusinessUtils.
                new DialogMessage(IntraBenStep2Transfer.this,
                        getResources().getString(R.string.dialogTitle_warning),
                        getResources().getString(R.string.amount_less_5000), null).show();
            } else if (BusinessUtils.convertToDouble(amount, "VND") <= 0) {
                new DialogMessage(IntraBenStep2Transfer.this,
                        getResources().getString(R.string.dialogTitle_warning),
                        getResources().getString(R.string.alert_emptyAmt), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (amountInput != null) {
                            UiUtils.showKeyboard(amountInput.getContext(), amountInput);
                            amountInput.requestFocus();
                        }
                    }
                }).show();

            } else if (BusinessUtils.convertToDouble(amount, "VND") > BusinessUtils.convertToDouble(avai_balance)) {
                // Only an amount strictly above the available balance is rejected, so an amount
                // equal to the balance passes.
                new DialogMessage(IntraBenStep2Transfer.this, getResources().getString(R.string.dialogTitle_warning),
                        getResources().getString(R.string.alert_NotEnoughBalance), null).show();
            } else if (desc.equals("")) {
                new DialogMessage(IntraBenStep2Transfer.this, getResources().getString(R.string.dialogTitle_warning),
                        getResources().getString(R.string.alert_NoDesc), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (descInput != null) {
                            descInput.requestFocus();
                        }
                    }
                }).show();
            } else {
                // Removes tabs and line breaks only; spaces and other characters stay in the
                // description.
                desc = desc.replaceAll("[\\t\\n\\r]", "");
                // The getString calls below dereference this bundle, so this step expects the
                // intent to carry extras.
                Bundle bundle = getIntent().getExtras();
                TransferObj transferObj = new TransferObj();
                // The category name is the action-bar title string, the same text
                // getTitleForActionBar returns.
                transferObj.setCategoryName(getTitleForActionBar());

                transferObj.setTransType(1);
                transferObj.setTransTypeStr("INTRA");
                transferObj.setToName(bundle.getString("KEY_ACCOUNT_NAME"));
                transferObj.setToAccount(bundle.getString("KEY_ACCOUNT_NO"));
                // Falls back to "0" when the caller did not pass a save-beneficiary flag.
                transferObj.setSaveBenlist(bundle.getString("KEY_SAVE_BEN", "0"));
                transferObj.setFromAccount(strFromAcctNo);
                transferObj.setAmount(BusinessUtils.convertToDouble(amount, "VND"));
                transferObj.setDesc(desc);
                // The presence of KEY_TITLE_ACTIONBAR, with "NULL" as the missing-key sentinel,
                // decides between category QPAY and INTRA, the same test onCreate uses.
                if (!bundle.getString("KEY_TITLE_ACTIONBAR", "NULL").equals("NULL")) {//Cong Tien Qua QR
                    transferObj.setCategoryId("QPAY");
                } else {
                    transferObj.setCategoryId("INTRA");
                }

                Intent transConfirmFrm = new Intent(IntraBenStep2Transfer.this, TransferConfirmActivity.class);
                // The whole transfer travels to the next screen as one Gson JSON string under
                // FUND_TRANSFER_DATA. This activity is not finished, so back navigation returns
                // here.
                transConfirmFrm.putExtra("FUND_TRANSFER_DATA", new Gson().toJson(transferObj));
                startActivity(transConfirmFrm);
            }
        }

    }

    /**
     * Query task for the beneficiary name, with one handler per outcome. Every handler calls super
     * first and then shows its dialog with this activity as the context.
     */
    public class CheckingAccountNo extends QueryAndCheckCodeAsyncTask {

        public CheckingAccountNo(Context context, String queryFile) {
            super(context, queryFile);
        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();

            // DES_NAME is written back into the intent extras as KEY_ACCOUNT_NAME so that nextFrm,
            // which rereads the extras, uses the fetched name for setToName.
            String desName = response.getValue("DES_NAME");
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            bundle.putString("KEY_ACCOUNT_NAME", desName);

            String desNo = bundle.getString("KEY_ACCOUNT_NAME");
            // Intent.getExtras returns a copy, so the changed bundle has to be put back or the new
            // name would be lost.
            intent.putExtras(bundle);

            destAccountName.setText(desName);

        }

        @Override
        public void handleWithInvildToken() {
            super.handleWithInvildToken();

            // The button opens Login with NEW_TASK and CLEAR_TASK, which empties the back stack,
            // and then finishes this activity.
            new DialogMessage(context, "SHB", context.getString(R.string.transferConfirmDialog_txtErrInvalidToken), new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, Login.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                    ((BaseActivity) context).finish();
                }
            }).show();
        }

        @Override
        public void handleWithErr() {
            super.handleWithErr();
            new DialogMessage(context, getString(R.string.dialogTitle_warning), getString(R.string.qpay_txtLoiQpay), null).show();
        }

        @Override
        public void handleWithNoConnection() {
            super.handleWithNoConnection();
            // Unlike the timeout handlers, this dialog does not close the screen, so the user
            // stays on the form.
            new DialogMessage(context, getResources().getString(R.string.dialogTitle_warning),
                    getString(R.string.alert_NoConnect),
                    null).show();
        }

        @Override
        public void handleWithTimeoutServer() {
            super.handleWithTimeoutServer();
            // A server timeout closes this screen when the user taps the dialog button.
            new DialogMessage(context, getResources().getString(R.string.dialogTitle_warning),
                    getString(R.string.errTruyVanCasa),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).show();
        }

        @Override
        public void handleWithTimeoutClient() {
            super.handleWithTimeoutClient();
            // A client timeout is handled the same way as a server timeout: the screen closes on
            // tap.
            new DialogMessage(context, getResources().getString(R.string.dialogTitle_warning),
                    getString(R.string.errTruyVanCasa),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).show();
        }

    }

    /**
     * Builds a pipe-delimited command and runs the query on the application's thread pool.
     * Example: CIF "123", destination "456" and token "t" give
     * "CMD#GET_BENNAME_FROM_CASA_ACCOUNT|CIF_NO#123|DES_ACCT#456|TOKEN#t".
     */
    public void checkingAccount() {
        Bundle data = getIntent().getExtras();
        SHBApplication mApp = SHBApplication.getInstance();
        queryTask = new CheckingAccountNo(IntraBenStep2Transfer.this, "GetSourceAccount.txt");
        ((QueryAndCheckCodeAsyncTask) queryTask).setDialogLoading(loadingDialog);
        String cifCode = Preference.getInstance(IntraBenStep2Transfer.this).getString(Preference.KEY_CIF_CODE);
        String token = Preference.getInstance(IntraBenStep2Transfer.this).getString(Preference.KEY_TOKEN);
        String key = "CMD#GET_BENNAME_FROM_CASA_ACCOUNT|CIF_NO#%s|DES_ACCT#%s|TOKEN#%s";

        queryTask.executeOnExecutor(mApp.gPool, String.format(key, cifCode, data.getString("KEY_ACCOUNT_NO"),
                token));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_intratx);

        loadingDialog = new DialogLoading(IntraBenStep2Transfer.this);

        // An empty list lets the picker open safely before the account query returns.
        sourceAccounts = new ArrayList<AccountInfo>();
        destAccountName = (TextView) findViewById(R.id.desAccountName);
        destAccountNo = (TextView) findViewById(R.id.desAccountNo);

        amountInput = findViewById(R.id.txtAmount);
        // Attaches MoneyRemoveTextWatcher for VND to the amount field.
        amountInput.addTextChangedListener(new MoneyRemoveTextWatcher(amountInput, "VND"));
        amountInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EncodingHelpers.moveCursorToEnd(amountInput);
            }
        });

        amountInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Next on the keyboard jumps to the description with the cursor at its end.
                // Returning true consumes the action; any other action falls through to default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    descInput.requestFocus();
                    descInput.setSelection(descInput.getText().toString().length());
                    return true;
                }

                return false;
            }
        });

        descCharCount = (TextView) findViewById(R.id.line2);
        descInput = findViewById(R.id.txtDescription);
        // After the parent watcher runs, the counter shows "count/200". An empty description shows
        // 0 without calling fj.a.
        descInput.addTextChangedListener(new UnicodeRemoverTextWatcher(descInput) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (descCharCount != null) {
                    int currentCount = 0;
                    if (!ViewHelpers.textEquals(descInput, "")) {
                        currentCount = fj.a(descInput);
                    }

                    descCharCount.setText(String.format("%s/%s", currentCount, 200));
                }
            }
        });
        descInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // Done on the keyboard takes the same submission path as the action-bar next
                // button.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitTransfer(IntraBenStep2Transfer.this);

                    return true;
                }
                return false;
            }
        });

        Bundle bundle = getIntent().getExtras();

        // Without extras, the destination and the preset fields are left empty.
        if (bundle != null) {
            destAccountNo.setText(bundle.getString("KEY_ACCOUNT_NO"));
            destAccountName.setText(bundle.getString("KEY_ACCOUNT_NAME"));
            // A nonzero int amount is prefilled through removeDotDouble. A zero or missing value
            // leaves the field for the user.
            if (bundle.getInt("KEY_ACCOUNT_AMOUNT", 0) != 0) {
                String amount = BusinessUtils.removeDotDouble(String.valueOf(bundle.getInt("KEY_ACCOUNT_AMOUNT", 0)));
                amountInput.setText(amount);
            }
            String desNo = bundle.getString("KEY_TITLE_ACTIONBAR", "NULL");
            // In this branch the amount is read as a String extra. Pattern.matches needs the whole
            // string to match, so "50000" goes through removeDotDouble while "50,000 " is only
            // trimmed.
            if (!desNo.equals("NULL")) {//thuc hien khi cong tien
                setTitleForActionBar(desNo);
                String sAmount = bundle.getString("KEY_ACCOUNT_AMOUNT");
                LogUtils.LogDebug("Amount: " + sAmount);
                Pattern ptn = Pattern.compile("([0-9]*)");
                if (Pattern.matches(ptn.pattern(), sAmount)) {
                    String iAmount = BusinessUtils.removeDotDouble(sAmount);
                    amountInput.setText(iAmount);
                } else {
                    amountInput.setText(sAmount.trim());
                }
                String sDesc = bundle.getString("KEY_ACCOUNT_DESC");
                descInput.setText(sDesc);
                String fixedAmount = bundle.getString("KEY_ACCOUNT_FIXED", "");
                // "FIXED", in any letter case, makes both amount and description unfocusable so
                // the prefilled values cannot be edited.
                if (fixedAmount.equalsIgnoreCase("FIXED")) {
                    amountInput.setFocusable(false);
                    descInput.setFocusable(false);
                }
            }
            // Runs whenever extras exist, so it sets the description again after the block above.
            // When KEY_ACCOUNT_DESC is absent, the text becomes "customer name, default transfer
            // text, beneficiary name", separated by spaces.
            String sCusName = BusinessUtils.getCusName(IntraBenStep2Transfer.this);
            String sDesc = bundle.getString("KEY_ACCOUNT_DESC", "_NULL_");
            if (sDesc.equals("_NULL_")) {
                sDesc = String.format("%s %s %s", sCusName, getString(R.string.default_desc_transfer),
                        bundle.getString("KEY_ACCOUNT_NAME"));
            }
            descInput.setText(sDesc);
        }

        fromAccountNumber = (TextView) findViewById(R.id.fromAccountNumber);
        fromAccountBalance = (TextView) findViewById(R.id.fromAccountBalance);
        fromAccountAvailBalance = (TextView) findViewById(R.id.fromAccountAvailBalance);

        ViewGroup sourceLayout = (ViewGroup) findViewById(R.id.fromAccountLayout);
        // The whole source-account area, not just the number, opens the picker.
        sourceLayout.setOnClickListener(fromAcctClickListener);

        // Fetches CASA VND accounts. The callback picks the first account after
        // arrangeSourceAccount orders them; with none, a message closes the screen. It also
        // dismisses the loading dialog and only then starts the destination name check.
        getBaseController().queryAccountList("001", "ALL",
                "VND", "CASA", new BaseController.QueryPaymentAccountListener() {
            @Override
            public void onResult(ArrayList<AccountInfo> accounts) {
                sourceAccounts = accounts;
                BusinessUtils.arrangeSourceAccount(getBaseContext(), sourceAccounts);
                loadingDialog.dismiss();
                if (sourceAccounts.isEmpty()) {
                    new DialogMessage(IntraBenStep2Transfer.this, getResources().getString(R.string.dialogTitle_warning),
                            getString(R.string.errTruyVanCasa),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    IntraBenStep2Transfer.this.finish();
                                }
                            }).show();
                    return;
                }
                setInforSourceAccount(sourceAccounts.get(0));

                if (!getIntent().getExtras().getString("KEY_TITLE_ACTIONBAR", "NULL").equals("NULL")) {
                    checkingAccount();
                }
            }
        });

        // Logs a SELECT_CONTENT event with the class name as both item id and content type on
        // every creation.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundleLog = new Bundle();
        bundleLog.putString(FirebaseAnalytics.Param.ITEM_ID, this.getClass().getName());
        bundleLog.putString(FirebaseAnalytics.Param.CONTENT_TYPE, this.getClass().getName());
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundleLog);
    }

    /**
     * Shows the account number and formatted balances and stores the raw balances in tags, so
     * nextFrm compares numbers rather than formatted text.
     */
    public void setInforSourceAccount(AccountInfo sourceAccount)
    {
        fromAccountNumber.setText(sourceAccount.AccountNo);
        fromAccountBalance.setText(String.format("%s: %s", getResources().getString(R.string.accountBalance),
                BusinessUtils.formatBalance(sourceAccount.Balance, sourceAccount.Currency)));
        fromAccountBalance.setTag(sourceAccount.Balance);
        fromAccountAvailBalance.setText(String.format("%s: %s", getResources().getString(R.string.accountAvailBalance),
                BusinessUtils.formatBalance(sourceAccount.AvaiBalance, sourceAccount.Currency)));
        fromAccountAvailBalance.setTag(sourceAccount.AvaiBalance);

        // Non-CASA accounts hide the available balance, but its tag is still set above and is
        // still what nextFrm checks against.
        if (sourceAccount.infoType.equals("CASA")) {
            fromAccountBalance.setVisibility(View.VISIBLE);
            fromAccountAvailBalance.setVisibility(View.VISIBLE);
        } else {
            fromAccountBalance.setVisibility(View.VISIBLE);
            fromAccountAvailBalance.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Static entry used by the Done keyboard action; it only delegates to nextFrm.
     */
    public static void submitTransfer(IntraBenStep2Transfer controller) {
        controller.nextFrm();
    }

    @Override
    public ActionBarMode getMode() {
        // LEFT_RIGHT is fixed here; setMode below ignores its argument, so the mode cannot be
        // changed.
        return ActionBarMode.LEFT_RIGHT;
    }

    @Override
    public void setMode(ActionBarMode mode) {

    }

    @Override
    public String getTitleForActionBar() {
        // This title also becomes the TransferObj category name in nextFrm.
        return getResources().getString(R.string.intra_titleActionBar);
    }

    @Override
    public String getTextForNextButton() {
        // Label of the action-bar next button, whose click runs nextFrm through onNextClick.
        return getResources().getString(R.string.transfer);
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
     * The action-bar back button finishes the screen directly, while the system back key goes
     * through onBackPressed and the default behaviour.
     */
    @Override
    public void onBackClick() {
        finish();
    }
}
