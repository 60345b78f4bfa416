/*
 * Adds a mobile-phone bill beneficiary. The user types a phone number or picks one from the phone
 * book, and enters a name and a description. onNextClick checks these fields, copies them into the
 * shared accountInfo and runs a GET_BILL_INFO query through BillingInfoWorker. The worker's
 * onPreExecute clears the bill fields of accountInfo. On success it fills BillId, Balance,
 * BillName, BillDes and mAccountDesc, then calls addAccountInfo. handleOkClick later adds those
 * values to the incoming intent extras and opens BillingStep2 with KEY_SAVE_BEN "1".
 */
package vn.cyrorel.mbanking.activity.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.telviren.idg.sdk.EncodingHelpers;
import com.telviren.idg.sdk.MiscUtils;
import com.telviren.idg.sdk.ViewHelpers;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.payment.BillingStep2;
import vn.cyrorel.mbanking.activity.utility.SelectPhoneBook;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;
import vn.cyrorel.mbanking.utility.UnicodeRemoverTextWatcher;

public class BeneficiaryBillingAdd3 extends BaseBeneficiaryUpdate
{
	public EditText nameField;
	public EditText phoneNoField;
	public EditText descriptionField;

	/**
	 * Description returned by the last successful bill query. When it is null or empty,
	 * handleOkClick sends accountInfo.TxDesc instead.
	 */
	public String mAccountDesc;

	/**
	 * Shows the description length as "count/200". The text watcher checks it for null before
	 * writing to it.
	 */
	public TextView charCountView;

	@Override
	public void changeTitleOk(Button actionBarOk)
	{
		actionBarOk.setText(getResources().getString(R.string.queryCasaAccountAcivity_txtButPayment));
	}

	@Override
	public ActionBarMode getMode()
	{
		return ActionBarMode.LEFT_RIGHT;
	}

	/**
	 * Empty on purpose: the mode always comes from getMode, which returns LEFT_RIGHT, so values
	 * passed here are ignored.
	 */
	@Override
	public void setMode(ActionBarMode mode)
	{
	}

	@Override
	public String getTitleForActionBar()
	{
		return getString(R.string.beneficiary_manager_txtTitleAdd);
	}

	@Override
	public void handleCancelClick()
	{
		super.handleCancelClick();

		// Broadcasts action "Manager.Update" with KEY_HOLDER_ACCCOUNT set to 1. finishAffinity
		// then closes this activity and the activities below it in the task that share its
		// affinity.
		Intent resultIntent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("KEY_HOLDER_ACCCOUNT", 1);
		resultIntent.setAction("Manager.Update");
		resultIntent.putExtras(bundle);
		this.sendBroadcast(resultIntent);
		LogUtils.LogDebug("sendBroadcast");
		ActivityCompat.finishAffinity(this);
	}

