/*
 * Runs the second step of a bill payment. It shows the bill details passed in the launching
 * intent's extras, loads the user's source accounts, and checks the entered amount and
 * description. If the checks pass, it fills a TransferObj and opens TransferConfirmActivity with
 * it serialized to JSON. onCreate builds the views and sets the per-service amount rules, then
 * shows the payee and starts an asynchronous account query that picks the default source. nextFrm
 * runs from the keyboard Done action or the action-bar next button. For a CREDIT source it first
 * asks the server through CheckPayCreditByServiceWorker, and the shared mAccountSelected decides
 * that branch.
 */
package vn.cyrorel.mbanking.activity.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.telviren.idg.sdk.fj;
import com.telviren.idg.sdk.ViewHelpers;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.transfer.TransferConfirmActivity;
import vn.cyrorel.mbanking.controller.BaseController;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogSourceAccount;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.TransferObj;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.MoneyTextWatcher;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;
import vn.cyrorel.mbanking.utility.UnicodeRemoverTextWatcher;

public class BillingStep2 extends BaseActivity {

	public DialogLoading loadingDialog;

	public static final int DEFAULT_VALUE = 0;
	
	public ArrayList<AccountInfo> accountList;
	public TextView fromAccountNumberText, fromAccountBalanceText,
	desAccountNoText, desAccountNameText,
	fromAccountAvailBalanceText;
	public EditText billAmountEdit, amountEdit, descriptionEdit;
	public TextView descriptionCounterText;

	/**
	 * "_NULL_" marks an absent extra; InitUI replaces this value with the KEY_SERVICE_ID extra,
	 * which also uses that default.
	 */
	public String categoryID = "_NULL_";
	public String serviceName = "";

	/**
	 * Stays null until setInforSourceAccount runs, from either the account query result or the
	 * source picker dialog.
	 */
	private AccountInfo mAccountSelected;
	private TransferObj mTransferObj = new TransferObj();

	/**
	 * Handles the server's answer for a credit-card source. onPostExecute dismisses the progress
	 * dialog that nextFrm shows, then either reports no network or reads ERR_CODE from the
	 * response. "00" opens the confirmation screen with the already filled mTransferObj; any other
	 * code shows the credit payment warning; a null result shows nothing.
	 */
	public class CheckPayCreditByServiceWorker extends QueryAsyncTask {

		public CheckPayCreditByServiceWorker(Context context, String message) {
			super(context, message, true);
		}

		@Override
		public final void onPostExecute(Object result) {
			// The task result is expected to be the raw response string.
			String strResult = (String) result;

			super.onPostExecute(strResult);
			BillingStep2.this.progressDialog.dismiss();

			DialogMessage dialogMessage;

			if (!UiUtils.isNetworkAvailable(context)) {
				dialogMessage = new DialogMessage(context, context
						.getResources().getString(R.string.dialogTitle_warning),
						context.getResources().getString(R.string.alert_NoConnect), null);
				dialogMessage.show();
			} else {
				if (strResult != null) {
					message.putToHash(strResult);
					if (message.getValue("ERR_CODE").equals("00")) {
						Intent intent = new Intent(BillingStep2.this,
								TransferConfirmActivity.class);
						intent.putExtra("FUND_TRANSFER_DATA", new Gson()
						.toJson(mTransferObj));
						startActivity(intent);
					} else {
						dialogMessage = new DialogMessage(
								context,
								context.getResources().getString(
										R.string.dialogTitle_warning),
										context.getResources().getString(
												R.string.warning_credit_payment), null);

						dialogMessage.show();
					}
				}
			}
		}

		@Override
		public final void onPreExecute() {
			super.onPreExecute();
		}

	}

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Keeps the soft keyboard closed when the screen opens, so the prefilled fields are
		// visible first.
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		setContentView(R.layout.layout_activity_billing);
	
