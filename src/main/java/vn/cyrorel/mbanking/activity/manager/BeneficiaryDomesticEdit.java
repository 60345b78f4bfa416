/*
 * Lets the user change the alias and description of an existing domestic beneficiary, which is
 * passed in as a parcelable AccountInfo extra. initUI reuses the add layout, locks the account
 * number and name, and fills the labels from the extra. A "_NULL_" marker in the extra leaves the
 * alias untouched and puts a default in the description. onNextClick runs the same ordered checks
 * as the add screen, writes back only the alias and description, then calls editAccountInfo.
 * handleOkClick forwards accountInfo to the second transfer step.
 */
package vn.cyrorel.mbanking.activity.manager;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telviren.idg.sdk.fj;
import com.telviren.idg.sdk.ViewHelpers;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.transfer.InterBenStep2Transfer;
import vn.cyrorel.mbanking.activity.transfer.InterBenTransferChooseBank;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.UiUtils;
import vn.cyrorel.mbanking.utility.UnicodeRemoverTextWatcher;

public class BeneficiaryDomesticEdit extends BaseBeneficiaryUpdate {

    public EditText accountNoField;
    public EditText accountNameField;
    public EditText accountAliasField;
    public EditText descriptionField;
    public TextView descriptionCounter;
    public TextView bankNameText;
    public TextView branchNameText;
    public TextView cityText;

    @Override
    public void handleCancelClick() {
        super.handleCancelClick();

        // Returns RESULT_OK to the caller on cancel as well, then closes.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void handleOkClick() {
        super.handleOkClick();
        Intent intent = new Intent(BeneficiaryDomesticEdit.this, InterBenStep2Transfer.class);
        // The same extras as the add screen, taken from the accountInfo loaded in initUI and
        // updated by onNextClick.
        intent.putExtra("KEY_ACCOUNT_NO", accountInfo.AccountNo);
        intent.putExtra("KEY_ACCOUNT_NAME", accountInfo.AccountName);
        intent.putExtra("KEY_BANK_CODE", accountInfo.BankCode);
        intent.putExtra("KEY_BANK_CODE_FULL", accountInfo.BankCode);
        intent.putExtra("KEY_BANK_NAME", accountInfo.BankName);
        intent.putExtra("KEY_BANK_NAME_EN", accountInfo.BankNameEn);
        intent.putExtra("KEY_CITY_NAME", accountInfo.CityName);
        intent.putExtra("KEY_CITY_CODE", accountInfo.CityCode);
        intent.putExtra("KEY_BRANCH_NAME", accountInfo.BranchName);
        intent.putExtra("KEY_BRANCH_CODE", accountInfo.BranchCode);
        intent.putExtra("KEY_ACCOUNT_DESC", accountInfo.TxDesc);
        startActivity(intent);
    }

