/*
 * Adds a credit card beneficiary after looking up the card holder's name on the server. The number
 * field calls lookupAccountName when its text reaches nine characters, when it loses focus or when
 * the keyboard search action is used. The lookup sends GET_CARD_NAME_BY_ACCTNO through
 * GetNameByAcctNumberWorker; on success the worker stores the number and name in accountInfo and
 * sets hasInfo. The text watcher, the lookup and the worker share the hasInfo and isDownload
 * flags: editing the number clears hasInfo, and isDownload stops a second lookup from starting
 * while one is running. Next requires a non-empty number that has been looked up before it calls
 * the inherited addAccountInfo.
 */
package vn.cyrorel.mbanking.activity.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telviren.idg.sdk.fj;
import com.telviren.idg.sdk.EncodingHelpers;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.payment.CreditCardStep2;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

/**
 * Add Beneficiary card Activity
 */

public class BeneficiaryCardAdd extends BaseBeneficiaryUpdate {
    /**
     * Set only by a successful lookup and cleared when the typed number stops matching
     * accountInfo.AccountNo; Next refuses to save while it is false.
     */
    public boolean hasInfo = false;
    /**
     * True from sending a lookup until the worker's onPostExecute, so only one name request is in
     * flight at a time.
     */
    public boolean isDownload = false;

    public EditText accountNoField;

    public EditText accountNameField;

    public EditText accountAliasField;

