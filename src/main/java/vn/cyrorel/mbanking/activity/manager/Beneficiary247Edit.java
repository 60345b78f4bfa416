/*
 * Edits a saved fast-transfer beneficiary that arrives in the intent as an AccountInfo record,
 * either a bank account (ACQ_247AC) or a card (ACQ_247CARD). initUI shows one of two form
 * sections, fills it from that record and hides the other section. onNextClick copies the edited
 * alias and description back into the same record and then calls the inherited editAccountInfo.
 * handleOkClick sends a holder-name lookup for the record, and on success QueryInfo opens the
 * transfer step with the record's fields. Both click handlers read the accountInfo field that
 * initUI sets, and handleOkClick reads it without checking it first.
 */
package vn.cyrorel.mbanking.activity.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telviren.idg.sdk.fj;
import com.telviren.idg.sdk.EncodingHelpers;
import com.telviren.idg.sdk.ViewHelpers;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.transfer.Fast247BenStep2Transfer;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;
import vn.cyrorel.mbanking.utility.UnicodeRemoverTextWatcher;

public class Beneficiary247Edit extends BaseBeneficiaryUpdate {

    /**
     * Background holder lookup tied to one AccountInfo. Its callbacks run against the enclosing
     * activity, so showAlert, getString and startActivity all act on this edit screen.
     */
    public class QueryInfo extends QueryAndCheckCodeAsyncTask {

        /**
         * The same object as the activity's accountInfo, because handleOkClick passes that
         * reference. A name written here in handleWithSuccess therefore changes the screen's
         * record in place.
         */
        public final AccountInfo account;

        public QueryInfo(Context context, String rawData, AccountInfo accountInfo) {
            super(context, rawData);
            account = accountInfo;
        }

        @Override
        public final void onPostExecute(String data) {
            super.onPostExecute(data);
            // ERR_CODE 14 is sent to handleWithErr, which shows the card or account warning.
            final String errCode = message.getValue("ERR_CODE");
            if (errCode.equals("14")) {
                handleWithErr();
            }
        }

        @Override
        public void handleWithErr() {
            super.handleWithErr();
            // This local message hides the task's message field for the rest of the method.
            String message = "";
            // Only an exact-case ACQ_247CARD gets the card wording. Every other TransType gets the
            // account wording.
            if (this.account.TransType.equals("ACQ_247CARD")) {
                message = context.getString(R.string.Fast247_txtNoCardInfo);
            } else {
                message = context.getString(R.string.Fast247_txtNoAccountInfo);
            }
            showAlert(context.getString(R.string.dialogTitle_warning), message);
        }

        @Override
        public void handleWithNoConnection() {
            super.handleWithNoConnection();
            showAlert(getResources().getString(R.string.dialogTitle_warning),
                    getString(R.string.alert_NoConnect));
        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();
            String resBenName = message.getValue("BEN_NAME");
            // The BEN_NAME returned by the server replaces the stored name when the two differ.
            // The next screen then receives the name that was just looked up, not the saved one.
            if (!resBenName.equals(account.AccountName)) {
                account.AccountName = resBenName;
            }
            // The transfer step gets the record's number, name, type, bank and description as
            // separate string extras, not as the parcel itself.
            Intent intent = new Intent(context, Fast247BenStep2Transfer.class);
            intent.putExtra("KEY_ACCOUNT_NO", this.account.AccountNo);
            intent.putExtra("KEY_ACCOUNT_NAME", this.account.AccountName);
            intent.putExtra("KEY_TRANSTYPE", this.account.TransType);
            intent.putExtra("KEY_BANK_CODE", this.account.BankCode);
            intent.putExtra("KEY_BANK_NAME", this.account.BankName);
            intent.putExtra("KEY_ACCOUNT_DESC", this.account.TxDesc);

            startActivity(intent);

        }
    }

    public LinearLayout content1Layout, content2Layout;
    public EditText accountNoInput, accountNameInput, accountAliasInput, descriptionInput,
            bankNameInput, cardHolderNameInput, cardNumberInput, cardAliasInput,
            cardDescriptionInput;
    public RadioGroup typeRadioGroup;
    public TextView placeView, descCounterView, cardDescCounterView;

