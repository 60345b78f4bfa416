/*
 * Screen for opening a flexible savings deposit from a VND current account. onCreate builds the
 * controller, wires the views in initControls, then initData loads the source accounts and
 * requests the flexible rates. Typing an amount schedules a debounced pass that suggests amounts,
 * rewrites the field in a dotted " VND" form and rebuilds the account-count spinner. The field
 * `formattedSavingAmount` holds the text the code itself last wrote; the watcher and onNextClick
 * both compare the field against it. onNextClick validates network, amount, source account,
 * balance and the principal rules before confirmNormalSaving builds a Saving and shows the
 * confirmation dialog.
 */
package vn.cyrorel.mbanking.activity.saving;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.adapter.utility.CodesArrayAdapter;
import vn.cyrorel.mbanking.controller.BaseController;
import vn.cyrorel.mbanking.controller.saving.SavingOnlineFlexOpenController;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogSaving;
import vn.cyrorel.mbanking.dialog.DialogSourceAccount;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.Saving;
import vn.cyrorel.mbanking.model.SavingInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.UiUtils;

public class SavingOnlineFlexOpen extends BaseActivity {
	private TextView fromAccountNumber;
	private TextView fromAccountBalance;
	private TextView fromAccountAvailBalance;
	private CheckBox mChbSavingPolicy;
	/**
	 * Leading token of the selected spinner label, e.g. "3" from "3 <accounts label>"; it stays
	 * null until the spinner reports a selection.
	 */
	private String numOfAccounts;
	private EditText edtReferralCode;
	private SavingOnlineFlexOpenController mSavingOnlineOpenController;
	private Spinner periodTypeSpinner;
	private Spinner numOfAcctSpinner;
	private ArrayList<AccountInfo> listSourceAccount;
	private DialogLoading dialogLoading;
	private RadioGroup ragTuyChon;

	/**
	 * The saving amount divided by the chosen account count, kept as a decimal string and passed
	 * to the Saving as its minimum withdrawn amount.
	 */
	private String minWithdrawnAmt;
	private ArrayList<SavingInfo> data;
	private TextView tvNumOfSavingAccount;
	/**
	 * Digit strings parsed with Long.valueOf when used; they are the inclusive bounds for
	 * suggestions, and the minimum is also the floor checked by handlePrincipalAmount.
	 */
	private String minSavingAmt = "20000000";
	private String maxSavingAmt = "500000000000";