	@Override
	public void handleOkClick()
	{
		super.handleOkClick();

		// The bundle passed on is the incoming extras object, so BillingStep2 receives every
		// original extra plus the bill values added below.
		Bundle bundle = getIntent().getExtras();

		bundle.putString("KEY_ACCOUNT_NAME", accountInfo.BillName);
		bundle.putString("KEY_BILL_ID", accountInfo.BillId);
		bundle.putDouble("KEY_BILL_AMOUNT", accountInfo.Balance);

		// The description from the server wins. Otherwise the text the user typed, which
		// onNextClick stored in TxDesc, is sent.
		if (mAccountDesc == null || mAccountDesc.isEmpty()) {
			bundle.putString("KEY_ACCOUNT_DESC", accountInfo.TxDesc);
		} else {
			bundle.putString("KEY_ACCOUNT_DESC", mAccountDesc);
		}

		bundle.putString("KEY_BILL_EXT1", accountInfo.BillName);
		bundle.putString("KEY_BILL_EXT2", accountInfo.BillDes);
		bundle.putString("KEY_SAVE_BEN", "1");
		bundle.putString("KEY_CATEGORY_ID", getIntent().getExtras().getString("KEY_CATEGORY_ID"));

		ActivityUtils.nextActivity(this, BillingStep2.class, bundle);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only RESULT_OK results are read, and the super call sits inside this branch too, so the
		// base class never sees a cancelled result. requestCode is not checked, so any OK result
		// is read as a phone-book pick carrying "Name" and "PhoneNo".
		if (resultCode == Activity.RESULT_OK) {
			Bundle bundle = data.getExtras();

			// Removes every character that is not a word character, digit or whitespace. Java's \w
			// matches only ASCII by default, so "Hà (Work)" becomes "H Work".
			String name = bundle.getString("Name").replaceAll("[^\\w\\d\\s]", "");

			ViewHelpers.logDebugConcat("name:", name);

			nameField.setText(name);

			// Moves the cursor to the end of the inserted name.
			nameField.setSelection(nameField.getText().length());

			// Drops '#', '-', '+', '*', '(', ')' and whitespace, so only the digits stay.
			String phone = bundle.getString("PhoneNo").replaceAll("[#\\-+*()\\s]", "");

			phoneNoField.setText(phone);

			EncodingHelpers.moveCursorToEnd(phoneNoField);

			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackClick()
	{
		super.onBackClick();

		finish();
	}

	@Override
	public void onNextClick()
	{
		super.onNextClick();

		// When the network check returns false, the method stops before any validation.
		if (!UiUtils.checkNetworkDisconnect(this)) {
			return;
		}

		// The checks run in order: empty phone, phone format, empty description. Each failure
		// shows one warning dialog and returns, so only the first rule that fails is reported.
		if (phoneNoField.getText().toString().equals("")) {

			(new DialogMessage(activityRef, getResources().getString(R.string.dialogTitle_warning),
					getResources().getString(R.string.alert_ErrMobileNo), null)).show();

			return;
		}

		if (!BusinessUtils.isMobilePhone(phoneNoField.getText().toString())) {
			(new DialogMessage(activityRef, getResources().getString(R.string.dialogTitle_warning),
					getResources().getString(R.string.mobile_topup_errNoMathPhone), null)).show();
			return;
		}

		if (ViewHelpers.textEquals(descriptionField, "")) {
			(new DialogMessage(activityRef, getResources().getString(R.string.dialogTitle_warning),
					getResources().getString(R.string.alert_NoDesc), null)).show();
			return;
		}

		// A null accountInfo sends nothing. initUI creates it when none exists.
		if (accountInfo != null) {

			accountInfo.TransType = "BILL_MOBILE";
			accountInfo.AccountNo = phoneNoField.getText().toString();
			accountInfo.AccountAlias = nameField.getText().toString();
			accountInfo.TxDesc = descriptionField.getText().toString();

			// do query
			String cifNo = BusinessUtils.getCifCode(this);
			String tokenNo = BusinessUtils.getToken(this);

			// The task is stored in queryTask so the base class can refer to the running query.
			QueryAndCheckCodeAsyncTask task = new BillingInfoWorker(this, "");
			queryTask = task;
			task.setDialogLoading(loadingDialog);

			// The request is a pipe-separated list of KEY#VALUE pairs. BILL_ID is the typed phone
			// number and CATEGORY_ID is fixed to "MOBILE". The other ids get the fixed strings
			// "_NULL" and "_NULL_", not values from accountInfo.
			queryTask.executeOnExecutor(SHBApplication.getInstance().gPool, new String[]{String.format("CMD#GET_BILL_INFO|CIF_NO#%s|BILL_ID#"
							+ "%s|CATEGORY_ID#%s|SERVICE_ID#%s|CATEGORY_CODE#%s|SERVICE_CODE#%s|PARTNER_ID#%s|TOKEN#%s", cifNo,
					accountInfo.AccountNo, "MOBILE", "_NULL", "_NULL_", "_NULL", "_NULL", tokenNo)});

		}
	}

	@Override
	public void initUI()
	{
		super.initUI();

		setContentView(R.layout.activity_manager_mobile_add);

		nameField = (EditText) findViewById(R.id.txtName);
		UiUtils.removeSpecialCharacter(nameField);

		phoneNoField = (EditText) findViewById(R.id.txtPhoneNo);
		phoneNoField.requestFocus();

		ImageView phoneNoFieldSelector = (ImageView) findViewById(R.id.imgPhoneBook);

		phoneNoFieldSelector.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(activityRef, SelectPhoneBook.class);

				// Request code 0. The picked contact comes back through onActivityResult.
				startActivityForResult(intent, 0);
			}
		});

