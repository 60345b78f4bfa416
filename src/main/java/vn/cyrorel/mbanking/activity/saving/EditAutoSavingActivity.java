/*
 * Lets the user edit an existing automatic saving registration by prefilling a form from the
 * server and sending the edited values on to a confirmation screen. onCreate reads the saving type
 * and account from the intent extras, wires the views and listeners, and asks for the CASA source
 * accounts. That callback starts HandleAutoSavingWorker with a GET_DETAIL_AUTO_SAVING command, so
 * the account list is always stored before the detail reply fills the fields, checks the radio
 * buttons, reselects the account and sets the tenure spinner. The radio listeners keep matType and
 * freqBooking current, and onNextClick reads them together with the tenure list, which only
 * setData assigns. onNextClick then validates the form and forwards an UPDATE bundle.
 */
package vn.cyrorel.mbanking.activity.saving;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.controller.BaseController;
import vn.cyrorel.mbanking.controller.EditAutoSavingController;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.SavingInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.MoneyTextWatcher;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.TimeUtils;
import vn.cyrorel.mbanking.utility.UiUtils;

/**
 * Screen state lives in fields shared by onCreate, the worker callback and onNextClick;
 * typeAutoSaving 0 means a dated deposit plan, any other value a plan without a start date or
 * frequency choice.
 */
public class EditAutoSavingActivity extends BaseActivity {
    private EditText edtSavingAmount, edtRgSavingAmount, edtReferralCode, edtTime;
    private LinearLayout llSelType1;
    private RadioButton rabSavingOption1, rabSavingOption2, rabSavingOption3;
    private RadioButton radio_one1, radio_two2, radio_three3;
    /**
     * Only currYear is initialised, to -1, and it means no date has been picked in the dialog yet;
     * currMonth holds the zero-based month the DatePicker reports.
     */
    private int currDay, currMonth, currYear = -1;
    private DatePickerDialog picker;
    private ImageView ivCalendar;
    private RadioGroup ragTuyChon;
    private CheckBox mChbSavingPolicy;
    private String minBal;
    private String prinATM;
    /**
     * Maturity option 1, 2 or 3, following the checked button in ragTuyChon; defaults to 1 when
     * nothing is checked.
     */
    private int matType = 1;
    /**
     * Set to 0 when typeAutoSaving is 0 and to 1 otherwise; onNextClick uses it to choose between
     * the picked start date and today's date.
     */
    private int depositType = 0;
    private int typeAutoSaving;
    private String legacyAcct;
    /**
     * Booking frequency code "O", "W" or "M" from selType1; onNextClick overwrites it with "D"
     * when typeAutoSaving is not 0.
     */
    private String freqBooking = "O";
    private String api;
    /**
     * Tenure options, indexed by the spinner position in onNextClick and searched by
     * getIndexByname; assigned only through setData.
     */
    private ArrayList<SavingInfo> data;
    private String tenure, tenureUnit;
    private Spinner spinner;
    private ArrayList<AccountInfo> listSourceAccount;

    private TextView fromAccountNumber;
    private TextView fromAccountBalance;
    private TextView fromAccountAvailBalance;

