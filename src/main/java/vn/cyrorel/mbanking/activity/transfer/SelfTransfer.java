/*
 * Screen for moving money between two of the customer's own accounts. On create it fills the
 * amount and description fields and asks the base controller for source accounts. Only inside that
 * callback does it start GetReceivedAccountWorker for destination accounts, so the worker always
 * sees a non-null, non-empty listSourceAcc. Each picked account is written into a panel, and the
 * available-balance view's tag keeps the raw number. nextFrm later checks the entries against that
 * tag. It then sends a Gson-serialized TransferObj to TransferConfirmActivity.
 */
package vn.cyrorel.mbanking.activity.transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.telviren.idg.sdk.fj;
import com.telviren.idg.sdk.EncodingHelpers;
import com.telviren.idg.sdk.ViewHelpers;
import com.telviren.idg.sdk.StringHelpers;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.utility.MoneyRemoveTextWatcher;
import vn.cyrorel.mbanking.controller.BaseController;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogSourceAccount;
import vn.cyrorel.mbanking.dialog.DialogSourceAccount.DialogSourceAccountListener;
import vn.cyrorel.mbanking.interfaces.IDialogData;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.TransferObj;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;
import vn.cyrorel.mbanking.utility.UnicodeRemoverTextWatcher;

/**
 * Holds both account lists and the panel views as shared state between the onCreate callback, the
 * worker, the pickers and nextFrm.
 */
public class SelfTransfer extends BaseActivity implements IDialogData {
    private String description;
    private String amount;
    /**
     * Read from the KEY_OD_ACCOUNT extra in the source-list callback. It steers both the default
     * source and the default destination, and stays null when the extra is absent.
     */
    public String odAccountNo;
    /**
     * Preselected destination number from KEY_ACCOUNT_NO, read back through getAccountNo. It is
     * null when the activity has no extras.
     */
    private String accountNo;
    public TextView txtFromAccNum;
    public TextView txtToAccNum;
    /**
     * Its tag holds the source account's available balance as set by setInforSourceAccount.
     * nextFrm does nothing while the tag is still null.
     */
    public TextView txtFromAccBalance;
    public TextView txtFromAvailBalance;
    public TextView txtToAccBalance;
    public TextView txtToAvailBalance;
    public EditText textAmount;
    public EditText textDescription;
    public TextView textCount;
    public DialogLoading loading;
    /**
     * Null until the controller callback runs, so a tap on the source panel before then hits the
     * catch in fromAcctClickListener.
     */
    public ArrayList<AccountInfo> listSourceAcc;
    /**
     * Null until the worker parses a successful reply.
     */
    public ArrayList<AccountInfo> listReceivedAcc;

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    @Override
    public void setMode(ActionBarMode _mode) {

    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.self_txtTitleActionBar);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void finish(Bundle data) {

    }