    @Override
    public void handleCancelClick() {
        super.handleCancelClick();
        // The caller receives RESULT_OK on cancel as well.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void handleOkClick() {
        super.handleOkClick();
        // The request is a pipe-separated list of KEY#value pairs. For example, CIF 9, account "
        // 0123 " at bank code B and token t give
        // CMD#GET_247_ACCT_HOLDER|CIF_NO#9|ACCTNO#0123|BANK_CODE#B|TOKEN#t, because the number is
        // trimmed first.
        String cifno = BusinessUtils.getCifCode(this);
        String token = BusinessUtils.getToken(this);

        // These matches are case-sensitive, unlike the ones in initUI. A TransType that differs
        // only in letter case sends no request at all.
        if (accountInfo.TransType.equals("ACQ_247AC")) {
            String param = String.format("CMD#GET_247_ACCT_HOLDER|CIF_NO#%s|ACCTNO#%s|BANK_CODE#%s|TOKEN#%s", cifno,
                    accountInfo.AccountNo.trim(), accountInfo.BankCode,
                    token);
            // The empty rawData is passed to the task. The real request travels as the
            // executeOnExecutor argument and runs on the application's shared gPool.
            QueryInfo queryInfo = new QueryInfo(this, "", accountInfo);
            queryInfo.setDialogLoading(loadingDialog);
            queryInfo.executeOnExecutor(SHBApplication.getInstance().gPool, param);
        } else if (accountInfo.TransType.equals("ACQ_247CARD")) {
            // The card lookup puts AccountNo under CARD_NO and sends no bank code.
            String param = String.format("CMD#GET_247_CARD_HOLDER|CIF_NO#%s|CARD_NO#%s|TOKEN#%s", cifno,
                    accountInfo.AccountNo.trim(), token);
            QueryInfo queryInfo = new QueryInfo(this, "", accountInfo);
            queryInfo.setDialogLoading(loadingDialog);
            queryInfo.executeOnExecutor(SHBApplication.getInstance().gPool, param);
        }
    }

