/*
 * Edits a saved bill beneficiary read from the AccountInfo parcel under KEY_HOLDER_ACCCOUNT.
 * onNextClick saves the changed alias and description through editAccountInfo. handleOkClick
 * fetches the current bill instead. For service id BILL_DAIICHI it uses DaichiBillingHandle, whose
 * listener reaches daichiBillingHandle through the static handleDaichiMessage. That path opens
 * BillingAddStep2Type3 with KEY_SAVE_BEN "1". For every other service it uses BillingInfoWorker,
 * which opens BillingStep2 with KEY_SAVE_BEN "0", and only when the returned balance is positive.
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

import com.telviren.idg.sdk.EncodingHelpers;
import com.telviren.idg.sdk.MiscUtils;
import com.telviren.idg.sdk.ViewHelpers;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.payment.BillingAddStep2Type3;
import vn.cyrorel.mbanking.activity.payment.BillingStep2;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.handler.DaichiBillingHandle;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;
import vn.cyrorel.mbanking.utility.UnicodeRemoverTextWatcher;

public class BeneficiaryBillingEdit2 extends BaseBeneficiaryUpdate {

	public EditText aliasField;
	public EditText descriptionField;

	public TextView accountNoView;
	public TextView accountNameView;
	public TextView providerView;

	public TextView charCountView;

	/**
	 * Description from the last successful GET_BILL_INFO reply. When it is empty,
	 * accountInfo.TxDesc is sent instead.
	 */
	public String mAccountDesc;

	/**
	 * Reads the first record (index 0) of POLICY_DETAIL for the policy number and owner name, and
	 * fixes Balance at 0. Any exception, such as a missing record or a null owner name reaching
	 * trim, is caught and printed, and the next screen is then not opened.
	 */
	private void daichiBillingHandle(SHBMessage daichiBillMsg) {
		try {
			accountInfo.BillId = daichiBillMsg.getValueForRecordByNamekey("POLICY_DETAIL", 0, "POLICY_NUMBER");
			accountInfo.Balance = Double.parseDouble("0");
			accountInfo.BillName = daichiBillMsg.getValueForRecordByNamekey("POLICY_DETAIL", 0, "POLICY_OWNERNAME");
			// An owner name of "--" is not copied into AccountName, so the stored name is kept.
			if (!this.accountInfo.BillName.trim().equalsIgnoreCase("--")) {
				this.accountInfo.AccountName = this.accountInfo.BillName;
			}
			this.accountInfo.BillDes = daichiBillMsg.getValue("POLICY_DETAIL");

			// Reuses the incoming extras bundle. A null BillName or BillDes becomes "" for
			// KEY_ACCOUNT_NAME and KEY_BILL_EXT2, while KEY_BILL_EXT1 gets BillName as it is.
			Bundle bundle = getIntent().getExtras();
			bundle.putString("KEY_CATEGORY_ID", this.accountInfo.CategoryId);
			bundle.putString("KEY_SERVICE_ID", this.accountInfo.ServiceId);
			bundle.putString("KEY_SERVICE_CODE", this.accountInfo.ServiceCode);
			bundle.putString("KEY_CATEGORY_CODE", this.accountInfo.CategoryCode);
			bundle.putString("KEY_PARTNER_ID", this.accountInfo.PartnerId);
			bundle.putString("KEY_PAYCODE_LBL", "");
			bundle.putString("KEY_SERVICE_TYPE", this.accountInfo.TransType);
			bundle.putString("KEY_ACCOUNT_NAME", this.accountInfo.BillName != null ? this.accountInfo.BillName : "");
			bundle.putString("KEY_ACCOUNT_DESC", this.accountInfo.TxDesc);
			bundle.putString("KEY_BILL_ID", this.accountInfo.BillId);
			bundle.putString("KEY_BILL_EXT1", this.accountInfo.BillName);
			bundle.putString("KEY_BILL_EXT2", this.accountInfo.BillDes != null ? this.accountInfo.BillDes : "");
			bundle.putDouble("KEY_BILL_AMOUNT", this.accountInfo.Balance);
			bundle.putString("KEY_SAVE_BEN", "1");
			ActivityUtils.nextActivity(this, BillingAddStep2Type3.class, bundle);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void changeTitleOk(Button actionBarOk) {
		actionBarOk.setText(getResources().getString(R.string.queryCasaAccountAcivity_txtButPayment));
	}

	@Override
	public ActionBarMode getMode() {
		return ActionBarMode.LEFT_RIGHT;
	}

	@Override
	public String getTitleForActionBar() {
		return getString(R.string.beneficiary_manager_txtTitleEdit);
	}

	@Override
	public void handleCancelClick() {
		super.handleCancelClick();

		// Cancel returns RESULT_OK to the calling activity before closing, so the caller handles
		// it like a completed edit.
		setResult(Activity.RESULT_OK);

		finish();
	}

	@Override
	public void handleOkClick() {
		super.handleOkClick();

		final String cifNo = BusinessUtils.getCifCode(this);
		final String tokenNo = BusinessUtils.getToken(this);

		// This choice decides which query, reply format and next screen are used.
		if (accountInfo.ServiceId.equals("BILL_DAIICHI")) {
			DaichiBillingHandle.getInstance(this).getDaichiBillInfo(cifNo, tokenNo,
					accountInfo.AccountNo,
					new DaichiBillingHandle.QueryDaichiBillInfoListener() {
						@Override
						public void onSuccess(SHBMessage message) {
							// The anonymous listener cannot call the private method directly by
							// this route, so it goes through the static handleDaichiMessage.
							handleDaichiMessage(BeneficiaryBillingEdit2.this, message);
						}
					});
		} else {
			QueryAndCheckCodeAsyncTask task = new BillingInfoWorker(this, "");
			queryTask = task;
			task.setDialogLoading(loadingDialog);

			// Every id in the request comes from the stored beneficiary, with the saved account
			// number as BILL_ID.
			queryTask.executeOnExecutor(SHBApplication.getInstance().gPool, new String[]{String.format("CMD#GET_BILL_INFO|CIF_NO#%s|BILL_ID#"
							+ "%s|CATEGORY_ID#%s|SERVICE_ID#%s|CATEGORY_CODE#%s|SERVICE_CODE#%s|PARTNER_ID#%s|TOKEN#%s",
					cifNo, accountInfo.AccountNo, accountInfo.CategoryId, accountInfo.ServiceId, accountInfo.CategoryCode,
					accountInfo.ServiceCode, accountInfo.PartnerId, tokenNo)});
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

		if (!UiUtils.checkNetworkDisconnect(this)) {
			return;
		}

		// Only the description is required here; an empty alias is accepted.
		if (ViewHelpers.textEquals(descriptionField, "")) {
			(new DialogMessage(activityRef, getResources().getString(R.string.dialogTitle_warning),
					getResources().getString(R.string.alert_NoDesc), null)).show();
			return;
		}

		if (accountInfo != null) {

			// The edited values are written into accountInfo before editAccountInfo runs.
			accountInfo.AccountAlias = aliasField.getText().toString();
			accountInfo.TxDesc = descriptionField.getText().toString();

			editAccountInfo();

		}
	}

	/**
	 * Static bridge that forwards a Daiichi reply to the private daichiBillingHandle of the given
	 * activity.
	 */
	public static void handleDaichiMessage(BeneficiaryBillingEdit2 activity, SHBMessage msg) {
		activity.daichiBillingHandle(msg);
	}

	@Override
	public void initUI() {
		super.initUI();

		// Reuses the top-up edit layout and replaces its icon with the bill-payment one.
		setContentView(R.layout.activity_manager_topup_edit);

		ImageView imageView = findViewById(R.id.grid_item_image);
		imageView.setImageResource(R.drawable.icon_billpayment_144);

		providerView = (TextView) findViewById(R.id.txtNhaCungCap);
		accountNoView = (TextView) findViewById(R.id.txtAccountNo);

		accountNameView = (TextView) findViewById(R.id.txtAccountName);
		// Hidden by default. It is shown only when a stored account name exists.
		accountNameView.setVisibility(View.GONE);

		aliasField = (EditText) findViewById(R.id.txtAccountAlias);
		UiUtils.removeSpecialCharacter(aliasField);
		charCountView = findViewById(R.id.line2);

		descriptionField = (EditText) findViewById(R.id.txtDescription);

		descriptionField.addTextChangedListener(new UnicodeRemoverTextWatcher(descriptionField) {
			@Override
			public void afterTextChanged(Editable s) {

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

		// get data from intent

		accountInfo = getIntent().getParcelableExtra("KEY_HOLDER_ACCCOUNT");

		if (accountInfo != null) {

			providerView.setText(accountInfo.CategoryName);

			accountNoView.setText(accountInfo.AccountNo);

			// "_NULL_" marks an empty stored value. It hides the name, leaves the alias field
			// blank, and makes the description fall back to the default payment text.
			if (accountInfo.AccountName.equalsIgnoreCase("_NULL_")) {
				accountNameView.setVisibility(View.GONE);
			} else {
				accountNameView.setVisibility(View.VISIBLE);
				accountNameView.setText(accountInfo.AccountName);
			}

			if (!accountInfo.AccountAlias.equalsIgnoreCase("_NULL_")) {

				aliasField.setText(accountInfo.AccountAlias);

				EncodingHelpers.moveCursorToEnd(aliasField);
			}

			if (!accountInfo.TxDesc.equalsIgnoreCase("_NULL_")) {

				descriptionField.setText(accountInfo.TxDesc);

				EncodingHelpers.moveCursorToEnd(descriptionField);

			} else {
				descriptionField.setText(getString(R.string.default_desc_payment));

			}
		}
	}

	/**
	 * Handles the reply to the GET_BILL_INFO query for services other than BILL_DAIICHI. Failures
	 * and timeouts show a warning dialog.
	 */
	public class BillingInfoWorker extends QueryAndCheckCodeAsyncTask {
		public BillingInfoWorker(Context ctx, String procCode) {
			super(ctx, procCode);
		}

		@Override
		public void handleWithErr() {
			super.handleWithErr();
			showAlert(getResources().getString(R.string.dialogTitle_warning), getString(R.string.billing_errNoData));
		}

		@Override
		public void handleWithNoConnection() {
			super.handleWithNoConnection();
			showAlert(getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect));
		}

		@Override
		public void handleWithSuccess() {
			super.handleWithSuccess();
			accountInfo.BillId = message.getValue("BILL_ID");

			// A missing BILL_AMOUNT gives a balance of 0, which the check further down then
			// rejects.
			if (message.getValue("BILL_AMOUNT") != null) {
				accountInfo.Balance = Double.parseDouble(message.getValue("BILL_AMOUNT"));
			} else {
				accountInfo.Balance = 0;
			}

			accountInfo.BillName = message.getValue("BILL_INFO_EXT1");
			accountInfo.BillDes = message.getValue("BILL_INFO_EXT2");
			mAccountDesc = message.getValue("DESCRIPTION");

			// Starts a new bundle instead of reusing the intent extras, as the Daiichi path does,
			// so only these keys reach BillingStep2.
			Bundle bundle = new Bundle();
			bundle.putString("KEY_CATEGORY_ID", accountInfo.CategoryId);
			bundle.putString("KEY_SERVICE_ID", accountInfo.ServiceId);
			bundle.putString("KEY_SERVICE_CODE", accountInfo.ServiceCode);
			bundle.putString("KEY_CATEGORY_CODE", accountInfo.CategoryCode);
			bundle.putString("KEY_PARTNER_ID", accountInfo.PartnerId);
			bundle.putString("KEY_SERVICE_TYPE", accountInfo.TransType);
			bundle.putString("KEY_ACCOUNT_NAME", accountInfo.BillName);

			// The server's description wins when present. Otherwise the saved or edited TxDesc is
			// sent.
			if (mAccountDesc == null || mAccountDesc.isEmpty()) {
				bundle.putString("KEY_ACCOUNT_DESC", accountInfo.TxDesc);
			} else {
				bundle.putString("KEY_ACCOUNT_DESC", mAccountDesc);
			}

			bundle.putString("KEY_BILL_ID", accountInfo.BillId);
			bundle.putString("KEY_BILL_EXT1", accountInfo.BillName);
			bundle.putString("KEY_BILL_EXT2", accountInfo.BillDes);
			bundle.putDouble("KEY_BILL_AMOUNT", accountInfo.Balance);
			bundle.putString("KEY_SAVE_BEN", "0");


			// The bundle is built first but thrown away here. For example, an amount of "0" or a
			// missing amount shows the no-data alert and stays on this screen, while "150000" goes
			// on to BillingStep2.
			if (accountInfo.Balance <= 0) {
				showAlert(getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.billing_errNoData));
				return;
			}

			ActivityUtils.nextActivity(BeneficiaryBillingEdit2.this, BillingStep2.class, bundle);

		}

		@Override
		public void handleWithTimeoutClient() {
			super.handleWithTimeoutClient();
			showAlert(getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect));
		}

		@Override
		public void handleWithTimeoutServer() {
			super.handleWithTimeoutServer();
			showAlert(getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect));
		}

		@Override
		public final void onPreExecute() {
			super.onPreExecute();
		}
	}
}
