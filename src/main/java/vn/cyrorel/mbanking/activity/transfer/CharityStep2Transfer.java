/*
 * Collects the source account, amount, organization name and description for a charity transfer to
 * a recipient named in the intent extras. It passes them as TransferObj JSON to
 * TransferConfirmActivity under FUND_TRANSFER_DATA. onCreate wires the input watchers, fills
 * default organization and description text, and queries source accounts, preselecting the first
 * arranged one. setInforSourceAccount stores the chosen account's raw balances as view tags, and
 * nextFrm reads the available-balance tag back for validation. The keyboard Done action and the
 * action bar next button both call nextFrm, which stops at the first failed check with a warning
 * dialog.
 */
package vn.cyrorel.mbanking.activity.transfer;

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

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.controller.BaseController;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogSourceAccount;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.TransferObj;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.type.TRANSFER_MODE;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.MoneyTextWatcher;
import vn.cyrorel.mbanking.utility.SearchTools;
import vn.cyrorel.mbanking.utility.UiUtils;
import vn.cyrorel.mbanking.utility.UnicodeRemoverTextWatcher;

public class CharityStep2Transfer extends BaseActivity {

	public TextView fromAccountNumber;
	public TextView fromAccountBalance;
	public TextView fromAccountAvailBalance;
	public TextView desAccountName;
	public TextView descCounter;

	public EditText organizationInput;
	public EditText descriptionInput;
	public EditText amountInput;

	/**
	 * Starts empty and is replaced by the query result; its size decides whether the account
	 * picker opens.
	 */
	public ArrayList<AccountInfo> sourceAccounts;