    @Override
    public void initUI() {
        super.initUI();

        // get layouts
        setContentView(R.layout.activity_manager_247_add);
        content1Layout = findViewById(R.id.content1);
        content2Layout = findViewById(R.id.content2);
        ImageView imgGo = findViewById(R.id.imgGo);
        // The go arrow is hidden and, further down, so is the type selector, since the record
        // already fixes the type.
        imgGo.setVisibility(View.GONE);
        // get view of the ACQ_247AC
        accountNoInput = findViewById(R.id.txtAccountNo);
        // The account and card numbers are shown but disabled. The name, alias and description
        // fields stay editable.
        accountNoInput.setEnabled(false);
        accountNameInput = findViewById(R.id.txtAcctName);
        accountAliasInput = findViewById(R.id.txtAccountAlias);
        UiUtils.removeSpecialCharacter(accountAliasInput);
        descriptionInput = findViewById(R.id.txtDescription);
        // set UnicodeRemoverTextWatcher and update the character counter
        descCounterView = findViewById(R.id.line2);
        // After the parent watcher has handled the edit, the counter shows a length over a fixed
        // 100, for example 12/100. Empty text shows 0/100 without calling fj.a.
        descriptionInput.addTextChangedListener(new UnicodeRemoverTextWatcher(descriptionInput) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (descCounterView != null) {
                    int charLength;
                    if (ViewHelpers.textEquals(descriptionInput, "")) {
                        charLength = 0;
                    } else {
                        charLength = fj.a(descriptionInput);
                    }
                    descCounterView.setText(String.format("%s/%s", charLength, 100));
                }
            }
        });
        // get view of the ACQ_247CARD
        cardHolderNameInput = findViewById(R.id.txtAcctName2);
        bankNameInput = findViewById(R.id.txtBankName2);
        cardNumberInput = findViewById(R.id.txtCardNumber);
        cardNumberInput.setEnabled(false);
        cardAliasInput = findViewById(R.id.txtAccountAlias2);
        UiUtils.removeSpecialCharacter(cardAliasInput);
        cardDescriptionInput = findViewById(R.id.txtDescription2);
        // set UnicodeRemoverTextWatcher and update the character counter
        cardDescCounterView = findViewById(R.id.line22);
        // The card description gets the same counter arrangement, writing to cardDescCounterView.
        cardDescriptionInput.addTextChangedListener(new UnicodeRemoverTextWatcher(cardDescriptionInput) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (cardDescCounterView != null) {
                    int charLength;
                    if (ViewHelpers.textEquals(cardDescriptionInput, "")) {
                        charLength = 0;
                    } else {
                        charLength = fj.a(cardDescriptionInput);
                    }
                    cardDescCounterView.setText(String.format("%s/%s", charLength, 100));
                }
            }
        });
        // get view of the bottom
        typeRadioGroup = findViewById(R.id.selType);
        typeRadioGroup.setVisibility(View.GONE);
        placeView = findViewById(R.id.txtPlace);
        findViewById(R.id.line1);

        // Without a record in the intent, both sections keep their layout defaults and no field is
        // filled.
        accountInfo = getIntent().getParcelableExtra("KEY_HOLDER_ACCCOUNT");
        if (accountInfo != null) {
            // The type checks here ignore letter case. A TransType that matches neither check
            // leaves both sections as the layout defines them.
            if (accountInfo.TransType.equalsIgnoreCase("ACQ_247AC")) {
                content1Layout.setVisibility(View.VISIBLE);
                content2Layout.setVisibility(View.GONE);
            }
            if (accountInfo.TransType.equalsIgnoreCase("ACQ_247CARD")) {
                content1Layout.setVisibility(View.GONE);
                content2Layout.setVisibility(View.VISIBLE);
            }

            if (accountInfo.TransType.equalsIgnoreCase("ACQ_247AC")) {
                placeView.setText(accountInfo.BankName);

                accountNoInput.setText(accountInfo.AccountNo);
                accountNameInput.setText(accountInfo.AccountName);
                // The sentinel _NULL_, in any letter case, leaves the alias empty. Otherwise the
                // cursor is moved to the end so that typing appends to the alias.
                if (!accountInfo.AccountAlias.equalsIgnoreCase("_NULL_")) {
                    accountAliasInput.setText(accountInfo.AccountAlias);
                    EncodingHelpers.moveCursorToEnd(accountAliasInput);
                }
                accountAliasInput.requestFocus();
                if (!accountInfo.TxDesc.equalsIgnoreCase("_NULL_")) {
                    descriptionInput.setText(accountInfo.TxDesc);
                    EncodingHelpers.moveCursorToEnd(descriptionInput);
                } else {
                    // The default description is the customer name, a space, then the default
                    // transfer text.
                    String des = String.format("%s %s", BusinessUtils.getCusName(this),
                            getString(R.string.default_desc_transfer));
                    descriptionInput.setText(des);
                }
            }
            // The else below pairs with this card check. For every other type, ACQ_247AC included,
            // the hidden card description receives the default text. A card record whose
            // description is _NULL_ leaves the card description empty.
            if (accountInfo.TransType.equalsIgnoreCase("ACQ_247CARD")) {
                cardNumberInput.setText(accountInfo.AccountNo);
                bankNameInput.setText(accountInfo.BankName);
                cardHolderNameInput.setText(accountInfo.AccountName);
                if (!accountInfo.AccountAlias.equalsIgnoreCase("_NULL_")) {
                    cardAliasInput.setText(accountInfo.AccountAlias);
                    EncodingHelpers.moveCursorToEnd(cardAliasInput);
                }
                cardAliasInput.requestFocus();
                if (!accountInfo.TxDesc.equalsIgnoreCase("_NULL_")) {
                    cardDescriptionInput.setText(accountInfo.TxDesc);
                    EncodingHelpers.moveCursorToEnd(cardDescriptionInput);
                }
            } else {
                String des = String.format("%s %s", BusinessUtils.getCusName(this),
                        getString(R.string.default_desc_transfer));
                cardDescriptionInput.setText(des);

            }
        }
    }

    @Override
    public void onBackClick() {
        super.onBackClick();
        finish();
    }

    @Override
    public void onNextClick() {
        super.onNextClick();

        // Returns here when checkNetworkDisconnect returns false, and nothing is saved.
        if (!UiUtils.checkNetworkDisconnect(this)) {
            return;
        }

        if (accountInfo != null) {
            if (accountInfo.TransType.equalsIgnoreCase("ACQ_247AC")) {
                // An empty description shows a warning and keeps the screen open. Each type
                // requires its own section's description.
                if (ViewHelpers.textEquals(descriptionInput, "")) {
                    new DialogMessage(activityRef, getResources()
                            .getString(R.string.dialogTitle_warning), getResources()
                            .getString(R.string.alert_NoDesc), null)
                            .show();
                    return;
                } else {
                    // The alias and description are copied into accountInfo so that they are in
                    // the record when the inherited editAccountInfo runs.
                    accountInfo.AccountAlias = accountAliasInput.getText().toString();
                    accountInfo.TxDesc = descriptionInput.getText().toString();
                }
            }
            if (accountInfo.TransType.equalsIgnoreCase("ACQ_247CARD")) {
                if (ViewHelpers.textEquals(cardDescriptionInput, "")) {
                    new DialogMessage(activityRef, getResources()
                            .getString(R.string.dialogTitle_warning), getResources()
                            .getString(R.string.alert_NoDesc), null)
                            .show();
                    return;
                } else {
                    accountInfo.AccountAlias = cardAliasInput.getText().toString();
                    accountInfo.TxDesc = cardDescriptionInput.getText().toString();
                }
            }
            // A TransType that matches neither check still reaches editAccountInfo with the record
            // unchanged.
            editAccountInfo();
        }
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    /**
     * The argument is ignored, so getMode keeps returning LEFT_RIGHT.
     */
    @Override
    public void setMode(ActionBarMode mode) {
    }

    @Override
    public String getTitleForActionBar() {

        return getString(R.string.beneficiary_manager_txtTitleEdit);
    }

}
