/*
 * Lets the user add a beneficiary for internal transfers. The user types an account number, and
 * the screen looks up the matching beneficiary name in the background. The text watcher, the
 * search key and the focus listener on the account field each call lookupAccountName, which
 * validates the input and starts a GetNameByAcctNumberWorker. On success the worker fills
 * accountInfo and sets hasInfo. The two flags are the shared state: hasInfo is cleared whenever
 * the typed number differs from the looked-up one, and onNextClick will not save until it is true.
 * After validation, onNextClick copies the alias and description into accountInfo and calls
 * addAccountInfo, while handleOkClick passes the account on to IntraBenStep2Transfer.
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telviren.idg.sdk.fj;
import com.telviren.idg.sdk.EncodingHelpers;
import com.telviren.idg.sdk.ViewHelpers;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.transfer.IntraBenStep2Transfer;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;
import vn.cyrorel.mbanking.utility.UnicodeRemoverTextWatcher;

public class BeneficiaryIntraAdd extends BaseBeneficiaryUpdate {

    /**
     * True once a name lookup has succeeded for the number now in the field. afterTextChanged
     * resets it when the text stops matching accountInfo.AccountNo. lookupAccountName skips its
     * request while it is true, and onNextClick refuses to save while it is false.
     */
    public boolean hasInfo = false;
    /**
     * Set while a lookup worker runs, so the three triggers on the account field cannot start a
     * second request at the same time. It is cleared in the worker's onPostExecute.
     */
    public boolean isDownload = false;
    public EditText accountNoEdit;
    public EditText accountNameEdit;
    public EditText accountAliasEdit;
    public EditText descriptionEdit;
    public TextView charCountView;

    @Override
    public void handleCancelClick() {
        super.handleCancelClick();
        this.setResult(Activity.RESULT_OK);
        this.finish();
    }

    @Override
    public void handleOkClick() {
        super.handleOkClick();
        // Passes on the looked-up number and name and the saved description, with KEY_SAVE_BEN set
        // to "1".
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TITLE_ACTIONBAR", getString(R.string.beneficiary_manager_txtTitleAdd));
        bundle.putString("KEY_ACCOUNT_NO", accountInfo.AccountNo);
        bundle.putString("KEY_ACCOUNT_NAME", accountInfo.AccountName);
        bundle.putString("KEY_ACCOUNT_DESC", accountInfo.TxDesc);
        bundle.putString("KEY_SAVE_BEN", "1");
        ActivityUtils.nextActivity(this, IntraBenStep2Transfer.class, bundle);
    }

    @Override
    public void initUI() {
        super.initUI();

        this.setContentView(R.layout.activity_manager_intra_add);
        this.accountNoEdit = this.findViewById(R.id.txtAccountNo);
        {
            this.accountNoEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // If the text no longer matches the looked-up number (ignoring case), the
                    // fetched name is stale, so the flag and the name field are cleared. The null
                    // check covers the time before accountInfo is set.
                    if (editable != null && accountInfo != null)
                        if (!editable.toString().equalsIgnoreCase(accountInfo.AccountNo)) {
                            hasInfo = false;
                            BeneficiaryIntraAdd.this.accountNameEdit.setText("");
                        }
                    // A lookup starts as soon as the field holds exactly 10 characters, for
                    // example when the tenth digit is typed. An eleventh character does not start
                    // one.
                    if (editable != null && editable.length() == 10) {
                        lookupAccountName();
                    }
                }
            });
            this.accountNoEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the keyboard's search action triggers a lookup and consumes the event.
                    // Other actions return false and keep their default handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        lookupAccountName();
                        return true;
                    }
                    return false;
                }
            });
            this.accountNoEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Leaving the field also triggers a lookup, so a number entered without using
                    // the search key is still checked. lookupAccountName returns at once when
                    // hasInfo is already true.
                    if (!hasFocus) {
                        lookupAccountName();
                    }
                }
            });
        }
        this.accountNameEdit = this.findViewById(R.id.txtAccountName);
        this.accountAliasEdit = this.findViewById(R.id.txtAccountAlias);
        {
            UiUtils.removeSpecialCharacter(this.accountAliasEdit);
        }
        this.nextIcon.setImageResource(R.drawable.icon_bar_confirm);

        this.charCountView = this.findViewById(R.id.line2);
        this.descriptionEdit = this.findViewById(R.id.txtDescription);
        {
            this.descriptionEdit.addTextChangedListener(new UnicodeRemoverTextWatcher(this.descriptionEdit) {
                @Override
                public void afterTextChanged(Editable editable) {
                    super.afterTextChanged(editable);
                    // Shows the typed length out of the 200 character limit
                    if (charCountView != null) {
                        int count;
                        // An empty field shows 0 without calling fj.a.
                        if (ViewHelpers.textEquals(descriptionEdit, ""))
                            count = 0;
                        else
                            count = fj.a(descriptionEdit);
                        charCountView.setText(String.format("%s/%s", count, 200));
                    }
                }
            });
        }

        // Prefills the description with the customer name followed by the default transfer text.
        // This setText runs the watcher above, so the counter is correct from the start.
        String strTemp = String.format("%s %s",
                BusinessUtils.getCusName(this),
                getString(R.string.default_desc_transfer));
        this.descriptionEdit.setText(strTemp);

        // A new AccountInfo tagged "INTRA" is created only when none was set before this point, so
        // an existing object is kept.
        if (null == this.accountInfo) {
            this.accountInfo = new AccountInfo();
            this.accountInfo.TransType = "INTRA";
        }
    }

    @Override
    public void onNextClick() {
        // The checks run in order, and each failure shows a warning and stops: network, empty
        // account number, too-short number, empty description, then no successful name lookup.
        if (!UiUtils.checkNetworkDisconnect(this)) {
            return;
        }
        if (null == this.accountNoEdit.getText()) {
            new DialogMessage(this.activityRef, getString(R.string.dialogTitle_warning), getString(R.string.alert_NoAccount), null).show();
            return;
        }

        if (EncodingHelpers.textEqualsIgnoreCase(accountNoEdit, "")) {
            new DialogMessage(this.activityRef, getString(R.string.dialogTitle_warning), getString(R.string.alert_NoAccount), null).show();
            return;
        } else if (fj.a(accountNoEdit) < 10) {
            new DialogMessage(this.activityRef, getString(R.string.dialogTitle_warning), getString(R.string.alert_maxLengthAccount), null).show();
            return;
        }

        if (ViewHelpers.textEquals(this.descriptionEdit, "")) {
            new DialogMessage(this.activityRef, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.alert_NoDesc), null).show();
            return;
        }
        // Requires a lookup for the exact text now in the field, since any edit clears hasInfo.
        if (!this.hasInfo) {
            new DialogMessage(this.activityRef, getString(R.string.dialogTitle_warning), getString(R.string.Fast247_txtNoAccountInfo), null).show();
            return;
        }
        //region Save Data Temp
        if (null != this.accountAliasEdit.getText())
            this.accountInfo.AccountAlias = fj.k(this.accountAliasEdit);
        if (null != this.descriptionEdit.getText()) {
            this.accountInfo.TxDesc = fj.k(this.descriptionEdit);
        }
        //endregion Save Data Temp
        addAccountInfo();
    }

    /**
     * Validates the entered account number and requests the beneficiary name for it.
     */
    public final void lookupAccountName() {
        // Sends no request when a name is already known for the current number.
        if (hasInfo) return;
        if (null == this.accountNoEdit.getText()) {
            new DialogMessage(this.activityRef, getString(R.string.dialogTitle_warning), getString(R.string.alert_NoAccount), null).show();
            return;
        }
        if (EncodingHelpers.textEqualsIgnoreCase(accountNoEdit, "")) {
            new DialogMessage(this.activityRef, getString(R.string.dialogTitle_warning), getString(R.string.alert_NoAccount), null).show();
            return;
        } else if (fj.a(accountNoEdit) < 10) {
            new DialogMessage(this.activityRef, getString(R.string.dialogTitle_warning), getString(R.string.alert_maxLengthAccount), null).show();
            return;
        }
        // The request is a pipe-separated list of KEY#value pairs: the command, the customer's
        // CIF, the typed destination account and the session token.
        String cif = BusinessUtils.getCifCode(this.activityRef);
        String token = BusinessUtils.getToken(this.activityRef);
        // A trigger that arrives while a lookup is running is dropped, not queued.
        if (!isDownload) {
            isDownload = true;
            GetNameByAcctNumberWorker worker = new GetNameByAcctNumberWorker(this.activityRef, "");
            worker.setDialogLoading(this.loadingDialog);
            worker.executeOnExecutor(SHBApplication.getInstance().gPool,
                    String.format("CMD#GET_BENNAME_FROM_CASA_ACCOUNT|CIF_NO#%s|DES_ACCT#%s|TOKEN#%s", cif, accountNoEdit.getText().toString(), token)
            );
        }
    }

    /**
     * Runs the name lookup in the background. Its overrides update this activity's fields and
     * flags according to whether the base task reports an error, no connection or success.
     */
    public class GetNameByAcctNumberWorker extends QueryAndCheckCodeAsyncTask {
        public GetNameByAcctNumberWorker(Context context, String notify) {
            super(context, notify);
        }

        @Override
        public final void onPostExecute(String result) {
            // The flag is released before the base handling runs, so a new lookup can start even
            // if an error alert is then shown.
            isDownload = false;
            super.onPostExecute(result);
        }

        @Override
        public void handleWithErr() {
            super.handleWithErr();
            showAlert(getString(R.string.dialogTitle_warning), getString(R.string.Fast247_txtNoAccountInfo));
        }

        @Override
        public void handleWithNoConnection() {
            super.handleWithNoConnection();
            showAlert(getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect));
        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();
            // Marks the number as looked up, stores the typed number and the DES_NAME value from
            // the response, shows that name, and moves focus on to the alias.
            hasInfo = true;
            if (null != accountInfo) {
                accountInfo.AccountNo = fj.k(accountNoEdit);
                accountInfo.AccountName = this.response.getValue("DES_NAME");
                accountNameEdit.setText(accountInfo.AccountName);
            }
            accountAliasEdit.requestFocus();
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onBackClick() {
        this.finish();
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    /**
     * Ignored, because getMode always returns LEFT_RIGHT.
     */
    @Override
    public void setMode(ActionBarMode actionBarMode) {

    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.beneficiary_manager_txtTitleAdd);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