		charCountView = findViewById(R.id.line2);

		descriptionField = (EditText) findViewById(R.id.txtDescription);

		// After the base watcher's handling, the counter is refreshed. An empty field shows
		// "0/200". The limit of 200 is only displayed; nothing here stops longer input.
		descriptionField.addTextChangedListener(new UnicodeRemoverTextWatcher(descriptionField) {
			@Override
			public void afterTextChanged(Editable s)
			{

				super.afterTextChanged(s);

				if (charCountView != null) {
					int count = 0;
					if (ViewHelpers.textEquals(descriptionField, "")) {
						count = 0;
					} else {
						count = MiscUtils.getTextLength(descriptionField);
					}
					charCountView.setText(String.format("%s/%s", count, 200));
				}
			}
		});

		// Setting the default text fires the watcher above, so the counter starts with the right
		// count.
		descriptionField.setText(getString(R.string.default_desc_payment));

		// An accountInfo that already exists is kept. Otherwise a new one is made, holding only
		// the category id and name from the intent extras.
		if (accountInfo == null) {

			accountInfo = new AccountInfo();

			accountInfo.CategoryId = getIntent().getExtras().getString("KEY_CATEGORY_ID");
			accountInfo.CategoryName = getIntent().getExtras().getString("KEY_CATEGORY_NAME");
		}
	}

	/**
	 * Runs the bill query for this screen. Each failure or timeout callback shows a warning dialog
	 * and leaves the screen open. Success writes the reply into the activity's accountInfo.
	 */
	public class BillingInfoWorker extends QueryAndCheckCodeAsyncTask
	{
		public BillingInfoWorker(Context ctx, String procCode)
		{
			super(ctx, procCode);
		}

		@Override
		public void handleWithErr()
		{
			super.handleWithErr();
			showAlert(getResources().getString(R.string.dialogTitle_warning), getString(R.string.billing_errNoData));
		}

		@Override
		public void handleWithNoConnection()
		{
			super.handleWithNoConnection();
			showAlert(getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect));
		}

		@Override
		public void handleWithSuccess()
		{
			super.handleWithSuccess();
			accountInfo.BillId = message.getValue("BILL_ID");
			// The parsed amount is what handleOkClick later sends as KEY_BILL_AMOUNT.
			accountInfo.Balance = Double.parseDouble(message.getValue("BILL_AMOUNT"));
			accountInfo.BillName = message.getValue("BILL_INFO_EXT1");
			accountInfo.BillDes = message.getValue("BILL_INFO_EXT2");
			mAccountDesc = message.getValue("DESCRIPTION");

			// The query result is handed on only after every bill field, and mAccountDesc, has
			// been set.
			addAccountInfo();

		}

		@Override
		public void handleWithTimeoutClient()
		{
			super.handleWithTimeoutClient();
			showAlert(getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect));
		}

		@Override
		public void handleWithTimeoutServer()
		{
			super.handleWithTimeoutServer();
			showAlert(getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect));
		}

		@Override
		public final void onPreExecute()
		{
			// Runs before the request is sent, so the bill fields are reset at the start of every
			// query.
			super.onPreExecute();

			// Clears results from any earlier query so a failed lookup cannot leave stale bill
			// data.
			accountInfo.BillId = null;
			accountInfo.Balance = 0;
			accountInfo.AvaiBalance = 0;
			accountInfo.BillDes = null;
			accountInfo.BillName = null;
		}
	}
}
