/*
 * Edits a saved mobile bill beneficiary and can then fetch its current bill. initUI reads the
 * beneficiary from the intent extra "KEY_HOLDER_ACCCOUNT", shows its number read-only and fills in
 * the name and description, treating "_NULL_" as no value. Next checks the network and that the
 * description is not empty, copies the fields into the shared accountInfo and calls the inherited
 * editAccountInfo. The OK handler sends a GET_BILL_INFO request through BillingInfoWorker. The
 * worker clears the bill fields of accountInfo, refills them from the response and opens
 * BillingStep2 only when the amount is positive.
 */
package vn.cyrorel.mbanking.activity.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telviren.idg.sdk.fj;
import com.telviren.idg.sdk.EncodingHelpers;
import com.telviren.idg.sdk.ViewHelpers;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.payment.BillingStep2;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;
import vn.cyrorel.mbanking.utility.UnicodeRemoverTextWatcher;

public class BeneficiaryBillingEdit3 extends BaseBeneficiaryUpdate {
	public EditText phoneNoField;
	public EditText nameField;
	public EditText descriptionField;
	
	public TextView counterLabel;
	public String mAccountDesc;

	@Override
	public void onBackClick() {
		super.onBackClick();
		finish();
	}

	@Override
	public void onNextClick() {
		super.onNextClick();
		// Stops without sending anything when the network check returns false.
		if (!UiUtils.checkNetworkDisconnect(this)) {
			return;
		}
		// An empty description shows a warning and leaves accountInfo untouched.
		if (ViewHelpers.textEquals(descriptionField, "")) {
			DialogMessage messageDialog = new DialogMessage(activityRef,
					getResources().getString(R.string.dialogTitle_warning),
					getResources().getString(R.string.alert_NoDesc), null);
			messageDialog.show();
			return;
		} else {
			if(accountInfo != null){
				// The name field feeds both AccountName and AccountAlias, so the two are equal
				// after an edit.
				accountInfo.AccountName = nameField.getText().toString();
				accountInfo.AccountAlias = nameField.getText().toString();
				accountInfo.TxDesc = descriptionField.getText().toString();
				editAccountInfo();
			}
		}
	}

	@Override
	public void handleCancelClick() {
		super.handleCancelClick();
		// Cancel still reports RESULT_OK to the caller before closing.
		setResult(Activity.RESULT_OK);
		finish();
	}

	@Override
	public void handleOkClick() {
		super.handleOkClick();
		String cif = BusinessUtils.getCifCode(this);
		String token = BusinessUtils.getToken(this);
		// Send request to server
		BillingInfoWorker worker = new BillingInfoWorker(this, "");
		// Keeps the running worker in the inherited queryTask field.
		queryTask = worker;
		worker.setDialogLoading(loadingDialog);
		// The beneficiary's AccountNo is sent as the bill id.
		String billCode = accountInfo.AccountNo;
		// The request is one string of KEY#value pairs joined by "|", such as
		// CMD#GET_BILL_INFO|CIF_NO#<cif>|BILL_ID#<number>|...; the category is fixed to MOBILE and
		// the other ids carry placeholder values.
		String content = String.format(
				"CMD#%s|CIF_NO#%s|BILL_ID#%s|CATEGORY_ID#%s|SERVICE_ID#%s|CATEGORY_CODE#%s|SERVICE_CODE#%s|PARTNER_ID#%s|TOKEN#%s",
				"GET_BILL_INFO", cif, billCode, "MOBILE", "_NULL", "_NULL_",
				"_NULL", "_NULL", token);
		// Runs on the application's gPool executor, with the request string as the only parameter.
		worker.executeOnExecutor(SHBApplication.getInstance().gPool, content);
	}

	@Override
	public String getTitleForActionBar() {
		return getString(R.string.beneficiary_manager_txtTitleEdit);
	}

	@Override
	public ActionBarMode getMode() {
		return ActionBarMode.LEFT_RIGHT;
	}

	@Override
	public void setMode(ActionBarMode mode) {
	}

	@Override
	public void changeTitleOk(Button v) {
		v.setText(getResources().getString(R.string.queryCasaAccountAcivity_txtButPayment));
	}

	@Override
	public void initUI() {
		super.initUI();
		// Reuses the mobile add layout, but disables the number field and hides the phone book
		// icon, so only the name and description can change.
		setContentView(R.layout.activity_manager_mobile_add);

		nameField = (EditText) this.findViewById(R.id.txtName);
		UiUtils.removeSpecialCharacter(nameField);

		phoneNoField = (EditText) this.findViewById(R.id.txtPhoneNo);
		phoneNoField.setEnabled(false);

		final ImageView selectContactBut = (ImageView) this
				.findViewById(R.id.imgPhoneBook);
		selectContactBut.setVisibility(View.GONE);

		counterLabel = (TextView) this.findViewById(R.id.line2);

		descriptionField = (EditText) this.findViewById(R.id.txtDescription);
		// super.afterTextChanged runs first, so the counter reflects the text after the Unicode
		// remover has handled it; an empty field shows "0/200".
		descriptionField.addTextChangedListener(new UnicodeRemoverTextWatcher(descriptionField) {

            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (counterLabel != null) {
                    int length = ViewHelpers.textEquals(BeneficiaryBillingEdit3.this.descriptionField, "")
                            ? 0 : fj.a(descriptionField);
                    counterLabel.setText(String.format("%s/%s", length, 200));
                }
            }
        });
		// Set before accountInfo is read, so the default text stays when no beneficiary was passed
		// and the counter is filled at once.
		descriptionField.setText(getString(R.string.default_desc_payment));

