/*
 * Runs a screen for registering an automatic savings plan. On create it queries VND accounts of
 * type CASA as possible source accounts, asks the controller for interest data, and wires radio
 * groups, a date picker and amount fields whose listeners write into shared fields:
 * typeAutoSaving, depositType, freqBooking, matType and the currDay/currMonth/currYear trio.
 * onNextClick checks the inputs in a fixed order, stops at the first failure with a warning
 * dialog, and otherwise packs the values into a Bundle for ConfirmAutoSavingActivity. Static
 * accessors that take an instance let other classes read and overwrite the private fields.
 */
package vn.cyrorel.mbanking.activity.saving;

import android.app.DatePickerDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telviren.idg.sdk.StringHelpers;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.controller.BaseController;
import vn.cyrorel.mbanking.controller.saving.SavingAutoOpenController;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogSourceAccount;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.SavingInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.MoneyTextWatcher;
import vn.cyrorel.mbanking.utility.TimeUtils;

public class SavingAutoOpen extends BaseActivity {
	private Spinner spinner;
	private String tenure;
	private String tenureUnit;
	private String minBal;
	/**
	 * Starts as "O", which matches the radio_one1 option. selType1 sets it to "O", "W" or "M", and
	 * onNextClick forces "D" whenever typeAutoSaving is not 0.
	 */
	private String freqBooking = "O";
	/**
	 * Set to 0 by radio_one and to 1 by radio_two. It stays at the default 0 until one of them is
	 * checked, and it decides whether onNextClick validates a start date.
	 */
	private int typeAutoSaving;
	private EditText edtTime;
	private EditText edtReferralCode;
	private ImageView ivCalendar;
	private EditText edtRgSavingAmount;
	private EditText edtSavingAmount;
	private LinearLayout llSelType1;
	private TextView txtLbSavingAmount;
	private DatePickerDialog picker;
	private int currDay;
	private int currMonth;
	/**
	 * -1 means no date has been picked yet, so the picker opens on today instead of restoring an
	 * earlier choice.
	 */
	private int currYear = -1;
	/**
	 * Always set together with typeAutoSaving by the selType listener. onNextClick uses it to
	 * choose between the picked start date and today's date.
	 */
	private int depositType = 0;
	private RadioGroup ragTuyChon;
	private RadioGroup selType;
	private RadioGroup selType1;
	private TextView fromAccountNumber;
	private TextView fromAccountBalance;
	private TextView fromAccountAvailBalance;
	private CheckBox mChbSavingPolicy;
	private DialogLoading dialogLoading;
	private SavingAutoOpenController mSavingAutoOpenController;
	private ArrayList<AccountInfo> listSourceAccount;
	/**
	 * onNextClick reads the entry at the spinner's selected position, so this list must be set
	 * through setData and hold at least as many items as the spinner shows before Next is pressed.
	 */
	private ArrayList<SavingInfo> data;
	private String prinATM;
	private String legacyAcct;
	/**
	 * Holds 1, 2 or 3 from the ragTuyChon options, defaults to 1, and is sent as a string.
	 */
	private int matType = 1;

	public ArrayList<SavingInfo> getData() {
		return data;
	}

	public void setData(ArrayList<SavingInfo> data) {
		this.data = data;
	}

	public DialogLoading getDialogLoading() {
		return dialogLoading;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auto_saving);
		// The controller is built with this activity before the rate request further down uses it.
		mSavingAutoOpenController = new SavingAutoOpenController(this);
		llSelType1 = findViewById(R.id.llSelType1);
		ragTuyChon = findViewById(R.id.ragTuyChon);
		fromAccountNumber = findViewById(R.id.fromAccountNumber);
		fromAccountBalance = findViewById(R.id.fromAccountBalance);
		fromAccountAvailBalance = findViewById(R.id.fromAccountAvailBalance);
		txtLbSavingAmount = findViewById(R.id.txtLbSavingAmount);
		TextView tv_open_saving_policy = findViewById(R.id.tv_open_saving_policy);
		ivCalendar = findViewById(R.id.ivCalendar);
		edtReferralCode = findViewById(R.id.edtReferralCode);