    /**
     * Validation runs only when UiUtils.checkNetworkDisconnect returns true.
     */
    @Override
    public void onNextClick() {
        if (!UiUtils.checkNetworkDisconnect(this)) {
            return;
        }
        nextFrm();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selftx);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The "" default makes a missing key look like an empty string. The isEmpty checks
            // below and in the worker treat that the same as no value.
            accountNo = bundle.getString("KEY_ACCOUNT_NO", "");
            amount = bundle.getString("KEY_ACCOUNT_AMOUNT", "");
            description = bundle.getString("KEY_ACCOUNT_DESC", "");
        }

        //get reference control by layout id
        txtFromAccNum = (TextView) findViewById(R.id.fromAccountNumber);
        txtToAccNum = (TextView) findViewById(R.id.toAccountNumber);
        txtFromAccBalance = (TextView) findViewById(R.id.fromAccountBalance);
        txtToAccBalance = (TextView) findViewById(R.id.toAccountBalance);
        txtFromAvailBalance = (TextView) findViewById(R.id.fromAccountAvailBalance);
        txtToAvailBalance = (TextView) findViewById(R.id.toAccountAvailBalance);
        textDescription = (EditText) findViewById(R.id.txtDescription);
        textCount = (TextView) findViewById(R.id.line2);
        // The watcher is attached before any setText, so the counter already reflects the default
        // or preset description.
        textDescription.addTextChangedListener(new DescriptionWatcher(this, textDescription));
        // Default text is the customer name plus a space plus the default phrase. A non-empty
        // KEY_ACCOUNT_DESC extra replaces it below.
        textDescription.setText(StringHelpers.newBuilderWithTwo(BusinessUtils.getCusName(this), " ").append(getString(R.string.default_desc_transfer)).toString());
        textAmount = (EditText) findViewById(R.id.txtAmount);
        textAmount.addTextChangedListener(new MoneyRemoveTextWatcher(textAmount, "VND"));
        textAmount.setOnEditorActionListener(new AmountEditorActionListener(this));
        textAmount.setOnClickListener(new AmountClickListener(this));

        if (amount != null && !amount.isEmpty()) {
            textAmount.setText(amount);
        }
        if (description != null && !description.isEmpty()) {
            textDescription.setText(description);
        }
        ViewGroup viewTo = (ViewGroup) findViewById(R.id.toAccountLayout);
        ViewGroup viewFrom = (ViewGroup) findViewById(R.id.fromAccountLayout);
        viewFrom.setOnClickListener(fromAcctClickListener);
        viewTo.setOnClickListener(toAcctClickListener);

        // Created here so the worker's dismiss calls always have an instance.
        if (loading == null) {
            loading = new DialogLoading(this);
        }

        getBaseController().queryAccountList("001", "ALL", "VND", "CASA", new BaseController.QueryPaymentAccountListener() {
            @Override
            public void onResult(ArrayList<AccountInfo> accountInfos) {
                listSourceAcc = accountInfos;
                BusinessUtils.arrangeSourceAccount(getBaseContext(), listSourceAcc);
                Intent it = getIntent();
                odAccountNo = it.getStringExtra("KEY_OD_ACCOUNT");
                // The first entry after arrangeSourceAccount is the default source; a matching
                // preselected account then overrides it, with the last match winning. An empty
                // list shows a message and stops here.
                if (listSourceAcc.isEmpty()) {
                    new DialogMessage(SelfTransfer.this, getResources().getString(R.string.dialogTitle_info), getResources().getString(R.string.self_txtErr), null).show();
                    return;
                }
                setInforSourceAccount(listSourceAcc.get(0));
                if (odAccountNo != null) {
                    for (int i = 0; i < listSourceAcc.size(); i++) {
                        if (listSourceAcc.get(i).AccountNo.equalsIgnoreCase(odAccountNo)) {
                            setInforSourceAccount(listSourceAcc.get(i));
                        }
                    }
                }
                // Runs with this activity as context and an empty image path.
                GetReceivedAccountWorker worker = SelfTransfer.this.new GetReceivedAccountWorker(SelfTransfer.this, "");
                String cifCode = Preference.getInstance(SelfTransfer.this).getString(Preference.KEY_CIF_CODE);
                String sToken = Preference.getInstance(SelfTransfer.this).getString(Preference.KEY_TOKEN);
                SHBApplication application = SHBApplication.getInstance();
                // Builds the request as pipe-separated KEY#value pairs on the application's gPool
                // executor. For CIF 123 and token abc it sends
                // CMD#GET_ACCT_LIST_RECEIVE|CIF_NO#123|ACCT_NO#ALL|TYPE#001|CCYCD#VND|TOKEN#abc.
                worker.executeOnExecutor(application.gPool, String.format("CMD#GET_ACCT_LIST_RECEIVE|CIF_NO#%s|ACCT_NO#%s|TYPE#%s|CCYCD#%s|TOKEN#%s", cifCode, "ALL", "001", "VND", sToken));
            }
        });
    }

    /**
     * Checks run in a fixed order and only the first failing one shows a warning. The order is:
     * same accounts, empty amount, below 5000, above available balance, empty description. Only
     * when every check passes does it open the confirmation screen.
     */
    private void nextFrm() {
        String strAmount = textAmount.getText().toString();
        String strDescription = textDescription.getText().toString();
        String strFromAccNum = txtFromAccNum.getText().toString();
        String strToAccNum = txtToAccNum.getText().toString();
        String msg;
        Object availTag = txtFromAvailBalance.getTag();
        if (availTag == null) {
            return;
        }
        String realAvailBalance = availTag.toString();
        // Keeps the text after the first colon. A Double tag has no colon, so indexOf gives -1 and
        // the whole string stays; a tag of 1500000.0 yields "1500000.0".
        realAvailBalance = realAvailBalance.substring(realAvailBalance.indexOf(":") + 1);
        // Compares the shown account numbers. Before any destination is set, the destination label
        // still holds its layout text.
        if (strFromAccNum.equals(strToAccNum)) {
            msg = getResources().getString(R.string.dialogTitle_warning);
            new DialogMessage(SelfTransfer.this, msg, getResources().getString(R.string.alert_accountsaresame), null).show();
        } else if (strAmount.equals("")) {
            new DialogMessage(SelfTransfer.this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.alert_emptyAmt), new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (textAmount != null) {
                        textAmount.requestFocus();
                    }
                }
            }).show();
        } else if (BusinessUtils.convertToDouble(strAmount, "VND") < 5000) {
            msg = getResources().getString(R.string.dialogTitle_warning);
            new DialogMessage(SelfTransfer.this, msg, getResources().getString(R.string.amount_less_5000), null).show();
        } else if (BusinessUtils.convertToDouble(strAmount, "VND") <= 0) {
            String msgInvalidAmount = getResources().getString(R.string.alert_emptyAmt);
            new DialogMessage(SelfTransfer.this, msg = getResources().getString(R.string.dialogTitle_warning), msgInvalidAmount, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (textAmount != null) {
                        UiUtils.showKeyboard(textAmount.getContext(), textAmount);
                        textAmount.requestFocus();
                    }
                }
            }).show();
        } else if (BusinessUtils.convertToDouble(strAmount, "VND") > BusinessUtils.convertToDouble(realAvailBalance)) {
            new DialogMessage(SelfTransfer.this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.alert_NotEnoughBalance), null).show();
        } else if (strDescription.equals("")) {
            new DialogMessage(SelfTransfer.this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.alert_NoDesc), new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (textDescription != null) {
                        textDescription.requestFocus();
                    }
                }
            }).show();
        } else {
            // Transfer type 0 with the action bar title as category. This activity is not
            // finished, so backing out of the confirmation returns here.
            TransferObj input = new TransferObj();
            input.setCategoryName(getTitleForActionBar());
            input.setTransType(0);
            input.setToAccount(strToAccNum);
            input.setFromAccount(strFromAccNum);
            input.setAmount(BusinessUtils.convertToDouble(strAmount, "VND"));
            input.setDesc(strDescription);
            Intent confirm = new Intent(SelfTransfer.this, TransferConfirmActivity.class);
            String jsonInput = new Gson().toJson(input);
            confirm.putExtra("FUND_TRANSFER_DATA", jsonInput);
            startActivity(confirm);
        }
    }

    /**
     * With exactly one source account no picker opens. Any exception, such as a tap before
     * listSourceAcc is loaded, is only printed.
     */
    private View.OnClickListener fromAcctClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                if (listSourceAcc.size() == 1) {
                    return;
                } else {
                    DialogSourceAccount dsa = new DialogSourceAccount(v.getContext(),
                            listSourceAcc);
                    dsa.setDialogData(new DialogSourceAccountListener() {

                        @Override
                        public void finish(AccountInfo item) {
                            setInforSourceAccount(item);
                        }
                    });
                    dsa.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private View.OnClickListener toAcctClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Unlike the source picker, this handler has no try block, so a tap before the
            // received list loads is ignored by the null check.
            if (listReceivedAcc == null || listReceivedAcc.size() == 1) {
                return;
            } else {
                // Reuses the source picker dialog over the received list; a choice fills only the
                // destination panel.
                DialogSourceAccount dtc = new DialogSourceAccount(v.getContext(),
                        listReceivedAcc);
                dtc.setDialogData(new DialogSourceAccountListener() {

                    @Override
                    public void finish(AccountInfo item) {
                        setInforToAccount(item);
                    }
                });
                dtc.show();
            }
        }
    };

    /**
     * Writes the number, formatted balances and raw balance tags for the source panel. The
     * available-balance tag is the value nextFrm validates against.
     */
    public void setInforSourceAccount(AccountInfo imp) {
        txtFromAccNum.setText(imp.AccountNo);
        txtFromAccBalance.setText(String.format("%s: %s", getResources().getString(R.string.accountBalance),
                BusinessUtils.formatBalance(imp.Balance, imp.Currency)));
        txtFromAccBalance.setTag(imp.Balance);
        txtFromAvailBalance.setText(String.format("%s: %s", getResources().getString(R.string.accountAvailBalance),
                BusinessUtils.formatBalance(imp.AvaiBalance, imp.Currency)));
        txtFromAvailBalance.setTag(imp.AvaiBalance);

        // CASA accounts show both balance lines; any other type hides the available line while
        // keeping its tag.
        if (imp.infoType.equals("CASA")) {
            txtFromAccBalance.setVisibility(View.VISIBLE);
            txtFromAvailBalance.setVisibility(View.VISIBLE);
        } else {
            txtFromAccBalance.setVisibility(View.VISIBLE);
            txtFromAvailBalance.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the source panel, visibility is left as the layout sets it.
     */
    public void setInforToAccount(AccountInfo imp) {
        txtToAccNum.setText(imp.AccountNo);
        txtToAccBalance.setText(String.format("%s: %s", getResources().getString(R.string.accountBalance),
                BusinessUtils.formatBalance(imp.Balance, imp.Currency)));
        txtToAccBalance.setTag(imp.Balance);
        txtToAvailBalance.setText(String.format("%s: %s", getResources().getString(R.string.accountAvailBalance),
                BusinessUtils.formatBalance(imp.AvaiBalance, imp.Currency)));
        txtToAvailBalance.setTag(imp.AvaiBalance);
    }

    /**
     * Fetches destination accounts and picks the default destination once the server reply
     * arrives.
     */
    public class GetReceivedAccountWorker extends QueryAsyncTask {

        public GetReceivedAccountWorker(Context context, String imgPath) {
            super(context, imgPath, true);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final void onPostExecute(Object result) {
            // The result is the raw reply string and is passed to super before any parsing.
            String resultDb = (String) result;
            super.onPostExecute(resultDb);
            // With no network it shows the no-connect message and stops, even when a result string
            // exists.
            if (!UiUtils.isNetworkAvailable(context)) {
                new DialogMessage(context, getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect), null).show();
                return;
            }

            if (resultDb != null) {
                // Parses the reply into the inherited message so ERR_CODE and RECORD can be read.
                message.putToHash(resultDb);
                if (message.getValue("ERR_CODE").equals("00")) {
                    // record columns: 0 account number, 1 currency, 3 balance, 4 available balance
                    ArrayList<AccountInfo> receivedAccounts = new ArrayList<>();
                    int recordCount = message.getLengthRowForRecord("RECORD");
                    for (int row = 0; row < recordCount; row++) {
                        AccountInfo info = new AccountInfo();
                        info.AccountNo = message.getValueForRecord("RECORD", row, 0);
                        info.Currency = message.getValueForRecord("RECORD", row, 1);
                        // A non-numeric balance column makes Double.parseDouble throw, leaving
                        // listReceivedAcc unchanged.
                        info.Balance = Double.parseDouble(message.getValueForRecord("RECORD", row, 3));
                        info.AvaiBalance = Double.parseDouble(message.getValueForRecord("RECORD", row, 4));
                        receivedAccounts.add(info);
                    }
                    listReceivedAcc = receivedAccounts;
                    // The default destination comes from listSourceAcc, not the received list. For
                    // sources [A, B], od A gives destination B, and od C gives A. With od A as the
                    // only source, A is used for both, and nextFrm then rejects the pair as the
                    // same account.
                    if (odAccountNo != null) {
                        if (listSourceAcc.get(0).AccountNo.equalsIgnoreCase(odAccountNo) && listSourceAcc.size() > 1) {
                            setInforToAccount(listSourceAcc.get(1));
                        } else {
                            setInforToAccount(listSourceAcc.get(0));
                        }
                    } else {
                        // The last matching source account wins. With no match the destination
                        // labels keep their layout text.
                        if (getAccountNo(SelfTransfer.this) != null && !getAccountNo(SelfTransfer.this).isEmpty()) {
                            for (int i = 0; i < listSourceAcc.size(); i++) {
                                if (listSourceAcc.get(i).AccountNo.equalsIgnoreCase(getAccountNo(SelfTransfer.this))) {
                                    setInforToAccount(listSourceAcc.get(i));
                                }
                            }
                        } else {
                            // Element 0 is used only when the server returned at least one record;
                            // with an empty RECORD list the destination labels keep their layout text.
                            if (!listReceivedAcc.isEmpty()) {
                                setInforToAccount(listReceivedAcc.get(0));
                            }
                        }
                    }
                    loading.dismiss();
                    // With one account on each side there is nothing to choose between, so the
                    // info dialog's button closes the screen.
                    if (listSourceAcc.size() == 1 && listReceivedAcc.size() == 1) {
                        new DialogMessage(context, context.getString(R.string.dialogTitle_info), context.getString(R.string.self_txtErr), new FinishClickListener(this)).show();
                    }
                }
                // Each ERR_CODE is tested separately. 99 only dismisses the loading dialog, and
                // codes other than 00, 99 and 77 leave it as is.
                if (message.getValue("ERR_CODE").equals("99")) {
                    loading.dismiss();
                }
                // Code 77 shows the invalid-token message, and its button sends the user to Login.
                if (message.getValue("ERR_CODE").equals("77")) {
                    loading.dismiss();
                    new DialogMessage(context, "ExampleBank", context.getString(R.string.transferConfirmDialog_txtErrInvalidToken), new LoginRedirectClickListener(this)).show();
                }
            }
        }
    }

    /**
     * Static accessor so the worker can read the private preselected account number.
     */
    public static String getAccountNo(SelfTransfer activity) {
        return activity.accountNo;
    }

    /**
     * Runs the parent watcher first, then refreshes the "count/200" label under the description.
     */
    private class DescriptionWatcher extends UnicodeRemoverTextWatcher {
        private final SelfTransfer activity;

        DescriptionWatcher(SelfTransfer activity, EditText editText) {
            super(editText);
            this.activity = activity;
        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // update text length
            if (activity.textCount != null) {
                int textLength;
                // An empty field shows 0 without calling the length helper.
                if (ViewHelpers.textEquals(activity.textDescription, "")) {
                    textLength = 0;
                } else {
                    textLength = fj.a(activity.textDescription);
                }
                // A value of 35 shows "35/200". Nothing here stops input past 200.
                String textValue = String.format("%s/%s", textLength, 200);
                activity.textCount.setText(textValue);
            }
        }
    }

    /**
     * Only the IME Next action is consumed. It moves focus to the description with the cursor at
     * its end, and other actions return false for default handling.
     */
    private static class AmountEditorActionListener implements OnEditorActionListener {
        private final SelfTransfer activity;

        AmountEditorActionListener(SelfTransfer activity) {
            this.activity = activity;
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                activity.textDescription.requestFocus();
                activity.textDescription.setSelection(activity.textDescription.getText().toString().length());
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * A tap on the amount field calls EncodingHelpers.moveCursorToEnd on it.
     */
    private static class AmountClickListener implements OnClickListener {
        private final SelfTransfer activity;

        AmountClickListener(SelfTransfer activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            EncodingHelpers.moveCursorToEnd(activity.textAmount);
        }
    }

    /**
     * NEW_TASK with CLEAR_TASK empties the task so Login starts fresh, and this activity is then
     * finished. The worker is used only for its context.
     */
    private class LoginRedirectClickListener implements OnClickListener {
        private final GetReceivedAccountWorker worker;

        LoginRedirectClickListener(GetReceivedAccountWorker worker) {
            this.worker = worker;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(worker.context, Login.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            SelfTransfer.this.startActivity(intent);
            SelfTransfer.this.finish();
        }
    }

    /**
     * Closes this activity when the dialog button is pressed.
     */
    private class FinishClickListener implements OnClickListener {
        private final GetReceivedAccountWorker worker;

        FinishClickListener(GetReceivedAccountWorker worker) {
            this.worker = worker;
        }

        @Override
        public void onClick(View v) {
            SelfTransfer.this.finish();
        }
    }
}
