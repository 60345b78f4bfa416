/*
 * Runs the payment screen for a scanned VNPAY QR code. onCreate parses the JSON extra
 * KEY_RESULT_OBJECT into a VnpayQRReturnEntity and fills the merchant, amount and description
 * fields. It also asks the base controller for source accounts and preselects the first one.
 * Submitting from the button, the IME Done key or onNextClick always runs the QueryVoucherCode
 * discount query first. Its success callback, and a confirmed error dialog, set the shared
 * voucherDiscount and serviceId fields and then call nextStep, which checks the form, builds a
 * TransferObj and starts TransferConfirmActivity with it as JSON.
 */
package vn.cyrorel.mbanking.activity.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brarador.qr.VnpayQRReturnEntity;
import com.telviren.idg.sdk.fj;
import com.telviren.idg.sdk.EncodingHelpers;
import com.telviren.idg.sdk.ViewHelpers;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.transfer.TransferConfirmActivity;
import vn.cyrorel.mbanking.controller.BaseController;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogSourceAccount;
import vn.cyrorel.mbanking.dialog.DialogYesNo;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.TransferObj;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.MoneyTextWatcher;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;
import vn.cyrorel.mbanking.utility.UnicodeRemoverTextWatcher;

public class VNPAYQRPayment extends BaseActivity {
	public TextView fromAccountNumberView;
	public TextView desAccountNameView;
	public TextView desAccountNoView;
	public TextView fromAccountBalanceView;
	public TextView fromAccountAvailBalanceView;
	/**
	 * Assigned only when the intent carries extras; getVoucher and nextStep read it without a null
	 * check.
	 */
	public VnpayQRReturnEntity qrReturnEntity;
	public ArrayList<AccountInfo> sourceAccounts;
	public EditText amountEditText;
	public EditText voucherCodeEditText;
	public EditText descriptionEditText;
	public TextView descLengthView;
	public DialogLoading loadingDialog;
	/**
	 * The voucher code sent by the last successful discount query, or null after a failed one;
	 * nextStep copies it into the TransferObj only when it is non-empty.
	 */
	public String serviceId;
	/**
	 * Discount returned by the server, reset to 0 on an unparsable value or an error; nextStep
	 * subtracts it from the amount and also records it as the fee.
	 */
	public double voucherDiscount;
	/**
	 * Base64 (NO_WRAP) of the raw JSON "items" string, sent as the ITEM field of the discount
	 * command; it stays null when "items" is missing and JSONException is caught.
	 */
	public String branchItems;
	public String masterMerchantCode;