    private DialogLoading dialogLoading;
    private RadioGroup selType1;
    private TextView txtLbSavingAmount;
    private EditAutoSavingController mEditAutoSavingController;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_edit_auto_saving);
        mEditAutoSavingController = new EditAutoSavingController(this);
        txtLbSavingAmount = findViewById(R.id.txtLbSavingAmount);
        // Without extras, typeAutoSaving and depositType stay 0 and legacyAcct stays null, which
        // getIndexAcct later treats as no match.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            typeAutoSaving = bundle.getInt("KEY_TYPE_AUTO_SAVING", 0);
            legacyAcct = bundle.getString("KEY_LEGACY_AC", "");
            if (typeAutoSaving == 0) {
                depositType = 0;
                txtLbSavingAmount.setText(getString(R.string.saving_deposit_amount));
            } else {
                depositType = 1;
                txtLbSavingAmount.setText(getString(R.string.minimum_saving));
            }
        }
        llSelType1 = findViewById(R.id.llSelType1);
        // The frequency selector is hidden for type 1 because onNextClick forces its frequency to
        // "D".
        if (typeAutoSaving == 1) {
            llSelType1.setVisibility(View.GONE);
        }
        ragTuyChon = findViewById(R.id.ragTuyChon);
        rabSavingOption1 = findViewById(R.id.rabSavingOption1);
        rabSavingOption2 = findViewById(R.id.rabSavingOption2);
        rabSavingOption3 = findViewById(R.id.rabSavingOption3);
        radio_one1 = findViewById(R.id.radio_one1);
        radio_two2 = findViewById(R.id.radio_two2);
        radio_three3 = findViewById(R.id.radio_three3);

        fromAccountNumber = findViewById(R.id.fromAccountNumber);
        fromAccountBalance = findViewById(R.id.fromAccountBalance);
        fromAccountAvailBalance = findViewById(R.id.fromAccountAvailBalance);

        TextView tvOpenSaving = findViewById(R.id.tv_open_saving_policy);
        ivCalendar = findViewById(R.id.ivCalendar);
        edtReferralCode = findViewById(R.id.edtReferralCode);

        tvOpenSaving.setText(Html.fromHtml(getResources().getString(R.string.register_policy_content_auto_saving)));
        tvOpenSaving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Ben du lieu qua cho thong tin san pham
                Bundle bundle = new Bundle();
                bundle.putString("KEY_OPEN_SAVING_TYPE", "AUTO");
                ActivityUtils.nextActivity(EditAutoSavingActivity.this, SavingPolicyDetailsActivity.class, bundle);
            }
        });
        mChbSavingPolicy = findViewById(R.id.chb_saving_policy);
        TextView txtOne, txtTwo, txtTips;
        txtOne = findViewById(R.id.txtOne);
        txtTwo = findViewById(R.id.txtTwo);
        txtTips = findViewById(R.id.txtTips);
        txtOne.setTypeface(null, Typeface.ITALIC);
        txtTwo.setTypeface(null, Typeface.ITALIC);
        txtTips.setTypeface(null, Typeface.ITALIC);
        spinner = findViewById(R.id.spinnerPeriod);
        ViewGroup groupSourceAccount = findViewById(R.id.fromAccountLayout);

        edtTime = findViewById(R.id.edtTime);
        edtSavingAmount = findViewById(R.id.edtSavingAmount);
        edtRgSavingAmount = findViewById(R.id.edtRgSavingAmount);
        // The watchers format typed amounts as VND text, and onNextClick turns that text back into
        // numbers with convertToDouble.
        edtSavingAmount.addTextChangedListener(new MoneyTextWatcher(edtSavingAmount, "VND"));
        edtRgSavingAmount.addTextChangedListener(new MoneyTextWatcher(edtRgSavingAmount, "VND"));

        try {
            SHBApplication.getInstance();
            // The detail request is started inside this callback rather than after it, so
            // listSourceAccount is set before onPostExecute calls getIndexAcct. Any exception
            // thrown while setting up this query or the rate query below is only printed.
            getBaseController().queryAccountList(
                    "001",
                    "ALL",
                    "VND",
                    "CASA",
                    new BaseController.QueryPaymentAccountListener() {
                        @Override
                        public void onResult(ArrayList<AccountInfo> list) {
                            listSourceAccount = list;
                            // After arrangeSourceAccount, the first account in the list, if there
                            // is one, is shown until the detail reply selects the registered
                            // account.
                            BusinessUtils.arrangeSourceAccount(getBaseContext(), listSourceAccount);
                            // The first account after arrangeSourceAccount, if any, is shown
                            // until the detail reply selects the registered account.
                            if (!listSourceAccount.isEmpty())
                                setInforSourceAccount(listSourceAccount.get(0));
                            // The command is a pipe-separated list of KEY#VALUE pairs carrying the
                            // customer code, session token and the account being edited.
                            String input = String.format("CMD#GET_DETAIL_AUTO_SAVING|CIF_NO#%s|TOKEN#%s|LEGACY_AC#%s", BusinessUtils.getCifCode(EditAutoSavingActivity.this),BusinessUtils.getToken(EditAutoSavingActivity.this),legacyAcct) ;
                            api = input;
                            AsyncTask baseTask = new HandleAutoSavingWorker(EditAutoSavingActivity.this, "");
                            // The task runs on the application's shared pool with the command
                            // string as its only parameter.
                            baseTask.executeOnExecutor(SHBApplication.getInstance().gPool, new String[]{api});

                        }
                    });
            mEditAutoSavingController.getTideInterestRate("0", "704", "532", "ALL", "ALL");
        } catch (Exception e) {
            e.printStackTrace();
        }

        selType1 = findViewById(R.id.selType1);
        // The loading dialog is created once per activity and handed out through getDialogLoading.
        if (dialogLoading == null) {
            dialogLoading = new DialogLoading(this);
        }
        ivCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // calender class's instance and get current date , month and year from calender
                final Calendar c = Calendar.getInstance();
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                int mMonth = c.get(Calendar.MONTH); // current month
                int mYear = c.get(Calendar.YEAR); // current year
                // date picker dialog
                picker = new DatePickerDialog(EditAutoSavingActivity.this, R.style.DialogTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // set day of month , month and year value in the edit text
                                edtTime.setText(dayOfMonth + "/"
                                        + (monthOfYear + 1) + "/" + year);
                                currDay = dayOfMonth;
                                currMonth = monthOfYear;
                                currYear = year;

                            }
                        }, mYear, mMonth, mDay);
                picker.getDatePicker().setMinDate(c.getTimeInMillis());

                // When the dialog is opened again, it shows the previously picked date. A date
                // that only came from the server reply leaves currYear at -1, so the dialog opens
                // on today instead.
                if (currYear != -1) {
                    picker.getDatePicker().updateDate(currYear, currMonth, currDay);
                }
                picker.show();
            }
        });
        ragTuyChon.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the three option ids change matType; any other id leaves the previous value
                // in place.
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
                // Frequency codes follow the checked button: one1 gives "O", two2 gives "W" and
                // three3 gives "M"; other ids leave freqBooking unchanged.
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
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Shows the chosen source account. onNextClick later reads its account number from
     * fromAccountNumber, so the account displayed here is the one that gets submitted. The raw
     * balances are kept as view tags next to their formatted text.
     */
    private void setInforSourceAccount(AccountInfo acc) {
        fromAccountNumber.setText(acc.AccountNo);
        fromAccountBalance.setText(String.format("%s: %s", getResources().getString(R.string.accountBalance), BusinessUtils.formatBalance(acc.Balance, acc.Currency)));
        fromAccountBalance.setTag(acc.Balance);
        fromAccountAvailBalance.setText(String.format("%s: %s", getResources().getString(R.string.accountAvailBalance), BusinessUtils.formatBalance(acc.AvaiBalance, acc.Currency)));
        fromAccountAvailBalance.setTag(acc.AvaiBalance);
        // Both balances are shown for CASA accounts; for other account types the available balance
        // is hidden.
        if (acc.infoType.equals("CASA")) {
            fromAccountBalance.setVisibility(View.VISIBLE);
            fromAccountAvailBalance.setVisibility(View.VISIBLE);
        } else {
            fromAccountBalance.setVisibility(View.VISIBLE);
            fromAccountAvailBalance.setVisibility(View.GONE);
        }
    }

    /**
     * Does a linear, case-insensitive search on AccountNo and returns the first matching position,
     * or -1 when there is no match. listSourceAccount must already be set, which the request order
     * in onCreate ensures for the worker reply.
     */
    public int getIndexAcct(String name) {
        int index = -1;

        for (AccountInfo tmp : listSourceAccount) {
            if (tmp.AccountNo.equalsIgnoreCase(name)) {
                index = listSourceAccount.indexOf(tmp);
                break;
            }
        }

        return index;
    }

    /**
     * Converts the text to an integer tenure and returns the position of the first SavingInfo with
     * that Tenure, or -1. The text must be a decimal integer or Integer.parseInt throws, and data
     * must already be set through setData.
     */
    public int getIndexByname(String name) {

        int index = -1;
        int tenure = Integer.parseInt(name);

        for (SavingInfo tmp : data) {
            if (tmp.Tenure==tenure) {
                index = data.indexOf(tmp);
                break;
            }
        }

        return index;
    }

    /**
     * Runs the detail query; onPostExecute turns the reply into form values or a warning dialog.
     */
    public class HandleAutoSavingWorker extends QueryAsyncTask {

        public HandleAutoSavingWorker(Context arg0, String arg1) {
            super(arg0, arg1, true);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... params) {
            String json = super.doInBackground(params);
            return json;
        }

        @Override
        public final void onPostExecute(String json) {
            super.onPostExecute(json);
            // The reply is loaded into msg before any lookup; the key and record reads below all
            // depend on it.
            msg.putToHash(json);
            // When the network is unavailable, a no-connection warning is shown and the reply is
            // ignored.
            if (!UiUtils.isNetworkAvailable(context)) {

                DialogMessage dm = new DialogMessage(context,
                        EditAutoSavingActivity.this.getResources().getString(R.string.dialogTitle_warning),
                        getString(R.string.alert_NoConnect), null);
                dm.show();
                return;
            }

            // A reply without ERR_CODE is treated as failed, and closing its dialog finishes the
            // activity, so the user cannot edit an unloaded registration.
            if (!msg.isHasKey("ERR_CODE")) {
                DialogMessage dialog = new DialogMessage(context,
                        EditAutoSavingActivity.this.getResources().getString(R.string.dialogTitle_warning),
                        getString(R.string.mobile_voucher_trans_error), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditAutoSavingActivity.this.finish();
                    }
                });
                dialog.show();

            } else if (msg.getValue("ERR_CODE").equals("0000") || msg.getValue("ERR_CODE").equals("00")) {
                // Values are read by position from the first row of RECORD: column 5 fills the
                // registered amount field and column 6 the saving amount field, and both pass
                // through their MoneyTextWatchers.
                edtRgSavingAmount.setText(msg.getValueForRecord("RECORD", 0, 5));
                edtSavingAmount.setText(msg.getValueForRecord("RECORD", 0, 6));

                //set date in calendar
                String date = msg.getValueForRecord("RECORD", 0, 11);
                edtTime.setText(date);

                //referral code
                String rCode = msg.getValueForRecord("RECORD", 0, 20);
                edtReferralCode.setText(rCode);

                //set auto da dang ky
                String type = msg.getValueForRecord("RECORD", 0, 9);
                // Checking a button fires the ragTuyChon listener, so matType follows the server
                // value. "1" and "2" map to their own options, and every other value selects
                // option 3.
                if (type.equalsIgnoreCase("1")) {
                    rabSavingOption1.setChecked(true);
                } else if (type.equalsIgnoreCase("2")) {
                    rabSavingOption2.setChecked(true);
                } else {
                    rabSavingOption3.setChecked(true);
                }

                //set FreqBooking
                String freq = msg.getValueForRecord("RECORD", 0, 10);
                // "O" and "W" check their own buttons, "D" leaves the frequency group unchanged,
                // and any other value checks the monthly button; each check updates freqBooking
                // through the selType1 listener.
                if (freq.equalsIgnoreCase("O")) {
                    radio_one1.setChecked(true);
                } else if (freq.equalsIgnoreCase("W")) {
                    radio_two2.setChecked(true);
                } else {
                    if (!freq.equalsIgnoreCase("D")) {
                        radio_three3.setChecked(true);
                    }
                }

                // When the registered account is in the loaded list, it replaces the first account
                // shown by the account-list callback; otherwise the first account stays selected.
                int index = getIndexAcct(legacyAcct);
                if (index != -1) {
                    setInforSourceAccount(listSourceAccount.get(index));
                }

                // Column 7 holds the tenure, which is matched against data. The selection is
                // posted to the spinner's message queue so it is applied after the spinner has
                // finished its current layout and adapter work.
                int period = getIndexByname(msg.getValueForRecord("RECORD", 0, 7));
                if (period != -1) {
                    final int selectPeriod = period;
                    spinner.post(new Runnable() {
                        @Override
                        public void run() {
                            spinner.setSelection(selectPeriod);
                        }
                    });

                }

            } else {
                // ERR_DESC can carry two texts separated by "$": Vietnamese uses the first part
                // and other languages the second, so "A$B" gives "A" for vi and "B" otherwise. A
                // description without "$" is shown as it is.
                String lang = BusinessUtils.getLanguage(EditAutoSavingActivity.this);
                String[] arrCheck = msg.getValue("ERR_DESC").split("\\$");
                String errDesc;
                String msgError = EditAutoSavingActivity.this.getResources().getString(R.string.mobile_voucher_trans_error);
                if (arrCheck.length > 1) {
                    if (lang.equalsIgnoreCase("vi")) {
                        errDesc = arrCheck[0];
                    } else {
                        errDesc = arrCheck[1];
                    }
                } else {
                    errDesc = arrCheck[0];
                }

                DialogMessage dialog = new DialogMessage(context,
                        EditAutoSavingActivity.this.getResources().getString(R.string.Warning), errDesc, null);
                dialog.show();
            }

        }
    }

    /**
     * LEFT_RIGHT makes the action bar call onBackClick and onNextClick.
     */
    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    @Override
    public void setMode(ActionBarMode mode) {

    }

    /**
     * Checks are run in order and each failure shows one warning and returns before the bundle is
     * built: registered amount present and at least 10,000,000 VND, saving amount present and at
     * least 5,000,000 VND, start date for type 0, then policy acceptance.
     */
    @Override
    public void onNextClick() {
        if (TextUtils.isEmpty(edtRgSavingAmount.getText().toString())) {
            DialogMessage dlg = new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning), getString(R.string.empty_source_acct), null);
            dlg.show();
            return;
        }
        double srcAmount = BusinessUtils.convertToDouble(edtRgSavingAmount.getText().toString(), "VND");
        // For example, 9,999,999 VND in the registered amount field is rejected here, while
        // 10,000,000 passes.
        if (srcAmount < 10000000.0d) {
            DialogMessage dlg = new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.less_amount_source_acct), null);
            dlg.show();
            return;
        }
        if (TextUtils.isEmpty(edtSavingAmount.getText().toString())) {
            DialogMessage dlg = new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning), getString(R.string.empty_saving_amount), null);
            dlg.show();
            return;
        }
        double savingAmount = BusinessUtils.convertToDouble(edtSavingAmount.getText().toString(), "VND");
        if (savingAmount < 5000000.0d) {
            DialogMessage dlg = new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.less_saving_amount), null);
            dlg.show();
            return;
        }
        String startDate = "";
        // Only type 0 needs a start date. For other types the frequency becomes "D" regardless of
        // the hidden selector.
        if (typeAutoSaving == 0) {
            if (TextUtils.isEmpty(edtTime.getText().toString())) {
                DialogMessage dlg = new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning), getString(R.string.empty_start_date), null);
                dlg.show();
                return;
            }
            // Today's date is formatted and parsed again so that both dates are at midnight; the
            // comparison is then by day, and a start date equal to today is accepted.
            SimpleDateFormat sdfDisplay = new SimpleDateFormat("dd/MM/yyyy");
            String date2 = sdfDisplay.format(new Date());
            try {
                Date fromDate1 = sdfDisplay.parse(edtTime.getText().toString().trim());
                Date toDate1 = sdfDisplay.parse(date2);
                System.out.println("The date 1 is: " + sdfDisplay.format(fromDate1));
                System.out.println("The date 2 is: " + sdfDisplay.format(toDate1));
                // compareTo below zero means the picked date is earlier than today, which is
                // rejected.
                Boolean bAfter = fromDate1.compareTo(toDate1) < 0;
                if (bAfter) {
                    DialogMessage dlg = new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning), getString(R.string.less_current_date), null);
                    dlg.show();
                    return;
                }
                startDate = sdfDisplay.format(fromDate1);
            } catch (ParseException e) {
                e.printStackTrace();
                DialogMessage dlg = new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning), getString(R.string.less_current_date), null);
                dlg.show();
                return;
            }

        } else {
            freqBooking = "D";
        }
        if (!mChbSavingPolicy.isChecked()) {
            DialogMessage dlg = new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning), getString(R.string.register_policy_warning_auto_saving), null);
            dlg.show();
            return;
        }

        // The spinner position is used directly as an index into data, so the spinner items must
        // be in the same order as that list.
        SavingInfo savingInfo = getData().get(spinner.getSelectedItemPosition());
        // The submitted account is whichever account is currently displayed, which may differ from
        // the account passed in the extras.
        legacyAcct = fromAccountNumber.getText().toString();
        tenure = savingInfo.Tenure+"";
        tenureUnit = savingInfo.UnitTenure;
        // The "###.#" pattern drops grouping separators and keeps at most one decimal digit, so
        // 12,500,000 VND is sent as "12500000".
        DecimalFormat decimalFormat = new DecimalFormat("###.#");
        System.out.println(minBal);
        minBal = decimalFormat.format(BusinessUtils.convertToDouble(edtRgSavingAmount.getText().toString(), "VND")).toString();
        prinATM = decimalFormat.format(BusinessUtils.convertToDouble(edtSavingAmount.getText().toString(), "VND")).toString();
        String action = "UPDATE";
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TYPE_AUTO_SAVING", typeAutoSaving);
        bundle.putString("KEY_TENURE", tenure);
        bundle.putString("KEY_TENURE_UNIT", tenureUnit);
        bundle.putString("KEY_MIN_BAL", minBal);
        bundle.putString("KEY_MAT_TYPE", matType + "");
        bundle.putString("KEY_FREQ_BOOKING", freqBooking);
        // depositType 0 sends the validated picked date; other types send today's date in the same
        // dd/MM/yyyy format.
        if (depositType == 0) {
            bundle.putString("KEY_START_DT", startDate);
        } else {
            bundle.putString("KEY_START_DT", TimeUtils.getCurrentTime("dd/MM/yyyy"));
        }
        bundle.putString("KEY_LEGACY_AC", legacyAcct);
        bundle.putString("KEY_DEPOSIT_TYPE", depositType + "");
        // The action value UPDATE is passed to ConfirmAutoSavingActivity along with all the values
        // above.
        bundle.putString("KEY_ACTION", action);
        bundle.putString("KEY_PRIN_AMT", prinATM);
        bundle.putString("KEY_REFERRAL_CODE", edtReferralCode.getText().toString().trim());
        ActivityUtils.nextActivity(EditAutoSavingActivity.this, ConfirmAutoSavingActivity.class, bundle);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.edit_auto_saving);
    }

    /**
     * Returns null until setData has been called, and both onNextClick and getIndexByname depend
     * on it being set.
     */
    public ArrayList<SavingInfo> getData() {
        return data;
    }

    public void setData(ArrayList<SavingInfo> data) {
        this.data = data;
    }

    public Spinner getSpinner() {
        return spinner;
    }

    public DialogLoading getDialogLoading() {
        return dialogLoading;
    }
}