	/**
	 * Dismissed when the account query returns its result.
	 */
	public DialogLoading loadingDialog;

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transfer_charity_step2);
		loadingDialog = new DialogLoading(CharityStep2Transfer.this);
		sourceAccounts = new ArrayList<AccountInfo>();

		desAccountName = (TextView) findViewById(R.id.desAccountName);
		TextView labelDesAcctNum = (TextView) findViewById(R.id.desAccountNo);
		Bundle bundle = getIntent().getExtras();
		// Only the recipient name is guarded against missing extras here.
		if (bundle != null) {
			desAccountName.setText(bundle.getString("KEY_ACCOUNT_NAME"));
		}

		fromAccountNumber = (TextView) findViewById(R.id.fromAccountNumber);
		fromAccountBalance = (TextView) findViewById(R.id.fromAccountBalance);
		fromAccountAvailBalance = (TextView) findViewById(R.id.fromAccountAvailBalance);


		descCounter = (TextView) findViewById(R.id.line2);
		descriptionInput = (EditText) findViewById(R.id.txtDescription);
		
	    // The watcher's own afterTextChanged runs first, so the counter counts the text after that
	    // watcher's handling. For example, 37 characters shows 37/200.
	    descriptionInput.addTextChangedListener (new UnicodeRemoverTextWatcher(descriptionInput) {
	    	    @Override public void afterTextChanged (Editable editable)
	    	    {
			    	super.afterTextChanged(editable);
			    	
			    	
					if (descCounter != null) {
						int textLength = descriptionInput.getText().toString().equals(
								"") ? 0 : descriptionInput.getText().toString().length();
						descCounter.setText(String.format("%s/%s", textLength,
								200));
					}
	    	    }
	    });
	    
		descriptionInput
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {

					@Override
					public boolean onEditorAction(TextView v, int actionId,
												  KeyEvent event) {
						// The keyboard Done action submits exactly as the action bar next button
						// does.
						if (actionId == EditorInfo.IME_ACTION_DONE) {
							// xu ly ham submit o day
							nextFrm();
							return true;
						}
						return false;
					}
				});

		String customerName = BusinessUtils.getCusName(CharityStep2Transfer.this);

		// The _NULL_ default tells a missing description apart from a supplied one. When it is
		// missing, the text becomes the customer name, the default transfer phrase and the
		// recipient name, joined by spaces, before formatNoLower.
		String accountDesc=bundle.getString("KEY_ACCOUNT_DESC", "_NULL_");
		if (accountDesc.equals("_NULL_")) {
			accountDesc = String.format("%s %s %s", customerName,getString(R.string.default_desc_transfer),bundle.getString("KEY_ACCOUNT_NAME"));
		}

		descriptionInput.setText(SearchTools.formatNoLower(accountDesc));


		organizationInput = (EditText) findViewById(R.id.txtOrganization);

		organizationInput.addTextChangedListener(new UnicodeRemoverTextWatcher(organizationInput));
		// The organization field defaults to the customer's name, so it is non-empty unless the
		// user clears it.
		organizationInput.setText(customerName);

		amountInput = (EditText) findViewById(R.id.txtAmount);
		// Amount text is formatted as VND while typing, and nextFrm parses it back with
		// convertToDouble(amount, "VND").
		amountInput.addTextChangedListener(new MoneyTextWatcher(amountInput, "VND"));

		ViewGroup fromAccountLayout = (ViewGroup) findViewById(R.id.fromAccountLayout);
		fromAccountLayout.setOnClickListener(fromAcctClickListener);

		// Source accounts are fetched with these filter arguments, ordered by
		// arrangeSourceAccount, and the first entry is shown. If the list is empty, no account is
		// selected, the balance tag stays null, and nextFrm returns without a message.
		getBaseController().queryAccountList("001", "ALL", "VND", "CASA", new BaseController.QueryPaymentAccountListener() {
			@Override
			public void onResult(ArrayList<AccountInfo> paymentAccounts) {
				sourceAccounts = paymentAccounts;
				BusinessUtils.arrangeSourceAccount(getBaseContext(), sourceAccounts);
				loadingDialog.dismiss();
				if (!sourceAccounts.isEmpty()) setInforSourceAccount(sourceAccounts.get(0));
			}
		});
		// Logs a SELECT_CONTENT event using this class name as both item id and content type.
		FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		Bundle bundleLog = new Bundle();
		bundleLog.putString(FirebaseAnalytics.Param.ITEM_ID, this.getClass().getName());
		bundleLog.putString(FirebaseAnalytics.Param.CONTENT_TYPE, this.getClass().getName());
		mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundleLog);
	}


	private View.OnClickListener fromAcctClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// With exactly one account there is nothing to choose, so the picker is skipped. An
			// account chosen in the dialog replaces the one shown.
			if (sourceAccounts.size() == 1) return;
			DialogSourceAccount dialog = new DialogSourceAccount(v.getContext(), sourceAccounts);
			dialog.setDialogData(new DialogSourceAccount.DialogSourceAccountListener() {
				@Override
				public void finish(AccountInfo accountInfo) {
					setInforSourceAccount(accountInfo);
				}
			});
			dialog.show();

		}
	};

	/**
	 * Checks run in this order, and the first failure shows a warning and returns: source shown,
	 * accounts differ, amount entered, minimum amount, positive amount, enough balance,
	 * organization, description. The next screen opens only after all of them pass.
	 */
	private void nextFrm() {
		String amount = amountInput.getText().toString();
		String description = descriptionInput.getText().toString();
		String fromAcct = fromAccountNumber.getText().toString();
		String toAcct = desAccountName.getText().toString();
		String orgName = organizationInput.getText().toString();
		// The tag is set only by setInforSourceAccount, so nothing is submitted until an account
		// has been shown.
		if (fromAccountAvailBalance.getTag() == null) return;
		// This tag holds the account's AvaiBalance value, not the Balance stored on
		// fromAccountBalance.
		String ledgerBalance = fromAccountAvailBalance.getTag().toString();

		// Compares the source account number text with the recipient name text shown on screen.
		if (fromAcct.equals(toAcct)) {
			new DialogMessage(CharityStep2Transfer.this,
					getResources().getString(R.string.dialogTitle_warning),
					getResources().getString(R.string.alert_accountsaresame), null).show();
			return;
		}
		// businessLogic - Nguoi dung co nhap so tien hay khong?
		if (amount.equals("")) {
			new DialogMessage(CharityStep2Transfer.this,
					getResources().getString(R.string.dialogTitle_warning),
					getResources().getString(R.string.alert_emptyAmt), null)
					.show();
			return;
		}

		//businessLogic  - Neu so tien la 0 dong
		double doubleAmnt = BusinessUtils.convertToDouble(amount,
				"VND");

		// For example, an amount of 4,999 VND is rejected with the minimum-amount message, while
		// 5,000 moves on to the later checks.
		if (doubleAmnt < 5000) {
			new DialogMessage(CharityStep2Transfer.this,
					getResources().getString(R.string.dialogTitle_warning),
					getResources().getString(R.string.amount_less_5000), null)
					.show();
			return;
		}


		if (doubleAmnt <= 0) {
			new DialogMessage(CharityStep2Transfer.this,
					getResources().getString(R.string.dialogTitle_warning),
					getResources().getString(R.string.alert_emptyAmt),
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (amountInput != null) {
								UiUtils.showKeyboard(
										amountInput.getContext(), amountInput);
								amountInput.requestFocus();
							}
						}
					}).show();
			return;
		}


		// businessLogic - Neu la thanh toan, khong cho qua so du
		double doubleBalance = BusinessUtils.convertToDouble(ledgerBalance);
		// Example: with an available balance of 100,000 and an amount of 150,000, the
		// not-enough-balance warning is shown.
		if (doubleAmnt > doubleBalance) {
			new DialogMessage(CharityStep2Transfer.this,
					getResources().getString(R.string.dialogTitle_warning),
					getResources().getString(R.string.alert_NotEnoughBalance),
					null).show();
			return;
		}



		if (orgName.equalsIgnoreCase("")) {
			new DialogMessage(CharityStep2Transfer.this, getResources()
					.getString(R.string.dialogTitle_warning), getResources()
					.getString(R.string.charity_txtErrOrg), null).show();
			return;
		}
		// Only an exactly empty description is rejected; text made only of spaces passes.
		if (description.equals("")) {
			new DialogMessage(CharityStep2Transfer.this, getResources()
					.getString(R.string.dialogTitle_warning), getResources()
					.getString(R.string.alert_NoDesc), null).show();
			return;
		}

		/**
		 * Chuyen sang man tiep theo
		 */

		Bundle extras = getIntent().getExtras();
		// The category name reuses the action bar title. The recipient name and number come from
		// the extras, and the organization name is stored in the bank name field.
		TransferObj transObject = new TransferObj();
		transObject.setCategoryName(getTitleForActionBar());
		transObject.setTransType(5);
		transObject.setTransTypeStr(TRANSFER_MODE.CHARITY.name());
		transObject.setToName(extras.getString("KEY_ACCOUNT_NAME"));
		transObject.setToAccount(extras.getString("KEY_ACCOUNT_NO"));
		transObject.setBankName(orgName);
		transObject.setFromAccount(fromAcct);
		// The amount is parsed again from the same formatted text with the same call, giving the
		// value checked above.
		transObject.setAmount(BusinessUtils.convertToDouble(amount,
				"VND"));
		transObject.setDesc(description);
		Intent intent = new Intent(CharityStep2Transfer.this,
				TransferConfirmActivity.class);
		intent.putExtra("FUND_TRANSFER_DATA",
				new Gson().toJson(transObject));
		// This screen is not finished, so going back from the confirmation screen returns here.
		startActivity(intent);

	}


	/**
	 * Shows the account number and formatted balances, and stores the raw Balance and AvaiBalance
	 * values as tags on the two balance views for nextFrm to read.
	 */
	public void setInforSourceAccount(AccountInfo accountInfo) {
		fromAccountNumber.setText(accountInfo.AccountNo);

		String txtAccountBalance = String.format("%s: %s", getResources().getString(R.string.accountBalance),
				BusinessUtils.formatBalance(accountInfo.Balance, accountInfo.Currency));
		fromAccountBalance.setText(txtAccountBalance);
		fromAccountBalance.setTag(accountInfo.Balance);

		String txtAccountAvailBalance = String.format("%s: %s", getResources().getString(R.string.accountAvailBalance),
				BusinessUtils.formatBalance(accountInfo.AvaiBalance, accountInfo.Currency));
		fromAccountAvailBalance.setText(txtAccountAvailBalance);
		fromAccountAvailBalance.setTag(accountInfo.AvaiBalance);

		// CASA accounts show both balances. Any other type hides the available-balance line,
		// though its tag is still set.
		if (accountInfo.infoType.equals("CASA")) {
			fromAccountBalance.setVisibility(View.VISIBLE);
			fromAccountAvailBalance.setVisibility(View.VISIBLE);
		} else {
			fromAccountBalance.setVisibility(View.VISIBLE);
			fromAccountAvailBalance.setVisibility(View.GONE);
		}

	}

	@Override
	public final void onPause(){
		super.onPause();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}


	@Override
	public String getTitleForActionBar() {
		return getResources().getString(R.string.charity_titleActionBar);
	}

	@Override
	public ActionBarMode getMode() {
		return ActionBarMode.LEFT_RIGHT;
	}

	@Override
	public void setMode(ActionBarMode mode) {

	}

	@Override
	public String getTextForNextButton() {
		return getString(R.string.charity_titleActionBar);
	}

	@Override
	public void onNextClick() {
		// The action bar next button runs the same validation and submission as the keyboard Done
		// action.
		nextFrm();
	}

	@Override
	public void onBackClick() {
		finish();
	}

}