	/**
	 * Matches the field text only when the code wrote it or a spinner selection copied it; any
	 * other text means a suggestion pass is still pending.
	 */
	public String formattedSavingAmount = "";
	private AutoCompleteTextView edtSavingAmount;
	private CodesArrayAdapter mCodesArrayAdapter;
	private List<String> listNumOfAccountOptions = new ArrayList<String>();
	/**
	 * Null until an account is shown, and onNextClick returns silently while it is null.
	 */
	private AccountInfo mAccountInfoSelected;

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_saving_online_flex_open);

		// Created before initData, which calls getFlexTideRate on it.
		mSavingOnlineOpenController = new SavingOnlineFlexOpenController(SavingOnlineFlexOpen.this);
		initControls();
		initData();
	}

	private void initControls() {
		if (dialogLoading == null)
			dialogLoading = new DialogLoading(this);

		// hinh thuc dao han
		ragTuyChon = (RadioGroup) findViewById(R.id.ragTuyChon);

		fromAccountNumber = (TextView) findViewById(R.id.fromAccountNumber);
		fromAccountBalance = (TextView) findViewById(R.id.fromAccountBalance);
		fromAccountAvailBalance = (TextView) findViewById(R.id.fromAccountAvailBalance);
		tvNumOfSavingAccount = (TextView) findViewById(R.id.tv_num_of_saving_account);
		TextView thePolicy = (TextView) findViewById(R.id.tv_open_saving_policy);
		// The string resource holds HTML markup, which Html.fromHtml renders as styled text.
		thePolicy.setText(Html.fromHtml(getResources().getString(R.string.register_policy_content_flexible)));

		thePolicy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("KEY_OPEN_SAVING_TYPE", "FLEXIBLE");
				ActivityUtils.nextActivity(SavingOnlineFlexOpen.this, SavingPolicyDetailsActivity.class, bundle);
			}
		});

		mChbSavingPolicy = (CheckBox) findViewById(R.id.chb_saving_policy);

		periodTypeSpinner = (Spinner) findViewById(R.id.spinnerPeriod);

		ViewGroup fromAccountLayout = (ViewGroup) findViewById(R.id.fromAccountLayout);
		// The activity is the listener, so clicks reach onClick below, where the account picker is
		// opened.
		fromAccountLayout.setOnClickListener(this);

		numOfAcctSpinner = (Spinner) findViewById(R.id.spinnerNumOfAcct);
		numOfAcctSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				if (numOfAcctSpinner.getSelectedItem() != null) {
					// Takes the number before the first space of the label built in
					// handleNumOfAcctSpinner.
					String valSelected = numOfAcctSpinner.getSelectedItem().toString().split(" ")[0];
					System.out.println("valSelected = " + valSelected);
					numOfAccounts = valSelected;
					// Integer division truncates: 60,000,000 with "3" gives "20000000", which is
					// then shown formatted in VND.
					minWithdrawnAmt = getSavingAmount().divide(BigInteger.valueOf(Long.valueOf(valSelected))).toString();
					// Copying the current text marks it as settled, so onNextClick's equality
					// check passes for it.
					formattedSavingAmount = edtSavingAmount.getText().toString();
					tvNumOfSavingAccount.setText(BusinessUtils.formatBalance(Double.parseDouble(minWithdrawnAmt), "VND"));
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

		edtSavingAmount = (AutoCompleteTextView) findViewById(R.id.edtSavingAmount);

		mCodesArrayAdapter = new CodesArrayAdapter(this, R.layout.item_auto_complete, new ArrayList<String>());
		edtSavingAmount.setThreshold(1); //start searching from 1 character
		edtSavingAmount.setAdapter(mCodesArrayAdapter);

		// Bound to the main looper so the delayed pass can touch the views.
		final Handler handler = new Handler(Looper.getMainLooper());
		edtSavingAmount.addTextChangedListener(new TextWatcher() {
			Runnable workRunnable;
			@Override
			public void onTextChanged(CharSequence s1, int start, int before, int count) {

				// Skips text the code wrote itself, so the reformatting in
				// handleSaveAmountSuggestion does not schedule another pass for its own output.
				if (!edtSavingAmount.getText().toString().equals(formattedSavingAmount)) {
					// Debounce: each change cancels the pending pass and posts a new one, so a
					// pass runs only after 600 ms without typing, using the text captured at that
					// change.
					handler.removeCallbacks(workRunnable);
					final String s = edtSavingAmount.getText().toString();
					workRunnable = new Runnable() {
						@Override
						public void run() {
							handleSaveAmountSuggestion(s);
						}
					};
					handler.postDelayed(workRunnable, 600 /*delay*/);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// The Done key hides the keyboard and runs the principal checks; returning true consumes
		// the action, while other actions return false so the default handling applies.
		edtSavingAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					UiUtils.hideKeyboard(SavingOnlineFlexOpen.this, edtSavingAmount);
					handlePrincipalAmount();
					return true;
				}
				return false;
			}
		});

		edtReferralCode = (EditText) findViewById(R.id.edtReferralCode);
	}

	private void initData() {
		try {
			SHBApplication.getInstance();
			// The result handler stores the list, lets BusinessUtils reorder it and shows the
			// first entry.
			getBaseController().queryAccountList("001", "ALL", "VND", "CASA", new BaseController.QueryPaymentAccountListener() {
				@Override
				public void onResult(ArrayList<AccountInfo> accounts) {
					listSourceAccount = accounts;

					BusinessUtils.arrangeSourceAccount(getBaseContext(), listSourceAccount);
					// The first account in the list after arrangeSourceAccount has reordered it
					// becomes the initial source, when there is one.
					if (!listSourceAccount.isEmpty()) {
						setInforSourceAccount(listSourceAccount.get(0));
					}
				}
			});

			// Any exception from either request is only printed, leaving the screen without a
			// source account.
			mSavingOnlineOpenController.getFlexTideRate("0", "704", "523", "ALL", "ALL");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Records the chosen account and shows its balances; each balance view also keeps the
	 * unformatted number as its tag.
	 */
	private void setInforSourceAccount(AccountInfo accountSelected) {
		this.mAccountInfoSelected = accountSelected;
		fromAccountNumber.setText(accountSelected.AccountNo);
		fromAccountBalance.setText(String.format("%s: %s", getResources().getString(R.string.accountBalance), BusinessUtils.formatBalance(accountSelected.Balance, accountSelected.Currency)));
		fromAccountBalance.setTag(accountSelected.Balance);

		fromAccountAvailBalance.setText(String.format("%s: %s", getResources().getString(R.string.accountAvailBalance), BusinessUtils.formatBalance(accountSelected.AvaiBalance, accountSelected.Currency)));
		fromAccountAvailBalance.setTag(accountSelected.AvaiBalance);

		// Non-CASA accounts show only the balance line, not the available balance.
		if (accountSelected.infoType.equals("CASA")) {
			fromAccountBalance.setVisibility(View.VISIBLE);
			fromAccountAvailBalance.setVisibility(View.VISIBLE);
		} else {
			fromAccountBalance.setVisibility(View.VISIBLE);
			fromAccountAvailBalance.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		LogUtils.LogDebug("view.getId(): " + v.getId());
		super.onClick(v);

		switch (v.getId()) {
			case R.id.fromAccountLayout:
				try {
					// With exactly one account the click does nothing; before the list arrives it
					// is null and the exception is caught and printed.
					if (listSourceAccount.size() != 1) {
						DialogSourceAccount dialogSourceAccount = new DialogSourceAccount(v.getContext(), listSourceAccount);
						dialogSourceAccount.setDialogData(new DialogSourceAccount.DialogSourceAccountListener() {
							@Override
							public void finish(AccountInfo accountInfo) {
								setInforSourceAccount(accountInfo);
							}
						});
						dialogSourceAccount.show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
		}
	}

	@Override
	public void onNextClick() {
		// Continues only when UiUtils.checkNetworkDisconnect returns true.
		if (!UiUtils.checkNetworkDisconnect(this)) {
			return;
		}

		if (edtSavingAmount.getText() == null) {
			new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.alert_emptyAmt), null).show();
			return;
		}

		if (TextUtils.isEmpty(edtSavingAmount.getText())) {
			new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.alert_emptyAmt), null).show();
			return;
		}

		if (mAccountInfoSelected == null) {
			return;
		}

		// A pending suggestion pass has not yet rebuilt the account-count choices for this amount.
		if (!edtSavingAmount.getText().toString().equals(formattedSavingAmount)) {
			return;
		}

		// Available balance is truncated to an integer before comparing, so 19,999,999.5 becomes
		// 19,999,999.
		if (getSavingAmount().compareTo(BigDecimal.valueOf(mAccountInfoSelected.AvaiBalance).toBigInteger()) > 0) {
			new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.alert_NotEnoughBalance), null).show();
			return;
		}

		// handlePrincipalAmount shows its own warning dialog before returning false.
		if (!handlePrincipalAmount()) return;

		if (mChbSavingPolicy.isChecked()) {
			confirmNormalSaving();
		} else {
			new DialogMessage(SavingOnlineFlexOpen.this, getResources().getString(R.string.dialogTitle_warning), getString(R.string.register_policy_warning), null).show();
		}
	}

	/**
	 * Needs the rate list and a selected period; otherwise it returns without showing anything.
	 */
	private void confirmNormalSaving() {
		if (getData() == null || periodTypeSpinner.getSelectedItemPosition() < 0) {
			return;
		}
		final Saving tktkInfo = new Saving("FLEXIBLE");
		final DialogSaving dialogSaving = new DialogSaving(SavingOnlineFlexOpen.this, new DialogSaving.OpenSavingListener() {
			@Override
			public void onTimeout() {
				new DialogMessage(SavingOnlineFlexOpen.this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.saving_timeout_warning), null).show();
			}
		});

		dialogSaving.actionType = 0;

		// The amount is converted to a double for the Saving, after integer parsing in
		// getSavingAmount.
		tktkInfo.setSoTien(BusinessUtils.convertToDouble(getSavingAmount().toString(), "VND"));
		tktkInfo.setTuTaiKhoan(fromAccountNumber.getText().toString());
		tktkInfo.setMinWithdrawnAmount(minWithdrawnAmt);

		//kiem tra thoi han
		SavingInfo savingInfo = getData().get(periodTypeSpinner.getSelectedItemPosition());
		tktkInfo.setSavingProdCode(savingInfo.ProductCode);
		tktkInfo.setKyHan(savingInfo.Tenure);

		tktkInfo.setLoaiTien(savingInfo.CurrencyType);
		tktkInfo.setDonVi(savingInfo.UnitTenure);

		// Interest may use a decimal comma, e.g. "4,5" becomes "4.5", before it is passed to
		// calculateExchangeRate.
		tktkInfo.setLaiSuat(savingInfo.Interest.replaceAll(",", "."));

		//nhap ma CTV
		tktkInfo.setReferralCode(edtReferralCode.getText().toString().trim());

		// Element 0 of the result is stored as LaiTamTinh and element 1 as TongSoTienNhan.
		double[] arrayExchangeRate = mSavingOnlineOpenController.calculateExchangeRate(tktkInfo.getSoTien(), savingInfo.Tenure, savingInfo.UnitTenure, tktkInfo.getLaiSuat());
		tktkInfo.setLaiTamTinh(arrayExchangeRate[0]);
		tktkInfo.setTongSoTienNhan(arrayExchangeRate[1]);


		//num of saving accounts
		tktkInfo.setNumOfSavingAccount(numOfAccounts);

		//Tuy chon khi den han
		switch (ragTuyChon.getCheckedRadioButtonId()) {
			// The first option sets no KhiDenHan, leaving whatever default Saving has.
			case R.id.rabSavingOption1:
				break;
			case R.id.rabSavingOption2:
				tktkInfo.setKhiDenHan("ROLL*CASA");
				break;
			case R.id.rabSavingOption3:
				tktkInfo.setKhiDenHan("CASA*CASA");
				break;
		}

		dialogSaving.setSaving(tktkInfo);

		dialogSaving.show();
	}

	public ArrayList<SavingInfo> getData() {
		return data;
	}

	public void setData(ArrayList<SavingInfo> data) {
		this.data = data;
	}

	/**
	 * Strips dots, commas, "VND" and spaces, e.g. "20.000.000 VND" becomes 20000000; empty,
	 * non-numeric or over-long text prints a trace and yields ZERO.
	 */
	private BigInteger getSavingAmount() {
		try {
			return BigInteger.valueOf(Long.valueOf(edtSavingAmount.getText().toString().replace(".", "").replace(",", "").replace("VND", "").replace(" ", "").trim()));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return BigInteger.ZERO;
	}

	public Spinner getPeriodTypeSpinner() {
		return periodTypeSpinner;
	}

	public DialogLoading getDialogLoading() {
		return dialogLoading;
	}

	/**
	 * Offers 2 to 5 accounts, keeping a count only when the truncated share is divisible by 5;
	 * 30,000,000 gives shares of 15,000,000, 10,000,000, 7,500,000 and 6,000,000, so all four
	 * appear.
	 */
	private void handleNumOfAcctSpinner() {
		try {
			ArrayList<String> listSpinnerData = new ArrayList<>();

			BigInteger tmpTotal = getSavingAmount();

			for (int i = 2; i <= 5; i++) {
				BigInteger tmpAmount = tmpTotal.divide(BigInteger.valueOf(i));

				String numOfHundreds = tmpAmount + "";

				long hundreds = Long.parseLong(numOfHundreds);

				if (hundreds % 5 == 0) {
					listSpinnerData.add(i + " " + getResources().getString(R.string.lbl_accounts));

					//save num of accounts option
					listNumOfAccountOptions.add(i + "");
				}

				if (tmpTotal.compareTo(BigInteger.valueOf(Long.valueOf("500000000"))) < 0 && i == 5) {
					break;
				}
			}

			// A fresh adapter replaces the previous options each time the amount is reformatted.
			ArrayAdapter numOfAcctAdapter = new ArrayAdapter(this, R.layout.item_dropdown_def, listSpinnerData);
			numOfAcctAdapter.setDropDownViewResource(R.layout.item_dropdown_def);
			numOfAcctSpinner.setAdapter(numOfAcctAdapter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs on the main thread after the debounce; it also runs for the empty text that the
	 * setText(null) call below produces, and returns at once.
	 */
	private final void handleSaveAmountSuggestion(String s) {
		List<String> list = new ArrayList<>();

		try {
			if (s == null || s.length() == 0) {
				return;
			}

            s = s.replace(".", "").replace(",", "").replace("VND", "").replace(" ", "").trim();
			// Bounds are parsed on each pass from the string fields.
			BigInteger min = BigInteger.valueOf(Long.valueOf(minSavingAmt));
			BigInteger max = BigInteger.valueOf(Long.valueOf(maxSavingAmt));

			// Non-numeric or overflowing input throws, is caught below, and leaves the field and
			// suggestions unchanged.
			BigInteger input = BigInteger.valueOf(Long.valueOf(s));
			System.out.println("input = " + input);

			List<String> targetVal = new ArrayList<>();

			// The typed value itself is the first suggestion when it lies within the bounds.
			if (input.compareTo(min) >= 0 && input.compareTo(max) <= 0) {
				String formattedInput = BusinessUtils.getDotMoney(input + "",1) + " VND";
				targetVal.add(formattedInput);
			}

			String temp = "0";
			// Appends two to twelve zeros in total; for "5" the in-range results are 50,000,000
			// through 500,000,000,000, and 5 followed by 12 zeros exceeds the maximum. Input of 12
			// or more digits runs no iterations.
			for (int i = 0; i < 12 - s.length(); i++) {
				temp += "0";

				String dividend = input + temp;

				if (BigInteger.valueOf(Long.valueOf(dividend)).compareTo(min) >= 0
						&& BigInteger.valueOf(Long.valueOf(dividend)).compareTo(max) <= 0) {
					String formattedDividend = BusinessUtils.getDotMoney(dividend + "", 1) + " VND";
					targetVal.add(formattedDividend);
				}
			}

			for (int i = 0; i < targetVal.size(); i++) {
				list.add(targetVal.get(i));
				System.out.println("targetVal = " + targetVal.get(i));
			}

			// Replaces the previous suggestions entirely.
			mCodesArrayAdapter.clear();
			mCodesArrayAdapter.addAll(list);
			mCodesArrayAdapter.notifyDataSetChanged();

			// The digits are formatted by BusinessUtils.getDotMoney and given the " VND" suffix
			// that the selection below relies on.
			s = BusinessUtils.getDotMoney(s + "", 1) + " VND";
			// Set before setText so the watcher sees the new text as matching and does not
			// schedule another pass for it.
			formattedSavingAmount = s;
			edtSavingAmount.setText(null);
			edtSavingAmount.setText(s);
			// place the cursor before the " VND" suffix
			edtSavingAmount.setSelection(s.length() - 4);

			edtSavingAmount.getText().toString();
			edtSavingAmount.showDropDown();

			// Rebuilds the account-count choices from the new amount.
			handleNumOfAcctSpinner();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns false after showing a warning; it returns true when the checks pass, and also after
	 * a caught exception.
	 */
	private boolean handlePrincipalAmount() {
		try {
			String inputAmt = getSavingAmount() + "";
			// Amounts over six digits must end in six zeros, so 21,000,000 passes and 20,500,000
			// is rejected; shorter amounts skip this test and are checked against the minimum
			// instead.
			if (inputAmt.length() > 6 && !inputAmt.substring(inputAmt.length() - 6).equals("000000")) {
				DialogMessage dialogMessage = new DialogMessage(SavingOnlineFlexOpen.this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.warn_min_saving_amount_odd), null);
				dialogMessage.setListener(new DialogMessage.DialogMessageListener() {
					@Override
					public void okClick() {
					}
				});
				dialogMessage.show();

				return false;
			}

			// Anything under minSavingAmt, including the ZERO from unparseable text, is rejected
			// here.
			if (getSavingAmount().compareTo(BigInteger.valueOf(Long.valueOf(minSavingAmt))) < 0) {
				new DialogMessage(SavingOnlineFlexOpen.this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.warn_min_saving_amount_warning), null).show();
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	@Override
	public String getTitleForActionBar() {
		return getString(R.string.flex_saving_title);
	}

	@Override
	public void setMode(ActionBarMode mode) {

	}

	@Override
	public ActionBarMode getMode() {
		// The action bar uses the left-and-right layout, and its back action closes this screen.
		return ActionBarMode.LEFT_RIGHT;
	}

	@Override
	public void onBackClick() {
		finish();
	}
}