		// InitUI must run first because InitData writes into the views that InitUI looks up.
		InitUI();
		InitData();
	}

	private void InitUI() {
		final ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);

		loadingDialog = new DialogLoading(this);

		fromAccountNumberText = (TextView) findViewById(R.id.fromAccountNumber);
		fromAccountBalanceText = (TextView) findViewById(R.id.fromAccountBalance);
		fromAccountAvailBalanceText = (TextView) findViewById(R.id.fromAccountAvailBalance);
		desAccountNameText = (TextView) findViewById(R.id.desAccountName);
		desAccountNoText = (TextView) findViewById(R.id.desAccountNo);
		TextView desAccountDesText = (TextView) findViewById(R.id.desAccountDes);


		billAmountEdit = (EditText) findViewById(R.id.edtGiaTriHoaDon);

		amountEdit = (EditText) findViewById(R.id.edtAmount);


		descriptionCounterText = (TextView) findViewById(R.id.line2);
		descriptionEdit = (EditText) findViewById(R.id.txtDescription);
		// The counter updates after the parent watcher has processed the edit. An empty field
		// counts as 0; otherwise the count comes from fj.a, shown against a cap of 200, for
		// example "37/200".
		descriptionEdit
		.addTextChangedListener(new UnicodeRemoverTextWatcher(
				descriptionEdit) {
			@Override
			public void afterTextChanged(Editable s) {
				super.afterTextChanged(s);

				if (descriptionCounterText != null) {
					int textLength = ViewHelpers.textEquals(
							descriptionEdit, "") ? 0
									: fj.a(descriptionEdit);
					descriptionCounterText.setText(String.format(
							"%s/%s",
							textLength,
							200));
				}
			}
		});
		// Pressing Done on the keyboard runs the same checks as the next button; returning true
		// consumes the action.
		descriptionEdit
		.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					nextFrm();
					return true;
				}
				return false;
			}

		});

		this.findViewById(R.id.fromAccountLayout).setOnClickListener(fromAcctClickListener);


		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			// A missing description or the "_NULL_" marker falls back to the default payment
			// description string.
			String description = bundle.getString("KEY_ACCOUNT_DESC", "_NULL_");

			if (description.equals("_NULL_"))
				description = getString(R.string.default_desc_payment);

			descriptionEdit.setText(description);
		}

		categoryID = bundle.getString("KEY_SERVICE_ID", "_NULL_");


		// BILL_DAIICHI shows the total transaction amount in the bill field; every other service
		// shows KEY_BILL_AMOUNT. A missing double extra reads as 0.0 from the Bundle.
		if (categoryID.equals("BILL_DAIICHI")) {
			billAmountEdit.setText(BusinessUtils.formatBalance(
					bundle.getDouble("KEY_TRAN_AMOUNT_TOTAL"), "VND"));
		} else {
			billAmountEdit.setText(BusinessUtils.formatBalance(
					bundle.getDouble("KEY_BILL_AMOUNT"), "VND"));
		}

		serviceName = bundle.getString("KEY_SERVICE_NAME", "");



		// The money watcher is attached before setText, so the prefilled bill amount also passes
		// through it.
		amountEdit.addTextChangedListener(new MoneyTextWatcher(amountEdit, "VND"));
		amountEdit.setText(BusinessUtils.formatBalance(bundle.getDouble("KEY_BILL_AMOUNT")));

		// Only these services let the user edit the amount
		if (categoryID.equals("BILL_SHBFC")
				|| serviceName.equalsIgnoreCase("MOBILE")
				|| categoryID.equalsIgnoreCase("BILL_VTEL_MOBILE")) {
			amountEdit.setFocusable(true);
		} else {
			amountEdit.setFocusable(false);
		}

		// For this top-up service the bill value is hidden and the amount cleared, so the user
		// must type one or nextFrm stops at the empty-amount check.
		if (categoryID.equalsIgnoreCase("BILL_VTEL_MOBILE")) {
			billAmountEdit.setVisibility(View.GONE);
			amountEdit.setText("");
		}

		// BILL_DAIICHI stays non-editable even when the service name is MOBILE, which would have
		// made it focusable above.
		if (bundle.getString("KEY_SERVICE_ID", "_NULL_").equals("BILL_DAIICHI")) {
			amountEdit.setFocusable(false);
		}
	}



	/**
	 * Shows the payee from the intent extras: the bill ID as the account number, and the name, or
	 * failing that the alias. If the name is empty or "_NULL_" and there is no alias, the name
	 * line is hidden.
	 */
	private void InitData() {
		Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
			desAccountNoText.setText(bundle.getString("KEY_BILL_ID"));

			String accountName = bundle.getString("KEY_ACCOUNT_NAME");
			String accountAlias = bundle.getString("KEY_ACCOUNT_ALIAS", "_NULL_");
			desAccountNameText.setText(accountName);

			if (accountName.equals("") || accountName.equals("_NULL_")) {
				if (accountAlias.equals("_NULL_")) {
					desAccountNameText.setVisibility(View.GONE);
				} else {
					desAccountNameText.setText(accountAlias);
				}
			}


			bundle.getString("KEY_SERVICE_ID", "");
		}

		// The listener stores and reorders the returned list, dismisses the loading dialog and
		// selects the first account. With an empty list nothing is selected, so nextFrm returns
		// early.
		getBaseController().queryAccountList("001", "ALL", "VND", "ALL", new BaseController.QueryPaymentAccountListener() {
			@Override
			public void onResult(ArrayList<AccountInfo> accountList) {
				BillingStep2.this.accountList = accountList;
				BusinessUtils.arrangeSourceAccount(getBaseContext(),
						BillingStep2.this.accountList);
				loadingDialog.dismiss();
				// The first entry after arrangeSourceAccount becomes the default source.
				if (!BillingStep2.this.accountList.isEmpty()) {
					setInforSourceAccount(BillingStep2.this.accountList.get(0));
				}
			}
		});
	}

    /**
     * Runs the checks in order, and the first one that fails shows a warning and returns: empty
     * amount, amount of 0 or less, amount above the available balance, the BILL_SHBFC minimum, the
     * bill-amount floor, and empty description. Only when all pass does it fill mTransferObj and
     * move on.
     */
    private void nextFrm() {

        String maxAmount = billAmountEdit.getText().toString();
        String strAmount = amountEdit.getText().toString();
        ViewHelpers.logDebugConcat("amount:", strAmount);
        String description = descriptionEdit.getText().toString();
        String fromAccNo = fromAccountNumberText.getText().toString();
        String toAccNo = desAccountNoText.getText().toString();
        // mAccountSelected is set only once the account list query returns at least one account.
        if (mAccountSelected == null) {
            return;
        }
        // The available balance is turned into text so it goes through the same convertToDouble
        // parsing as the entered amount.
        String availBalance = mAccountSelected.AvaiBalance + "";

        if (strAmount.equals("")) {
            new DialogMessage(
                    this,
                    getResources().getString(
                            R.string.dialogTitle_warning),
                    getResources().getString(
                            R.string.alert_emptyAmt), null)
                    .show();
            return;
        }

        // A field that holds only formatting, or that parses to 0, gets the same empty-amount
        // warning.
        if (BusinessUtils.convertToDouble(strAmount, "VND") <= 0) {
            new DialogMessage(
                    this,
                    getResources().getString(
                            R.string.dialogTitle_warning),
                    getResources().getString(
                            R.string.alert_emptyAmt), null)
                    .show();
            return;
        }

        if (BusinessUtils.convertToDouble(strAmount, "VND") > BusinessUtils
                .convertToDouble(availBalance)) {

            new DialogMessage(
                    this,
                    getResources().getString(
                            R.string.dialogTitle_warning),
                    getResources().getString(
                            R.string.alert_NotEnoughBalance),
                    null).show();
            return;
        }

        // BILL_SHBFC payments need at least 12000 VND; for example, 10,000 is refused and 12,000
        // passes.
        if (BusinessUtils.convertToDouble(strAmount, "VND") < BusinessUtils
                .convertToDouble("12000") && categoryID.equals("BILL_SHBFC")) {
            new DialogMessage(this, getResources().getString(
                    R.string.dialogTitle_warning), getResources()
                    .getString(R.string.sfc_min_amount_warning), null)
                    .show();
            return;
        }

        // For services other than these three, the entered amount may not be below the bill
        // amount. For example, a 500,000 bill with 300,000 entered is refused, while 500,000 or
        // more goes on.
        if (!categoryID.equals("BILL_DAIICHI")
                && !categoryID.equals("BILL_SHBFC")
                && !categoryID.equals("BILL_VTEL_MOBILE")
                && BusinessUtils.convertToDouble(maxAmount, "VND") > BusinessUtils
                .convertToDouble(strAmount, "VND")) {

            new DialogMessage(
                    this,
                    getResources().getString(
                            R.string.dialogTitle_warning),
                    getResources().getString(
                            R.string.alert_NotEnoughBalance),
                    null).show();
            return;
        }

        if (description.equals("")) {
            new DialogMessage(this, getResources().getString(
                    R.string.dialogTitle_warning), getResources()
                    .getString(R.string.alert_NoDesc), null)
                    .show();
            return;
        }


        Bundle bundle = this.getIntent().getExtras();
		// The confirmation data uses transfer type 8 with type string "BILL_OTHER", and the
		// action-bar title as its category name.
		mTransferObj.setCategoryName(getTitleForActionBar());
		mTransferObj.setTransType(8);
		mTransferObj.setToName(bundle.getString("KEY_ACCOUNT_NAME"));

		mTransferObj.setToAccount(bundle.getString("KEY_BILL_ID"));
		mTransferObj.setFromAccount(fromAccNo);

		// A credit-card source also carries its card token into the transfer data.
		if (mAccountSelected.infoType.equals("CREDIT")) {
			mTransferObj.setFromCardToken(mAccountSelected.cardToken);
		}

		// The bill amount shown on screen is stored as the available amount, separate from the
		// amount the user pays.
		mTransferObj.setAvaiAmount(BusinessUtils.convertToDouble(maxAmount, "VND"));
		mTransferObj.setAmount(BusinessUtils.convertToDouble(strAmount, "VND"));
		String serviceID = bundle.getString("KEY_SERVICE_ID", "");
		mTransferObj.setCategoryId(bundle.getString("KEY_CATEGORY_ID"));
		mTransferObj.setCategoryCode(bundle.getString("KEY_CATEGORY_CODE"));
		mTransferObj.setServiceId(serviceID);
		mTransferObj.setServiceCode(bundle.getString("KEY_SERVICE_CODE"));

		mTransferObj.setBankCode(bundle.getString("KEY_PARTNER_ID"));
		mTransferObj.setBankName(bundle.getString("KEY_SERVICE_TYPE"));
		mTransferObj.setTransTypeStr("BILL_OTHER");
		mTransferObj.setSaveBenlist(bundle.getString("KEY_SAVE_BEN", "0"));

		mTransferObj.setBranchCode(bundle.getString("KEY_BILL_EXT1"));
		mTransferObj.setBranchName(bundle.getString("KEY_BILL_EXT2"));

		mTransferObj.setToAliasName(bundle.getString("KEY_SERVICE_NAME"));
		mTransferObj.setPhoneNum(bundle.getString("KEY_PHONE_NUM"));
		mTransferObj.setDesc(description);

		// A credit source first sends the CHECK_PAY_CREDIT_BY_SERVICEID command, with the customer
		// code, token and service ID, on the application's thread pool. Confirmation then waits
		// for the worker. Other sources go straight to the confirmation screen.
		if (mAccountSelected.infoType.equals("CREDIT")) {
			String cifCode = BusinessUtils.getCifCode(this);
			String token = BusinessUtils.getToken(this);

			new CheckPayCreditByServiceWorker(BillingStep2.this, "").executeOnExecutor(SHBApplication.getInstance().gPool,
					String.format("CMD#CHECK_PAY_CREDIT_BY_SERVICEID|CIF_NO#%s|TOKEN#%s|SERVICE_ID#%s",
							cifCode, token, serviceID));
			progressDialog.show();
		} else {
			Intent intent;
			intent = new Intent(this, TransferConfirmActivity.class);
			intent.putExtra("FUND_TRANSFER_DATA", new Gson().toJson(mTransferObj));
			startActivity(intent);
		}
	}
    /**
     * Makes the account the current source for nextFrm and shows its number and formatted
     * balances. The raw balances are stored as view tags. CASA accounts show both the balance and
     * the available balance; other types show only the balance.
     */
    public void setInforSourceAccount(AccountInfo account) {

        mAccountSelected = account;

        fromAccountNumberText.setText(account.AccountNo);
        fromAccountBalanceText.setText(String.format("%s: %s",
                getResources().getString(R.string.accountBalance),
                BusinessUtils.formatBalance(account.Balance,
                        account.Currency)));

        fromAccountBalanceText.setTag(account.Balance);

        fromAccountAvailBalanceText
                .setText(String.format("%s: %s",
                        getResources().getString(R.string.accountAvailBalance),
                        BusinessUtils.formatBalance(account.AvaiBalance,
                                account.Currency)));

        fromAccountAvailBalanceText.setTag(account.AvaiBalance);

        if (account.infoType.equals("CASA")) {
            fromAccountBalanceText.setVisibility(View.VISIBLE);
            fromAccountAvailBalanceText.setVisibility(View.VISIBLE);

        } else {
            fromAccountBalanceText.setVisibility(View.VISIBLE);
            fromAccountAvailBalanceText.setVisibility(View.GONE);

        }
    }
	/**
	 * Opens the source-account picker unless exactly one account exists, since there is nothing to
	 * choose then. The choice goes through setInforSourceAccount. The dialog is resized to 90% of
	 * the screen width and 65% of its height; on a 1080x1920 screen that is 972x1248 pixels.
	 */
	private View.OnClickListener fromAcctClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View textView) {
			if (accountList.size() == 1) {
				return;
			}

			DialogSourceAccount dlgAccountSource = new DialogSourceAccount(textView.getContext(), accountList);
			dlgAccountSource.setDialogData(new DialogSourceAccount.DialogSourceAccountListener() {

				@Override
				public void finish(final AccountInfo account) {
					setInforSourceAccount(account);
				}

			});


			dlgAccountSource.show();

			// Size the dialog relative to the screen
			WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
			lp.copyFrom(dlgAccountSource.getWindow().getAttributes());

			int screenWidthPixels = BillingStep2.this.getResources()
			.getDisplayMetrics().widthPixels;
			lp.width = (int) (screenWidthPixels * 0.9);

			int screenHeightPixels = BillingStep2.this.getResources()
			.getDisplayMetrics().heightPixels;
			lp.height = (int) (screenHeightPixels * 0.65);
			dlgAccountSource.getWindow().setAttributes(lp);

		}
	};

	/**
	 * LEFT_RIGHT gives the action bar both back and next buttons, which call onBackClick and
	 * onNextClick.
	 */
	@Override
	public ActionBarMode getMode() {
		return ActionBarMode.LEFT_RIGHT;
	}

	@Override
	public void setMode(ActionBarMode mode) {

	}

	@Override
	public String getTitleForActionBar() {
		return getString(R.string.billing_txtTitleActionBar);
	}

	@Override
	public void onBackClick() {
		finish();
	}

	/**
	 * The action-bar next button runs the same checks as the keyboard Done action.
	 */
	@Override
	public void onNextClick() {
		nextFrm();
	}

}
