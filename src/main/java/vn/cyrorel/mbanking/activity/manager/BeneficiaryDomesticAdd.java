/*
 * Lets the user enter a new domestic beneficiary: account number, account name, alias and transfer
 * description, plus a bank, branch and city picked on a separate screen. initUI sets up the fields
 * and registers FillBankReceiver. That receiver copies the chosen bank details from a broadcast
 * into the shared accountInfo and into the labels. onNextClick checks the form in a fixed order,
 * copies the fields into accountInfo and calls addAccountInfo. handleOkClick sends that same
 * accountInfo to the second transfer step as intent extras, and onDestroy unregisters the
 * receiver.
 */
package vn.cyrorel.mbanking.activity.manager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.os.Build;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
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
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.UiUtils;
import vn.cyrorel.mbanking.utility.UnicodeRemoverTextWatcher;

public class BeneficiaryDomesticAdd extends BaseBeneficiaryUpdate {

    public EditText accountNoField;
    public EditText accountNameField;
    public EditText accountAliasField;
    public EditText descriptionField;
    public TextView descriptionCounter;
    public TextView bankNameText;
    public TextView branchNameText;
    public TextView cityText;
    /**
     * Set in initUI only while it is null, so the receiver is registered at most once; onDestroy
     * unregisters it only when it is set.
     */
    public FillBankReceiver bankReceiver;