    @Override
    public void handleCancelClick() {
        super.handleCancelClick();
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void handleOkClick() {
        super.handleOkClick();
        Bundle extra = new Bundle();
        extra.putString("KEY_ACCOUNT_NO", accountInfo.AccountNo);
        extra.putString("KEY_ACCOUNT_NAME", accountInfo.AccountName);
        extra.putString("KEY_SAVE_BEN", "1");
        setResult(Activity.RESULT_OK);
        // finish() only schedules the close, so the next line still runs and opens CreditCardStep2
        // with the number, the name and KEY_SAVE_BEN "1".
        finish();
        ActivityUtils.nextActivity(BeneficiaryCardAdd.this,
                CreditCardStep2.class, extra);
    }

    @Override
    public void initUI() {
        super.initUI();
        setContentView(R.layout.activity_manager_card_add);

        accountNoField = (EditText) findViewById(R.id.txtAccountNo);
        accountNoField.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                // Any text that differs from the looked-up AccountNo, ignoring case, cancels the
                // lookup result and clears the shown name.
                if (editable != null && accountInfo != null
                        && !editable.toString().equalsIgnoreCase(accountInfo.AccountNo)) {
                    hasInfo = false;
                    accountNameField.setText("");
                }
                // Exactly nine characters starts a lookup, for example when the ninth digit is
                // typed; a tenth digit does not start another, which leaves focus loss or the
                // search key to do it.
                if (editable != null && editable.length() == 9) {
                    lookupAccountName();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
        accountNoField.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the field also starts a lookup; if the field is empty, this shows the
                // no-account warning.
                if (!hasFocus) {
                    lookupAccountName();
                }
            }
        });
        accountNoField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
                // Consumes only the search action; any other editor action returns false and gets
                // the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    lookupAccountName();
                    return true;
                } else {
                    return false;
                }
            }
        });

        accountNameField = (EditText) findViewById(R.id.txtAccountName);
        accountAliasField = (EditText) findViewById(R.id.txtAccountAlias);
        UiUtils.removeSpecialCharacter(accountAliasField);

        // Replaces the inherited next icon with the confirm icon.
        nextIcon.setImageResource(R.drawable.icon_bar_confirm);

        // default to a credit card payment when no account was given
        if (accountInfo == null) {
            accountInfo = new AccountInfo();
            accountInfo.TransType = "CREDIT_PAYMENT";
        }

    }

    @Override
    public void onNextClick() {
        if (!UiUtils.checkNetworkDisconnect(this)) {
            return;
        }
        Editable accNo = accountNoField.getText();
        // A null or empty number shows the no-account warning and sends nothing.
        if (accNo == null) {
            DialogMessage messageDialog = new DialogMessage(activityRef,
                    getString(R.string.dialogTitle_warning),
                    getString(R.string.alert_NoAccount), null);
            messageDialog.show();
            return;
        }
        // checking accountNo input
        if (EncodingHelpers.textEqualsIgnoreCase(accountNoField, "")) {
            DialogMessage messageDialog = new DialogMessage(activityRef,
                    getString(R.string.dialogTitle_warning),
                    getString(R.string.alert_NoAccount), null);
            messageDialog.show();
            return;
        }
        // checking hasInfo
        if (!hasInfo) {
            // Blocks a number that was never looked up, or that was changed after its lookup or
            // whose lookup ended in an error.
            DialogMessage messageDialog = new DialogMessage(activityRef,
                    getString(R.string.dialogTitle_warning),
                    getString(R.string.alert_NoFindAccount), null);
            messageDialog.show();
            return;
        }
        // check account alias
        if (accountAliasField.getText() != null) {
            accountInfo.AccountAlias = fj.k(accountAliasField);
        }
        // send request add to server
        addAccountInfo();
    }

    /**
     * Looks up the card holder name for the number in the field; returns at once when hasInfo is
     * already set, so a number that has been looked up is not queried again.
     */
    public final void lookupAccountName() {
        if (hasInfo) {
            return;
        }
        Editable accNo = accountNoField.getText();
        if (accNo == null) {
            DialogMessage messageDialog = new DialogMessage(activityRef,
                    getString(R.string.dialogTitle_warning),
                    getString(R.string.alert_NoAccount), null);
            messageDialog.show();
            return;
        }
        // checking accountNo input
        if (EncodingHelpers.textEqualsIgnoreCase(accountNoField, "")) {
            DialogMessage messageDialog = new DialogMessage(activityRef,
                    getString(R.string.dialogTitle_warning),
                    getString(R.string.alert_NoAccount), null);
            messageDialog.show();
            return;
        }

        String cifCode = BusinessUtils.getCifCode(activityRef);
        String token = BusinessUtils.getToken(activityRef);

        // For example, typing the ninth digit and then leaving the field sends only one request,
        // because the first is still running.
        if (!isDownload) {
            isDownload = true;

            // send request to server
            GetNameByAcctNumberWorker worker = new GetNameByAcctNumberWorker(
                    activityRef, "");
            worker.setDialogLoading(loadingDialog);
            // Uses the same KEY#value|... request form, with the raw field text as ACCTNO and
            // "_NULL_" placeholders for category and service.
            String content = String.format(
                    "CMD#%s|CIF_NO#%s|ACCTNO#%s|CATEGORY_ID#%s|SERVICE_ID#%s|TOKEN#%s",
                    "GET_CARD_NAME_BY_ACCTNO", cifCode, accountNoField.getText().toString(),
                    "_NULL_", "_NULL_", token);
            worker.executeOnExecutor(SHBApplication.getInstance().gPool, content);
        }
    }

    // Process server result - responses from server and client
    public class GetNameByAcctNumberWorker extends QueryAndCheckCodeAsyncTask {
        public GetNameByAcctNumberWorker(Context activity, String timeOutKey) {
            super(activity, timeOutKey);
        }

        @Override
        public final void onPostExecute(final String result) {
            // isDownload is cleared after the superclass has handled the result, so a later lookup
            // can be sent.
            super.onPostExecute(result);
            isDownload = false;
        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();
            // hasInfo is set even when accountInfo is null, though the fields are then not filled.
            hasInfo = true;
            if (accountInfo != null) {
                // Storing the field's value as AccountNo makes the text watcher's comparison
                // match, so hasInfo survives until the number itself changes.
                accountInfo.AccountNo = fj.k(accountNoField);
                accountInfo.AccountName = response.getValue("CARD_NAME");
                accountNameField.setText(accountInfo.AccountName);
            }
            // Moves focus to the alias field and opens the keyboard after a 100 ms delay, posted
            // through the view.
            accountAliasField.postDelayed(new Runnable() {
                @Override
                public void run() {
                    accountAliasField.requestFocus();
                    UiUtils.showKeyboard(context, accountAliasField);
                }
            }, 100);
        }

        @Override
        public void handleWithErr() {
            super.handleWithErr();
            // hasInfo was false when this lookup started and stays false, so Next keeps showing
            // the not-found warning.
            this.showAlert(getString(R.string.dialogTitle_warning),
                    getString(R.string.alert_NoFindAccountCard));
        }

        @Override
        public void handleWithNoConnection() {
            // A lost connection shows the no-connection warning, and the number can be looked up
            // again later.
            super.handleWithNoConnection();
            this.showAlert(getResources().getString(R.string.dialogTitle_warning),
                    getString(R.string.alert_NoConnect));
        }
    }

    @Override
    public void changeTitleOk(Button v) {
        super.changeTitleOk(v);
        v.setText(getString(R.string.card_service_txtThanhToan));
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.beneficiary_manager_txtTitleAdd);
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setMode(ActionBarMode mode) {
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onBackClick() {
        // Only closes the screen, without calling super.onBackClick.
        finish();
    }
}