		String str = getResources().getString(R.string.register_policy_content_auto_saving);
		// Html.fromHtml renders the markup inside the policy string rather than showing it as raw
		// text.
		tv_open_saving_policy.setText(Html.fromHtml(str));
		tv_open_saving_policy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Bundle bundle = new Bundle();
				bundle.putString("KEY_OPEN_SAVING_TYPE", "AUTO");
				// The policy details screen receives KEY_OPEN_SAVING_TYPE set to "AUTO".
				ActivityUtils.nextActivity(SavingAutoOpen.this, SavingPolicyDetailsActivity.class, bundle);
			}
		});
		mChbSavingPolicy = findViewById(R.id.chb_saving_policy);

		TextView txtOne = findViewById(R.id.txtOne);
		TextView txtTwo = findViewById(R.id.txtTwo);
		TextView txtTips = findViewById(R.id.txtTips);
		// Passing a null typeface keeps the default font family and only applies italic.
		txtOne.setTypeface(null, Typeface.ITALIC);
		txtTwo.setTypeface(null, Typeface.ITALIC);
		txtTips.setTypeface(null, Typeface.ITALIC);

		spinner = findViewById(R.id.spinnerPeriod);
		final ViewGroup fromAccountLayout = findViewById(R.id.fromAccountLayout);

		fromAccountLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					// With exactly one account there is nothing to choose, so the click is
					// ignored. Before the account query returns, the list is null, and the
					// resulting NullPointerException is caught and printed below.
					if (getListSourceAccount(SavingAutoOpen.this).size() == 1) {
						return;
					}
					final DialogSourceAccount dialog = new DialogSourceAccount(view.getContext(), getListSourceAccount(SavingAutoOpen.this));

					dialog.setDialogData(new DialogSourceAccount.DialogSourceAccountListener() {
						@Override
						public void finish(final AccountInfo accountInfo) {
							// The chosen account replaces the number and balance texts shown in
							// the source account layout.
							applySourceAccount(SavingAutoOpen.this, accountInfo);
						}
					});
					dialog.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// Calendar
		Calendar c2 = Calendar.getInstance();
		int day = c2.get(Calendar.DAY_OF_MONTH);
		int month = c2.get(Calendar.MONTH);
		int year = c2.get(Calendar.YEAR);
		edtTime = findViewById(R.id.edtTime);
		// Calendar.MONTH is zero-based, hence the +1, so a MONTH value of 2 is shown as 3. The
		// parts are not zero-padded, and the dd/MM/yyyy parse in onNextClick still reads them.
		edtTime.setText(day + "/" + (month + 1) + "/" + year);
		edtSavingAmount = findViewById(R.id.edtSavingAmount);
		edtRgSavingAmount = findViewById(R.id.edtRgSavingAmount);
		// Both amount fields are watched as VND money text. onNextClick reads them back through
		// BusinessUtils.convertToDouble with the same currency.
		edtSavingAmount.addTextChangedListener(new MoneyTextWatcher(edtSavingAmount, "VND"));
		edtRgSavingAmount.addTextChangedListener(new MoneyTextWatcher(edtRgSavingAmount, "VND"));
		// Query
		try {

			SHBApplication.getInstance();
			// The result arrives later through the listener, so listSourceAccount stays null until
			// onResult runs.
			getBaseController().
					queryAccountList("001", "ALL", "VND", "CASA", new BaseController.QueryPaymentAccountListener() {
						@Override
						public void onResult(final ArrayList<AccountInfo> accountInfos) {
							setListSourceAccount(SavingAutoOpen.this, accountInfos);
							BusinessUtils.arrangeSourceAccount(getBaseContext(), getListSourceAccount(SavingAutoOpen.this));
							// The first account after BusinessUtils.arrangeSourceAccount becomes
							// the default source. An empty result leaves no default source, since
							// this callback sits outside the surrounding try.
							if (!getListSourceAccount(SavingAutoOpen.this).isEmpty()) {
								applySourceAccount(SavingAutoOpen.this, (AccountInfo) getListSourceAccount(SavingAutoOpen.this).get(0));
							}
						}
					});
			mSavingAutoOpenController.getTideInterestRate("0", "704", "532", "ALL", "ALL");
		} catch (Exception e) {
			e.printStackTrace();
		}

		selType = findViewById(R.id.selType);
		selType1 = findViewById(R.id.selType1);
		// Created only once and exposed through getDialogLoading.
		if (dialogLoading == null) {
			dialogLoading = new DialogLoading(this);
		}

		ivCalendar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar cldr = Calendar.getInstance();
				int day = cldr.get(Calendar.DAY_OF_MONTH);
				int month = cldr.get(Calendar.MONTH);
				int year = cldr.get(Calendar.YEAR);
				// date picker dialog
				picker = new DatePickerDialog(SavingAutoOpen.this, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
						// The month is stored zero-based so that updateDate can restore it, while
						// the text shows it one-based.
						edtTime.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
						currDay = dayOfMonth;
						currMonth = monthOfYear;
						currYear = year;
					}
				}, year, month, day);
				// The minimum date is now, so past days cannot be picked. A previous pick is
				// restored only once currYear has left its -1 sentinel.
				picker.getDatePicker().setMinDate(cldr.getTimeInMillis());
				if (currYear != -1) {
					picker.getDatePicker().updateDate(currYear, currMonth, currDay);
				}
				picker.show();
			}
		});

		selType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
					case R.id.radio_one:
						llSelType1.setVisibility(View.VISIBLE);
						typeAutoSaving = 0;
						depositType = 0;
						// Returning to radio_one restores freqBooking from whichever selType1
						// button is checked, because onNextClick may have overwritten it with "D".
						// If no button is checked the id is -1, which yields "O".
						int checkedFreq = selType1.getCheckedRadioButtonId();
						freqBooking = checkedFreq == R.id.radio_two2 ? "W" : checkedFreq == R.id.radio_three3 ? "M" : "O";
						txtLbSavingAmount.setText(getString(R.string.saving_deposit_amount));
						break;

					case R.id.radio_two:
						// The second type hides the frequency options and relabels the amount
						// field as a minimum.
						llSelType1.setVisibility(View.GONE);
						typeAutoSaving = 1;
						depositType = 1;
						txtLbSavingAmount.setText(getString(R.string.minimum_saving));
						break;
					default:
						break;
				}
			}
		});
		ragTuyChon.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Ids other than the three options leave matType unchanged.
				switch (checkedId) {
					case R.id.rabSavingOption1:
						matType = 1;
						break;
					case R.id.rabSavingOption2:
						matType = 2;
						break;
					case R.id.rabSavingOption3:
						matType = 3;
						break;
					default:
						break;
				}
			}
		});
		selType1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Other ids fall through with no default branch, so freqBooking keeps its value.
				switch (checkedId) {
					case R.id.radio_one1:
						freqBooking = "O";
						break;

					case R.id.radio_two2:
						freqBooking = "W";
						break;

					case R.id.radio_three3:
						freqBooking = "M";
						break;
				}
			}
		});
	}

	/**
	 * Fills in the account number and the formatted balances, and tags each balance view with the
	 * raw Double for other code to read. Double.valueOf throws NumberFormatException if a balance
	 * string is not numeric. Only infoType "CASA" shows the available balance.
	 */
	private void setInforSourceAccount(AccountInfo acctInfo) {
		fromAccountNumber.setText(acctInfo.AccountNo);
		String accountBalmsg = String.format("%s: %s", getResources().getString(R.string.accountBalance), BusinessUtils.formatBalance(Double.valueOf(acctInfo.Balance), acctInfo.Currency));
		fromAccountBalance.setText(accountBalmsg);
		fromAccountBalance.setTag(Double.valueOf(acctInfo.Balance));
		String accountAvailBalMsg = String.format("%s: %s", getResources().getString(R.string.accountAvailBalance), BusinessUtils.formatBalance(Double.valueOf(acctInfo.AvaiBalance), acctInfo.Currency));
		fromAccountAvailBalance.setText(accountAvailBalMsg);
		fromAccountAvailBalance.setTag(Double.valueOf(acctInfo.AvaiBalance));

		if (acctInfo.infoType.equals("CASA")) {
			fromAccountBalance.setVisibility(View.VISIBLE);
			fromAccountAvailBalance.setVisibility(View.VISIBLE);
		} else {
			fromAccountBalance.setVisibility(View.VISIBLE);
			fromAccountAvailBalance.setVisibility(View.GONE);
		}

	}

	/**
	 * Checks run in this order: minimum-balance field empty, below 10,000,000, saving amount
	 * empty, below 5,000,000, start date (type 0 only), policy checkbox. The first failure shows a
	 * warning and returns without navigating.
	 */
	@Override
	public void onNextClick() {
		if (TextUtils.isEmpty(edtRgSavingAmount.getText().toString())) {
			new DialogMessage(SavingAutoOpen.this, getResources().getString(R.string.dialogTitle_warning),
					getString(R.string.empty_source_acct), null).show();
			return;
		}

		// 9,999,999 stops here with a warning; 10,000,000 passes.
		if (BusinessUtils.convertToDouble(edtRgSavingAmount.getText().toString(), "VND") < 10000000.0) {
			new DialogMessage(SavingAutoOpen.this, getResources().getString(R.string.dialogTitle_warning),
					getResources().getString(R.string.less_amount_source_acct), null).show();
			return;
		}

		if (TextUtils.isEmpty(edtSavingAmount.getText().toString())) {
			new DialogMessage(SavingAutoOpen.this, getResources().getString(R.string.dialogTitle_warning),
					getString(R.string.empty_saving_amount), null).show();
			return;
		}
		// The saving amount must reach 5,000,000; for example 4,999,999 is rejected.
		if (BusinessUtils.convertToDouble(edtSavingAmount.getText().toString(), "VND") < 5000000.0) {
			new DialogMessage(SavingAutoOpen.this, getResources().getString(R.string.dialogTitle_warning),
					getResources().getString(R.string.less_saving_amount), null).show();
			return;
		}

		String startDate = "";
		if (typeAutoSaving == 0) {
			if (TextUtils.isEmpty(edtTime.getText().toString())) {
				new DialogMessage(SavingAutoOpen.this, getResources().getString(R.string.dialogTitle_warning),
						getString(R.string.empty_start_date), null).show();
				return;
			}

			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			// Today is formatted and then parsed back so its time of day drops to midnight,
			// matching the parsed pick. Choosing today therefore gives compareTo 0 and passes, and
			// only earlier days fail.
			String date2 = sdf.format(new Date());
			try {
				Date strDate = sdf.parse(edtTime.getText().toString().trim());
				Date date1 = sdf.parse(date2);
				System.out.println("The date 1 is: " + sdf.format(strDate));
				System.out.println("The date 2 is: " + sdf.format(date1));

				if (strDate.compareTo(date1) < 0) {
					new DialogMessage(SavingAutoOpen.this, getResources().getString(R.string.dialogTitle_warning),
							getString(R.string.less_current_date), null).show();
					return;
				} else {
					startDate = sdf.format(strDate);
				}
			} catch (ParseException e) {
				e.printStackTrace();
				new DialogMessage(SavingAutoOpen.this, getResources().getString(R.string.dialogTitle_warning),
						getString(R.string.less_current_date), null).show();
				return;
			}

		} else {
			// Outside typeAutoSaving 0, the chosen booking frequency is replaced by "D". That
			// value stays in the field until a selType1 option is checked or radio_one is chosen.
			freqBooking = "D";
		}
		if (!mChbSavingPolicy.isChecked()) {
			new DialogMessage(SavingAutoOpen.this, getResources().getString(R.string.dialogTitle_warning),
					getString(R.string.register_policy_warning_auto_saving), null).show();
			return;
		}
		// Throws if data is null or shorter than the selected position, and nothing here catches
		// that.
		SavingInfo selectedSaving = getData().get(spinner.getSelectedItemPosition());
		legacyAcct = this.fromAccountNumber.getText().toString();
		tenure = StringHelpers.appendIntAndString(new StringBuilder(), selectedSaving.Tenure, "");
		tenureUnit = selectedSaving.UnitTenure;
		// "###.#" has no grouping and at most one decimal digit, so 10000000.0 becomes "10000000"
		// and 5000000.25 becomes "5000000.2" under half-even rounding.
		NumberFormat formatter = new DecimalFormat("###.#");
		// Prints minBal before it is reassigned, so the output is null on the first press and the
		// previous value on later ones.
		System.out.println(minBal);
		minBal = formatter.format(BusinessUtils.convertToDouble(edtRgSavingAmount.getText().toString(), "VND")).toString();
		prinATM = formatter.format(BusinessUtils.convertToDouble(edtSavingAmount.getText().toString(), "VND")).toString();

		Bundle bundle = new Bundle();
		bundle.putInt("KEY_TYPE_AUTO_SAVING", typeAutoSaving);
		bundle.putString("KEY_TENURE", tenure);
		bundle.putString("KEY_TENURE_UNIT", tenureUnit);
		bundle.putString("KEY_MIN_BAL", minBal);
		bundle.putString("KEY_MAT_TYPE", matType + "");
		bundle.putString("KEY_FREQ_BOOKING", freqBooking);
		// Type 0 sends the validated picked date; otherwise today's date is sent in the same
		// dd/MM/yyyy pattern.
		if (depositType == 0) {
			bundle.putString("KEY_START_DT", startDate);
		} else {
			bundle.putString("KEY_START_DT", TimeUtils.getCurrentTime("dd/MM/yyyy"));
		}

		bundle.putString("KEY_LEGACY_AC", legacyAcct);
		// matType and depositType are sent as strings, for example "1" and "0", not as ints.
		bundle.putString("KEY_DEPOSIT_TYPE", depositType + "");
		bundle.putString("KEY_ACTION", "REGIST");
		bundle.putString("KEY_PRIN_AMT", prinATM);
		bundle.putString("KEY_REFERRAL_CODE", edtReferralCode.getText().toString().trim());
		ActivityUtils.nextActivity(SavingAutoOpen.this, ConfirmAutoSavingActivity.class, bundle);
	}

	@Override
	public void onBackClick() {
		// Back closes the screen without keeping any entered values.
		finish();
	}

	/**
	 * The argument is ignored; getMode always reports LEFT_RIGHT.
	 */
	@Override
	public void setMode(ActionBarMode mode) {

	}

	@Override
	public ActionBarMode getMode() {
		return ActionBarMode.LEFT_RIGHT;
	}

	@Override
	public String getTitleForActionBar() {
		return getString(R.string.open_auto_saving);
	}

	@Override
	public void setTitleForActionBar(String title) {
		super.setTitleForActionBar(title);
	}

	/**
	 * Returns a raw ArrayList, which is why callers cast its elements to AccountInfo.
	 */
	public static ArrayList getListSourceAccount(SavingAutoOpen instance) {
		return instance.listSourceAccount;
	}

	/**
	 * Replaces the list by reference. The query callback calls it before arranging and applying
	 * the first account.
	 */
	public static void setListSourceAccount(SavingAutoOpen instance, ArrayList data) {
		instance.listSourceAccount = data;
	}

	public static void applySourceAccount(SavingAutoOpen instance, AccountInfo accountInfo) {
		instance.setInforSourceAccount(accountInfo);
	}

	public Spinner getSpinner() {
		return this.spinner;
	}

	public static TextView getTxtLbSavingAmount(SavingAutoOpen instance) {
		return instance.txtLbSavingAmount;
	}

	/**
	 * Like the other static setters, this writes only the field, without updating any view or the
	 * paired depositType/typeAutoSaving value.
	 */
	public static void setMatType(SavingAutoOpen instance, int type) {
		instance.matType = type;
	}

	public static void setFreqBooking(SavingAutoOpen instance, String type) {
		instance.freqBooking = type;
	}

	public static DatePickerDialog getPicker(SavingAutoOpen instance) {
		return instance.picker;
	}

	/**
	 * Replacing the picker here does not change what ivCalendar does, because each click builds a
	 * new dialog.
	 */
	public static void setPicker(SavingAutoOpen instance, DatePickerDialog pickerDialog) {
		instance.picker = pickerDialog;
	}

	public static EditText getEdtTime(SavingAutoOpen instance) {
		return instance.edtTime;
	}

	public static int getCurrDay(SavingAutoOpen instance) {
		return instance.currDay;
	}

	public static void setCurrDay(SavingAutoOpen instance, int curDay) {
		instance.currDay = curDay;
	}

	public static int getCurrMonth(SavingAutoOpen instance) {
		return instance.currMonth;
	}

	public static void setCurrMonth(SavingAutoOpen instance, int curMonth) {
		instance.currMonth = curMonth;
	}

	public static int getCurrYear(SavingAutoOpen instance) {
		return instance.currYear;
	}

	/**
	 * Setting -1 returns the picker to opening on today.
	 */
	public static void setCurrYear(SavingAutoOpen instance, int cuYear) {
		instance.currYear = cuYear;
	}

	public static LinearLayout getLlSelType1(SavingAutoOpen instance) {
		return instance.llSelType1;
	}

	/**
	 * The llSelType1 visibility and the amount label are not changed here; only the selType
	 * listener updates them.
	 */
	public static void setTypeAutoSaving(SavingAutoOpen instance, int type) {
		instance.typeAutoSaving = type;
	}

	public static void setDepositType(SavingAutoOpen instance, int type) {
		instance.depositType = type;
	}
}