    @Override
    public void handleCancelClick() {
        super.handleCancelClick();

        // Reports RESULT_OK to the caller even though the user cancelled, then closes the screen.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void handleOkClick() {
        super.handleOkClick();
        Intent intent = new Intent(BeneficiaryDomesticAdd.this, InterBenStep2Transfer.class);
        // Every extra comes from accountInfo as filled by FillBankReceiver and onNextClick.
        // BankCode is sent under both KEY_BANK_CODE and KEY_BANK_CODE_FULL. BankNameEn is not
        // assigned anywhere in this class, so it passes whatever accountInfo already held.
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

        // Must run before the findViewById calls below, which find nothing until the layout is
        // set.
        setContentView(R.layout.activity_manager_domestic_add);

        // Account fields
        accountNoField = (EditText) findViewById(R.id.txtAccountNo);
        // Keeps the soft keyboard hidden when the screen opens; the delayed clearFocus below also
        // drops the account field's initial focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Keep only letters and digits in the account number
        accountNoField.addTextChangedListener(new UnicodeRemoverTextWatcher(accountNoField) {
        	@Override
        	public void onTextChanged(CharSequence s, int start, int before, int count) {
        		// count is 0 when characters are only deleted, so deleting never rewrites the
        		// text.
        		if (s == null || count == 0)
        			return;
        		
        		// The watcher detaches itself so that its own setText does not call onTextChanged
        		// again and recurse, then reattaches. Example: pasting "12-34 56" leaves "123456"
        		// with the cursor at the end.
        		editText.removeTextChangedListener(this);
        		String text = s.toString().replaceAll("[^a-zA-Z0-9]", "");
        		editText.setText(text);
        		editText.setSelection(text.length());
        		editText.addTextChangedListener(this);
        	}
        });
        // A final local copy for the runnable to capture; it shadows the field of the same name.
        final EditText accountNoField = this.accountNoField;
    	// Posted to the view's queue 100 ms later, so it runs after the current initUI pass has
    	// finished.
    	accountNoField.postDelayed(new Runnable() {
			@Override
			public void run() {
				accountNoField.clearFocus();
			}
    	}, 100);
        accountNameField = (EditText) findViewById(R.id.txtAcctName);
        accountNameField.addTextChangedListener(new UnicodeRemoverTextWatcher(accountNameField));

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
                    // The counter reads "used/200": an empty field shows "0/200", otherwise the
                    // number comes from fj.a, e.g. 45 gives "45/200". The 200 is display text only
                    // and is not enforced here.
                    int descLength = ViewHelpers.textEquals(descriptionField, "") ? 0 : fj.a(descriptionField);
                    descriptionCounter.setText(String.format("%s/%s", descLength, 200));
                }
        	};
        });
        // Prefills the description with the customer name, a space, then the default transfer
        // text. setText fires the watcher above, so the counter is filled at once.
        String defaultContent = String.format("%s %s", BusinessUtils.getCusName(this), getString(R.string.default_desc_transfer));
        descriptionField.setText(defaultContent);

        // Bank
        RelativeLayout relChooseBank = (RelativeLayout) findViewById(R.id.relChooseBank);
        relChooseBank.setOnClickListener(this);
        bankNameText = (TextView) findViewById(R.id.txtBankName);
        branchNameText = (TextView) findViewById(R.id.txtBranchName);
        cityText = (TextView) findViewById(R.id.txtCity);

        // Guarded so a repeated initUI call does not register a second receiver for the same
        // action.
        if (bankReceiver == null) {
            bankReceiver = new FillBankReceiver();
            IntentFilter intentFilter = new IntentFilter("my.choice.bank");
            // On API 33 and later, a receiver registered at run time must state its export flag.
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            	registerReceiver(bankReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
            	registerReceiver(bankReceiver, intentFilter);
            }

            LogUtils.LogDebug("registerReceiver");
        }

        // Keeps an accountInfo that already exists, and only a new one is tagged DOMESTIC.
        // FillBankReceiver and onNextClick write into this object, so it must exist before either
        // of them runs.
        if (accountInfo == null) {
            accountInfo = new AccountInfo();
            accountInfo.TransType = "DOMESTIC";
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
            // Stops here when UiUtils.checkNetworkDisconnect returns false, so the bank list is
            // not opened.
            if (!UiUtils.checkNetworkDisconnect(this))
                return;
            Intent intent = new Intent(this, InterBenTransferChooseBank.class);
            // No result is requested; this screen takes the chosen bank only from the
            // my.choice.bank broadcast that FillBankReceiver handles.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (bankReceiver != null) {
            LogUtils.LogDebug("unregisterReceiver");
            // Pairs with the registration in initUI; the field is not cleared afterwards.
            unregisterReceiver(bankReceiver);
        }
    }

    @Override
    public void onNextClick() {
        super.onNextClick();

        // The checks run in a fixed order: network, account number, account name, bank,
        // description. The first failure shows a warning dialog and returns, so each tap shows at
        // most one message.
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

        // BankCode stays null until FillBankReceiver stores a selection, so saving is blocked
        // until a bank is chosen.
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

        // Copies the final text of the fields into accountInfo before addAccountInfo, which works
        // on that shared object.
        if (accountInfo != null) {
            accountInfo.AccountNo = accountNoField.getText().toString();
            accountInfo.AccountName = accountNameField.getText().toString();
            accountInfo.AccountAlias = accountAliasField.getText().toString();
            accountInfo.TxDesc = descriptionField.getText().toString();

            addAccountInfo();
        }
    }

    /**
     * An inner class, so it can write the activity's accountInfo and labels directly. It is the
     * only place on this screen that sets bank, branch and city.
     */
    public class FillBankReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without extras are ignored. A missing key yields null, which leaves
            // BankCode null, so onNextClick still refuses to save.
            BaseBundle data = intent.getExtras();
            if (data != null) {
                accountInfo.BankCode = data.getString("KEY_BANK_CODE_FULL");
                accountInfo.BankName = data.getString("KEY_BANK_NAME");
                accountInfo.CityCode = data.getString("KEY_CITY_CODE");
                accountInfo.CityName = data.getString("KEY_CITY_NAME");
                accountInfo.BranchCode = data.getString("KEY_BRANCH_CODE");
                accountInfo.BranchName = data.getString("KEY_BRANCH_NAME");

                // Shows the bank, branch and city names on three lines in a single label.
                if (bankNameText != null)
                    bankNameText.setText(String.format("%s\n%s\n%s", data
                            .getString("KEY_BANK_NAME"), data
                            .getString("KEY_BRANCH_NAME"), data
                            .getString("KEY_CITY_NAME")));
                if (branchNameText != null)
                    branchNameText
                            .setText(data.getString("KEY_BRANCH_NAME"));
                if (cityText != null)
                    cityText.setText(data.getString("KEY_CITY_NAME"));

                // Move focus back to the account number and show the keyboard
                accountNoField.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						accountNoField.requestFocus();
						UiUtils.showKeyboard(BeneficiaryDomesticAdd.this, accountNoField);
					}
				}, 100);
            }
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
        return getString(R.string.beneficiary_manager_txtTitleAdd);
    }
}