		// update value from accountInfo
		accountInfo = getIntent().getParcelableExtra("KEY_HOLDER_ACCCOUNT");
		if (accountInfo != null) {
			phoneNoField.setText(accountInfo.AccountNo);
			// AccountAlias and TxDesc must be non-null here, because equalsIgnoreCase is called on
			// them.
			if (!accountInfo.AccountAlias.equalsIgnoreCase("_NULL_")) {
				nameField.setText(accountInfo.AccountAlias);
				nameField.getText().length();
				EncodingHelpers.moveCursorToEnd(nameField);
			}
			nameField.requestFocus();
			if (!accountInfo.TxDesc.equalsIgnoreCase("_NULL_")) {
				descriptionField.setText(accountInfo.TxDesc);
				accountInfo.TxDesc.length();
				EncodingHelpers.moveCursorToEnd(descriptionField);
			} else {
				// A stored "_NULL_" description falls back to the default payment text.
				descriptionField.setText(getString(R.string.default_desc_payment));
			}
		}
	}

	/*
	 * Loads the bill info from the server and opens the payment step.
	 */
	public class BillingInfoWorker extends QueryAndCheckCodeAsyncTask {

		public BillingInfoWorker(Context activity, String timeOutKey) {
			super(activity, timeOutKey);
		}

		@Override
		public final void onPreExecute() {
			super.onPreExecute();
			// Clears the bill fields left by any earlier query before the new request runs.
			accountInfo.BillId = null;
			accountInfo.AvaiBalance = 0;
			accountInfo.BillDes = null;
			accountInfo.BillName = null;
		}

		@Override
		public void handleWithSuccess() {
			super.handleWithSuccess();
			accountInfo.BillId = response.getValue("BILL_ID");
			// BILL_AMOUNT must be a parseable number; Double.parseDouble throws on a missing or
			// non-numeric value.
			accountInfo.Balance = Double.parseDouble(response
					.getValue("BILL_AMOUNT"));
			accountInfo.BillName = response.getValue("BILL_INFO_EXT1");
			accountInfo.BillDes = response.getValue("BILL_INFO_EXT2");
			mAccountDesc = response.getValue("DESCRIPTION");

			Bundle extras = new Bundle();
			extras.putString("KEY_ACCOUNT_NAME", accountInfo.BillName);
			extras.putString("KEY_BILL_ID", accountInfo.BillId);
			extras.putDouble("KEY_BILL_AMOUNT", accountInfo.Balance);
			// The server's DESCRIPTION is used when it is non-empty; if it is null or "", the
			// description the user entered is passed on instead.
			if (mAccountDesc != null && !mAccountDesc.isEmpty()) {
				extras.putString("KEY_ACCOUNT_DESC", mAccountDesc);
			} else {
				extras.putString("KEY_ACCOUNT_DESC", accountInfo.TxDesc);
			}
			extras.putString("KEY_BILL_EXT1", accountInfo.BillName);
			extras.putString("KEY_BILL_EXT2", accountInfo.BillDes);
			// Passes "0" under KEY_SAVE_BEN, where the card screens pass "1".
			extras.putString("KEY_SAVE_BEN", "0");

			// A zero or negative amount, for example 0, shows the no-data warning and stays on
			// this screen; an amount such as 150000 opens BillingStep2 with these extras.
			if (accountInfo.Balance <= 0) {
				showAlert(
						getResources().getString(R.string.dialogTitle_warning),
						getResources()
						.getString(
								R.string.billing_errNoData));
			} else {
				ActivityUtils
				.nextActivity(BeneficiaryBillingEdit3.this,
						BillingStep2.class, extras);
			}
		}

		/**
		 * Client timeouts, server timeouts and a lost connection all show the same no-connection
		 * warning, while a server error shows the no-data warning.
		 */
		@Override
		public void handleWithTimeoutClient() {
			super.handleWithTimeoutClient();
			showAlert(getResources().getString(R.string.dialogTitle_warning),
					getString(R.string.alert_NoConnect));
		}

		@Override
		public void handleWithTimeoutServer() {
			super.handleWithTimeoutServer();
			showAlert(getResources().getString(R.string.dialogTitle_warning),
					getString(R.string.alert_NoConnect));
		}

		@Override
		public void handleWithErr() {
			super.handleWithErr();
			showAlert(
					getResources().getString(R.string.dialogTitle_warning),
					getString(R.string.billing_errNoData));
		}

		@Override
		public void handleWithNoConnection() {
			super.handleWithNoConnection();
			showAlert(
					getResources().getString(R.string.dialogTitle_warning),
					getString(R.string.alert_NoConnect));
		}
	}
}