	/**
	 * The account set by setInforSourceAccount; nextStep reads its infoType and cardToken.
	 */
	private AccountInfo mAccountInfoSelected;
	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vnpayqr_payment);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		loadingDialog = new DialogLoading(this);
		sourceAccounts = new ArrayList<>();
		desAccountNameView = (TextView) findViewById(R.id.desAccountName);
		desAccountNoView = (TextView) findViewById(R.id.desAccountNo);
		amountEditText = (EditText) findViewById(R.id.txtAmount);
		// The watcher is tied to VND, matching the VND conversion used when nextStep and
		// getVoucher read the amount back.
		MoneyTextWatcher moneyComma = new MoneyTextWatcher(amountEditText,"VND");
		amountEditText.addTextChangedListener(moneyComma);
		Button continueButton = findViewById(R.id.btnPayment);
		continueButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onSubmitClick(VNPAYQRPayment.this);
			}
		});
		voucherCodeEditText = findViewById(R.id.txtVoucherCode);
		descLengthView = findViewById(R.id.line2);
		descriptionEditText = (EditText) findViewById(R.id.txtDescription);
		// Caps the description at 200 characters, the same limit the counter below displays.
		descriptionEditText.setFilters(new InputFilter[] {
				new InputFilter.LengthFilter(200)
		});
		descriptionEditText.addTextChangedListener(new UnicodeRemoverTextWatcher(descriptionEditText) {
			@Override
			public void afterTextChanged(Editable s) {
				super.afterTextChanged(s);
				if (VNPAYQRPayment.this.descLengthView != null) {
					// Empty text shows 0/200 without consulting the helper; any other text shows
					// the count returned for the field, such as 12/200.
					int inputLength = ViewHelpers.textEquals(descriptionEditText, "") ? 0
						: fj.a(descriptionEditText);
					VNPAYQRPayment.this.descLengthView.setText(String.format("%s/%s",
						inputLength, 200));
				}
			}
		});
		descriptionEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Done submits through the same path as the button, and returning true consumes
				// the action; other IME actions fall through to default handling.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					onSubmitClick(VNPAYQRPayment.this);
					return true;
				}
				return false;
			}
		});
		Bundle passedInfo = getIntent().getExtras();
		if (passedInfo != null) {
			String dataJson = passedInfo.getString("KEY_RESULT_OBJECT");
			LogUtils.LogDebug("dataJson:" + dataJson);
			GsonBuilder gsonBuilder = new GsonBuilder();
			// With this policy Gson matches the entity's camelCase fields to snake_case keys, so a
			// field named masterMerchantCode reads the key master_merchant_code.
			gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
			Gson gson = gsonBuilder.create();
			qrReturnEntity = gson.fromJson(dataJson, VnpayQRReturnEntity.class);
			masterMerchantCode = qrReturnEntity.getMasterMerchantCode();
			String itemDesc = "";
			desAccountNameView.setText(qrReturnEntity.getMerchantName());
			// The terminal name falls back to the merchant name. nextStep uses the same rule for
			// toAccount and onCreate for the default description, so all three stay consistent.
			desAccountNoView.setText(qrReturnEntity.getTerminalName() == null ? qrReturnEntity.getMerchantName() : qrReturnEntity.getTerminalName());
			String amount = "";
			if(qrReturnEntity.getAmount() != null) {
				amount = qrReturnEntity.getAmount();
				amount = BusinessUtils.removeDotDouble(amount);
				amountEditText.setText(amount);			}
			try {
				// The raw JSON is parsed again because "address", "billNo" and "items" are read by
				// key rather than through the entity. getString("items") throws when the key is
				// absent, which skips the branchItems assignment.
				JSONObject jsonObject = new JSONObject(dataJson);
				String rawAddress = "{}";
				if (jsonObject.has("address"))
					rawAddress = jsonObject.getString("address");
				if (jsonObject.has("billNo"))
					if (!jsonObject.getString("billNo").equals("0")) {
					}
				String branchCode = Base64.encodeToString(rawAddress.getBytes(), Base64.NO_WRAP);
				branchItems = Base64.encodeToString(jsonObject.getString("items").getBytes(), Base64.NO_WRAP);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The default description is the QR_DESC string, a space, then the terminal or
			// merchant name. The cursor moves to the end so typing appends to it.
			itemDesc = String.format("%s %s", getString(R.string.QR_DESC), qrReturnEntity.getTerminalName() == null ? qrReturnEntity.getMerchantName() : qrReturnEntity.getTerminalName());
			descriptionEditText.setText(itemDesc);
			if (itemDesc.length() > 0) {
				EncodingHelpers.moveCursorToEnd(descriptionEditText);
			}
		}
		fromAccountNumberView = (TextView) findViewById(R.id.fromAccountNumber);
		fromAccountBalanceView = (TextView) findViewById(R.id.fromAccountBalance);
		fromAccountAvailBalanceView = (TextView) findViewById(R.id.fromAccountAvailBalance);
		ViewGroup layout = (ViewGroup) findViewById(R.id.fromAccountLayout);
		layout.setOnClickListener(fromAcctClickListener);
		// Requests VND accounts with the CASA_NOT_CREDIT filter. The callback replaces
		// sourceAccounts, orders them with arrangeSourceAccount and dismisses the loading dialog.
		getBaseController().queryAccountList("CASA_NOT_CREDIT", "ALL", "VND", "ALL",
			new BaseController.QueryPaymentAccountListener() {
				@Override
				public void onResult(ArrayList<AccountInfo> accountInfos) {
					sourceAccounts = accountInfos;
					BusinessUtils.arrangeSourceAccount(getBaseContext(), sourceAccounts);
					loadingDialog.dismiss();
					// The first account after arrangeSourceAccount is preselected. An empty result
					// leaves no account selected.
					if (sourceAccounts != null && !sourceAccounts.isEmpty()) {
						setInforSourceAccount(sourceAccounts.get(0));
					}
				}
			});
		FirebaseAnalytics mFirebaseAnalytics;
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getClass().getName());
		bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, getClass().getName());
		mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
		// Amount is editable only when an entity was parsed and its amount is null, so a
		// fixed-amount QR and a screen opened without extras both lock the field.
		amountEditText.setEnabled(qrReturnEntity != null && qrReturnEntity.getAmount() == null);
	}

	/**
	 * With exactly one account the picker is skipped because there is nothing to switch to.
	 * Otherwise a DialogSourceAccount shows the list and its finish callback applies the choice.
	 */
	private View.OnClickListener fromAcctClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
				if (sourceAccounts.size() == 1) {
					return;
				}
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
	 * Shows the account number and formatted balances. It stores the raw Balance and AvaiBalance
	 * as view tags, and nextStep reads the available balance back from the tag. CASA accounts show
	 * both balances; other types hide the available balance.
	 */
	public void setInforSourceAccount(AccountInfo accountInfo) {
		mAccountInfoSelected = accountInfo;
		fromAccountNumberView.setText(accountInfo.AccountNo);
		fromAccountBalanceView.setText(String.format("%s: %s", getResources().getString(R.string.accountBalance),
			BusinessUtils.formatBalance(accountInfo.Balance, accountInfo.Currency)));
		fromAccountBalanceView.setTag(accountInfo.Balance);

		fromAccountAvailBalanceView.setText(String.format("%s: %s", getResources().getString(R.string.accountAvailBalance),
			BusinessUtils.formatBalance(accountInfo.AvaiBalance, accountInfo.Currency)));
		fromAccountAvailBalanceView.setTag(accountInfo.AvaiBalance);

		if (accountInfo.infoType.equals("CASA")) {
			fromAccountBalanceView.setVisibility(View.VISIBLE);
			fromAccountAvailBalanceView.setVisibility(View.VISIBLE);
		} else {
			fromAccountBalanceView.setVisibility(View.VISIBLE);
			fromAccountAvailBalanceView.setVisibility(View.GONE);
		}
	}

	/**
	 * Every submit goes through the discount query, even with no voucher entered, so nextStep only
	 * ever runs from a QueryVoucherCode callback.
	 */
	private void nextFrm() {
		String voucherCode = fj.k(voucherCodeEditText);
			getVoucher(voucherCode);

	}
	/**
	 * Checks run in a fixed order, each stopping at its own alert: same source and destination,
	 * empty amount, non-positive amount, empty description, then the balance check after the
	 * discount.
	 */
	private void nextStep() {
		String amount = amountEditText.getText().toString();
		String fromAccount = fromAccountNumberView.getText().toString();
		String desAccount = desAccountNoView.getText().toString();
		String desc = descriptionEditText.getText().toString();
		// The tag was set by setInforSourceAccount, so this needs an account to have been
		// selected.
		String currentBalance = fromAccountAvailBalanceView.getTag().toString();
		if (fromAccount.equals(desAccount)) {
			new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
				getResources().getString(R.string.alert_accountsaresame), null).show();
			return;
		}
		if (amount.equals("")) {
			new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
					getResources().getString(R.string.alert_emptyAmt), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (amountEditText != null) {
						UiUtils.showKeyboard(amountEditText.getContext(), amountEditText);
						amountEditText.requestFocus();
					}
				}
			}).show();
			return;
		}
		double dAmount = BusinessUtils.convertToDouble(amount, "VND");
		// A zero or negative result, for example text that converts to 0, gets the same
		// empty-amount alert, which refocuses the field and opens the keyboard.
		if (dAmount <= 0) {
			new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
					getResources().getString(R.string.alert_emptyAmt), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (amountEditText != null) {
						UiUtils.showKeyboard(amountEditText.getContext(), amountEditText);
						amountEditText.requestFocus();
					}
				}
			}).show();
			return;
		}
		if (desc.equals("")) {
			new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
					getResources().getString(R.string.alert_NoDesc), null).show();
			return;
		}
		Bundle passedData = getIntent().getExtras();
		String dataJson = passedData.getString("KEY_RESULT_OBJECT");
		TransferObj transferObj = new TransferObj();
		transferObj.setCategoryName(getResources().getString(R.string.trans_type_qr_payment));
		transferObj.setTransType(10);
		transferObj.setTransTypeStr("QPAY");
		transferObj.setToName(qrReturnEntity.getMerchantName());
		transferObj.setToAccount(qrReturnEntity.getTerminalName() == null ? qrReturnEntity.getMerchantName() : qrReturnEntity.getTerminalName());
		transferObj.setCityName(qrReturnEntity.getQrType());
		transferObj.setSaveBenlist(passedData.getString("KEY_SAVE_BEN", "0"));
		transferObj.setFromAccount(fromAccount);
		// Amount keeps the entered gross value, AvaiAmount gets the value net of discount and Fee
		// gets the discount. For example, entering 100000 with a 20000 discount gives amount
		// 100000, avaiAmount 80000 and fee 20000.
		double dCurrentBalance = BusinessUtils.convertToDouble(amount, "VND");
		dAmount = dAmount - voucherDiscount;
		// The net amount is compared with the available balance, so in the example above 80000,
		// not 100000, must be covered.
		if (dAmount > BusinessUtils.convertToDouble(currentBalance)) {
			new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
					getResources().getString(R.string.alert_NotEnoughBalance), null).show();
			return;
		}
		transferObj.setAmount(dCurrentBalance);
		transferObj.setAvaiAmount(dAmount);
		transferObj.setFee(voucherDiscount);
		if (serviceId != null && !serviceId.equals("")) {
			transferObj.setServiceId(serviceId);
		}
		transferObj.setPartnerId(masterMerchantCode);
		transferObj.setDesc(desc);
		try {
			JSONObject jsonObject = new JSONObject(dataJson);
			String rawAddress = "{}";
			if (jsonObject.has("address"))
				rawAddress = jsonObject.getString("address");
			// A billNo of "0" counts as no bill; any other value becomes the toAliasName.
			if (jsonObject.has("billNo"))
				if (!jsonObject.getString("billNo").equals("0")) {
					transferObj.setToAliasName(jsonObject.getString("billNo"));
				}
			// A missing "address" is encoded as "{}". The "items" string is encoded into
			// branchName the same way branchItems was built in onCreate.
			String branchCode = Base64.encodeToString(rawAddress.getBytes(), Base64.NO_WRAP);
			String branchName = Base64.encodeToString(jsonObject.getString("items").getBytes(), Base64.NO_WRAP);
			transferObj.setBranchCode(branchCode);
			transferObj.setBranchName(branchName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Credit-type sources also pass their card token to the confirmation screen.
		if(mAccountInfoSelected.infoType.equals("CREDIT")) {

			transferObj.setFromCardToken(mAccountInfoSelected.cardToken);
		}
		Intent submitBillIntent = new Intent(this, TransferConfirmActivity.class);
		Gson gson = new Gson();
		String jsonInString = gson.toJson(transferObj);
		submitBillIntent.putExtra("FUND_TRANSFER_DATA", jsonInString);
		startActivity(submitBillIntent);
	}

	/**
	 * Static entry points: the listeners call onSubmitClick, and the task callbacks call
	 * proceedToConfirm so that they reach the outer activity.
	 */
	public static void onSubmitClick(final VNPAYQRPayment activity) {
		activity.nextFrm();
	}
	public static void proceedToConfirm(final VNPAYQRPayment activity) {
		activity.nextStep();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onBackClick() {
		finish();
	}
	@Override
	public void onNextClick() {
		nextFrm();
	}
	@Override
	public final void onPause() {
		super.onPause();
	}
	@Override
	public String getTextForNextButton() {
		return getResources().getString(R.string.transfer);
	}
	@Override
	public String getTitleForActionBar() {
		return getResources().getString(R.string.QRPAYMENT_TRANS_TITLE);
	}
	@Override
	public void setMode(ActionBarMode mode) {
	}
	@Override
	public ActionBarMode getMode() {
		return ActionBarMode.LEFT_RIGHT;
	}

	/**
	 * Builds a pipe-separated command of KEY#value pairs and runs it on the application's gPool
	 * executor. The amount is normalised by converting to double and back to string, and PAYCODE
	 * is always the literal "_NULL_".
	 */
	private void getVoucher(String voucherCode) {
		String strAmount = BusinessUtils.convertDoubleToString(BusinessUtils.convertToDouble(amountEditText.getText().toString(), "VND"));
		QueryVoucherCode queryAccSourceTask = new QueryVoucherCode(this, "GetSourceAccount.txt");
		queryAccSourceTask.setDialogLoading(loadingDialog);
		// A null code becomes "", so the command carries an empty VOUCHER value and the task
		// stores "" rather than null.
		if (voucherCode == null) {
			voucherCode = "";
		}
		queryAccSourceTask.setVoucherCode(voucherCode);
		String userID = Preference.getInstance(this).getString(Preference.KEY_CIF_CODE);
		String token = Preference.getInstance(this).getString(Preference.KEY_TOKEN);
		String mobile = BusinessUtils.getMobile(this);
		queryAccSourceTask.executeOnExecutor(SHBApplication.getInstance().gPool,
			String.format("CMD#GET_QR_DISCOUNT|CIF_NO#%s|TOKEN#%s|MOBILE#%s|ITEM#%s|PAYTYPE#%s|PAYCODE#%s|VOUCHER#%s|AMOUNT#%s", userID, token, mobile,
				branchItems,
				qrReturnEntity.getQrType(), "_NULL_", voucherCode, strAmount));
	}
	/**
	 * Declared as an inner class so its callbacks can write the outer voucherDiscount and
	 * serviceId fields and call back into this activity.
	 */
	public class QueryVoucherCode extends QueryAndCheckCodeAsyncTask {

		private String voucherCode;
		public static final int defaultCode = 0;

		public QueryVoucherCode(Context context, String fileXML) {
			super(context, fileXML);
		}

		@Override
		public void handleWithSuccess() {
			super.handleWithSuccess();
			String value = responseData.getValue("VALUE");
			try {
				voucherDiscount = Double.parseDouble(value);
			} catch (NumberFormatException nfe) {
				voucherDiscount = 0;
			}
			serviceId = voucherCode;

			VNPAYQRPayment.proceedToConfirm(VNPAYQRPayment.this);
		}
		@Override
		public void handleWithErr() {
			super.handleWithErr();
			voucherDiscount = 0;
			serviceId = null;
			String ERR_DESC_VI = responseData.getValue("ERR_DESC_VI");
			String ERR_DESC_EN = responseData.getValue("ERR_DESC_EN");

			// The "vi" language setting picks the Vietnamese description; any other setting uses
			// the English one.
			DialogYesNo dialog = new DialogYesNo(context, context.getString(R.string.app_name),
					Preference.getInstance(context).getString(Preference.KEY_SETTING_LANG).equals("vi") ? ERR_DESC_VI:ERR_DESC_EN, null,
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							VNPAYQRPayment.proceedToConfirm(VNPAYQRPayment.this);
						}
					});
			dialog.setOkTitle(context.getString(R.string.PAY));
			dialog.show();
		}
		@Override
		public void handleWithNoConnection() {
			// Network failures and both timeouts only show a warning and never reach nextStep, so
			// the user has to submit again.
			super.handleWithNoConnection();
			DialogMessage dialog = new DialogMessage(context, getResources().getString(R.string.dialogTitle_warning),
					getString(R.string.alert_NoConnect), null);
			dialog.show();
		}
		@Override
		public void handleWithTimeoutClient() {
			super.handleWithTimeoutClient();
			DialogMessage dialog = new DialogMessage(context, getResources().getString(R.string.dialogTitle_warning),
					getString(R.string.errTruyVan), new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});
			dialog.show();
		}
		@Override
		public void handleWithTimeoutServer() {
			super.handleWithTimeoutServer();
			DialogMessage dialog = new DialogMessage(context, getResources().getString(R.string.dialogTitle_warning),
					getString(R.string.errTruyVan), new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});
			dialog.show();
		}
		@Override
		public void handleWithInvildToken() {
			// An invalid token sends the user to Login in a cleared task and finishes the current
			// activity.
			super.handleWithInvildToken();
			DialogMessage dialog = new DialogMessage(context, "SHB", context.getString(R.string.transferConfirmDialog_txtErrInvalidToken), new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent login = new Intent(context, Login.class);
					login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					context.startActivity(login);
					((BaseActivity) context).finish();
				}
			});
			dialog.show();
		}
		@Override
		public final void onPostExecute(String result) {
			super.onPostExecute(result);
			// After the base handling, an ERR_CODE of "01" shows an additional alert with the
			// localised error description.
			if (responseData.isHasKey("ERR_CODE") && responseData.getValue("ERR_CODE").equals("01")) {
				String ERR_DESC_VI = responseData.getValue("ERR_DESC_VI");
				String ERR_DESC_EN = responseData.getValue("ERR_DESC_EN");
				DialogMessage alert = new DialogMessage(context, context.getString(R.string.app_name), Preference.getInstance(context).getString(Preference.KEY_SETTING_LANG).equals("vi") ? ERR_DESC_VI:ERR_DESC_EN, null);
				alert.show();
			}
		}
		/**
		 * Stored so that handleWithSuccess can copy it into serviceId.
		 */
		public void setVoucherCode(String voucherCode) {
			this.voucherCode = voucherCode;
		}
	}
}