    @Override
    public void initUI() {
        super.initUI();

        // Shares the add-screen layout; the lines below disable or hide what cannot change when
        // editing.
        setContentView(R.layout.activity_manager_domestic_add);

        // Account fields
        accountNoField = (EditText) findViewById(R.id.txtAccountNo);
        // Account number and name are shown but can be neither edited nor focused, so onNextClick
        // never copies them back.
        accountNoField.setEnabled(false);
        accountNoField.setFocusableInTouchMode(false);
        accountNameField = (EditText) findViewById(R.id.txtAcctName);
        accountNameField.setEnabled(false);
        accountNameField.setFocusableInTouchMode(false);

        accountAliasField = (EditText) findViewById(R.id.txtAccountAlias);
        UiUtils.removeSpecialCharacter(accountAliasField);
        descriptionCounter = (TextView) findViewById(R.id.line2);

        // Description fields
        descriptionField = (EditText) findViewById(R.id.txtDescription);
        descriptionField.addTextChangedListener(new UnicodeRemoverTextWatcher(descriptionField) {

        	@Override
        	public void afterTextChanged(Editable s) {
        		super.afterTextChanged(s);

                if (descriptionCounter != null) {
                    // The same "used/200" counter as the add screen. The stored or default
                    // description set below fires this watcher, so the counter is filled when the
                    // screen opens.
                    int descLength = ViewHelpers.textEquals(descriptionField, "") ? 0 : fj.a(descriptionField);
                    descriptionCounter.setText(String.format("%s/%s", descLength, 200));
                }
        	};
        });

        ImageView imgArrow = (ImageView) findViewById(R.id.imgGo);
        // Hides the arrow on the bank row, whose values here come only from the account passed in.
        imgArrow.setVisibility(View.GONE);

        // Bank
        RelativeLayout relChooseBank = (RelativeLayout) findViewById(R.id.relChooseBank);

        bankNameText = (TextView) findViewById(R.id.txtBankName);
        branchNameText = (TextView) findViewById(R.id.txtBranchName);
        cityText = (TextView) findViewById(R.id.txtCity);

        // accountInfo must arrive under this exact key. The lines below call equalsIgnoreCase on
        // AccountAlias and TxDesc, so both must be non-null.
        accountInfo = (AccountInfo) getIntent().getParcelableExtra("KEY_HOLDER_ACCCOUNT");

        accountNoField.setText(accountInfo.AccountNo);
        accountNameField.setText(accountInfo.AccountName);

        if (bankNameText != null)
            bankNameText.setText(String.format("%s\n%s\n%s", accountInfo.BankName, accountInfo
                    .BranchName, accountInfo.CityName));
        if (branchNameText != null)
            branchNameText.setText(accountInfo.BranchName);
        if (cityText != null)
            cityText.setText(accountInfo.CityName);

        // "_NULL_" in any letter case marks a missing alias: the field then keeps its layout text
        // and gets no focus. Any other alias is shown and the field takes focus.
        if (!accountInfo.AccountAlias.equalsIgnoreCase("_NULL_")) {
            accountAliasField.setText(accountInfo.AccountAlias);
            accountAliasField.requestFocus();
        }

        // The same marker on TxDesc falls back to the customer-name default that the add screen
        // uses.
        if (!accountInfo.TxDesc.equalsIgnoreCase("_NULL_"))
            descriptionField.setText(accountInfo.TxDesc);
        else {
            String defaultContent = String.format("%s %s", BusinessUtils.getCusName(this), getString(R.string.default_desc_transfer));
            descriptionField.setText(defaultContent);
        }
    }

    @Override
    public void onBackClick() {

        super.onBackClick();
        finish();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
        case R.id.relChooseBank:
            // Unlike the add screen, this opens the chooser without a network check.
            Intent intent = new Intent(this, InterBenTransferChooseBank.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            break;
        }
    }

    @Override
    public final void onDestroy() {
        // Only the base cleanup runs, since this screen registers no receiver.
        super.onDestroy();

    }

    @Override
    public void onNextClick() {
        super.onNextClick();

        // The same order as the add screen: network, account number, account name, bank,
        // description. The first failure shows one warning dialog and stops.
        if (!UiUtils.checkNetworkDisconnect(this))
            return;

        if (ViewHelpers.textEquals(accountNoField, "")) {
            String title = getResources().getString(R.string.dialogTitle_warning);
            String message = getResources().getString(R.string.alert_NoDesAcct);
            DialogMessage dialogMessage = new DialogMessage(this, title, message, null);
            dialogMessage.show();
            return;
        }

        if (ViewHelpers.textEquals(accountNameField, "")) {
            String title = getResources().getString(R.string.dialogTitle_warning);
            String message = getResources().getString(R.string.alert_NoDesName);
            DialogMessage dialogMessage = new DialogMessage(this, title, message, null);
            dialogMessage.show();
            return;
        }

        // This screen has no bank receiver, so BankCode can come only from the account passed in,
        // and a null there blocks every save.
        if (accountInfo.BankCode == null) {
            String title = getResources().getString(R.string.dialogTitle_warning);
            String message = getResources().getString(R.string.alert_NoBank);
            DialogMessage dialogMessage = new DialogMessage(this, title, message, null);
            dialogMessage.show();
            return;
        }

        if (ViewHelpers.textEquals(descriptionField, "")) {
            String title = getResources().getString(R.string.dialogTitle_warning);
            String message = getResources().getString(R.string.alert_NoDesc);
            DialogMessage dialogMessage = new DialogMessage(activityRef, title, message, null);
            dialogMessage.show();
            return;
        }

        // Only alias and description are written back. Account number, name and bank keep the
        // values from the extra when editAccountInfo runs.
        if (accountInfo != null) {
            accountInfo.AccountAlias = accountAliasField.getText().toString();
            accountInfo.TxDesc = descriptionField.getText().toString();

            editAccountInfo();
        }
    }

    @Override
    public void setMode(ActionBarMode mode) {

    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.beneficiary_manager_txtTitleEdit);
    }

}
