/*
 * Drives one step of a mortgage loan registration flow: the user enters a loan amount, picks a
 * loan-end date and chooses disbursement and debt-collection accounts, and the collected values
 * are then passed to MortgageLoanRegistrationFourActivity. onCreate runs initView, initData and
 * initEvent in that order. initData reads the savings and branch JSON from the intent, asks
 * LoanAmountApiService for loan details and starts the account-list request. The first
 * loan-details response sets the bounds that validateErrorEnterAmount checks, while later
 * responses from amount edits and date picks only refresh loanDetailsPutData, the picker fields
 * and the date label. Several of these paths enable or disable the Continue button, and
 * checkNetwork serializes the shared state into a Bundle for the next activity.
 */
package vn.cyrorel.mbanking.activity.loanamount;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.android.volley.VolleyError;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.CompositeDateValidator;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.telviren.idg.sdk.EncodingHelpers;
import com.telviren.idg.sdk.ViewHelpers;
import com.telviren.idg.sdk.MortgageRegistrationThreeErrorListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.StringTokenizer;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.Utils;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.controller.PromoController;
import vn.cyrorel.mbanking.dialog.DebtCollectionDialog;
import vn.cyrorel.mbanking.dialog.DialogErrorLoanAmount;
import vn.cyrorel.mbanking.dialog.DialogMessageLoanAmount;
import vn.cyrorel.mbanking.dialog.DisbursementDialog;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.Branches;
import vn.cyrorel.mbanking.model.LoanDetails;
import vn.cyrorel.mbanking.model.SavingDrop;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseLoanDetails;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.UiUtils;

/**
 * Implements the two dialog callbacks so that chosen accounts flow back into this screen, and the
 * keyboard listener so that hiding the soft keyboard triggers amount validation.
 */
public class MortgageLoanRegistrationThreeActivity extends BaseActivity implements DisbursementDialog.PassDataDisbursement, DebtCollectionDialog.PassDataDebtCollection, OnKeyboardVisibilityListener {

  private EditText edtEnterLoanAmount;
  private TextInputLayout edtEnterLoanAmountTextInput;
  private ImageView imgDisbursement, imgDebtCollection, imgWaring;
  private TextView tvDisbursement, tvDebtCollection, tvMaxDate, tvVND, tvErrorEnterLoanAmount;
  /**
   * Numeric value of the amount field with grouping commas removed. The text watcher keeps it in
   * step with the field, and every later loan-details request sends it as the amount; it starts at
   * 0.0.
   */
  private Double numberEnterAmount = 0.0;
  private LinearLayout btnContinueLoanMortgage;
  private View viewLayoutEnterLoanAmount, view11;

  /**
   * Epoch-millisecond values filled by the two date-conversion methods. startDate and endDate
   * bound the date picker, selected is its preselected day, and putEnterLoanAmount holds the date
   * last sent to the server, which is either the server's desired date or the user's pick.
   */
  private Long maxDateIsFirst, startDate, endDate, setMaxDate, maxPledgeDateIsFirst, selected, putEnterLoanAmount;
  /**
   * checkCalculateInterest is true only after the amount has passed validateErrorEnterAmount, and
   * it gates the follow-up server calls. checkChangeColor records that the user touched the amount
   * field, which picks the text color used for a valid amount.
   */
  private Boolean checkCalculateInterest = false, checkChangeColor = false, checkOnKeyDown = false;
  private DisbursementDialog disbursementDialog;
  private DebtCollectionDialog debtCollectionDialog;
  /**
   * loanDetails holds the first server response and supplies the minimum and maximum amounts.
   * loanDetailsPutData collects the values sent on to the next screen and is updated by every
   * later response.
   */
  private LoanDetails loanDetails, loanDetailsPutData;
  /**
   * Account numbers currently chosen for disbursement and debt collection, plus the branch text
   * passed through unchanged from the intent.
   */
  private String disbursement, debtCollection, branch;
  /**
   * Accounts eligible for debt collection, built from the account list by onAccountListLoaded and
   * handed to DebtCollectionDialog.
   */
  private ArrayList<AccountInfo> listAccountInfoDebtCollection;
  private Bundle bundle;
  private Branches branchesObj;
  private SavingDrop mSavingDrop;

  private LoanAmountApiService loanAmountApiService;

  @Override
  public final void onCreate(@Nullable Bundle savedInstanceState) {
    // initView must run first, because initData uses the API service, the list and the put-data
    // object it creates, and initEvent attaches listeners to the views it binds.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mortgage_loan_registration_three);
    initView();
    initData(this, this);
    initEvent(this);
  }

  /**
   * Parses three dd/MM/yyyy strings in the device time zone and derives the picker state.
   * startDate is codeDate plus one day (86,400,000 ms), endDate is maxDate plus one day, selected
   * is codeDate plus two days, and putEnterLoanAmount is desiredDate unchanged. All three parses
   * happen before any field is written, so a string that fails to parse leaves every field
   * unchanged and the exception is only printed.
   */
  private void convertDateToLong(String maxDate, String codeDate, String desiredDate) {
    SimpleDateFormat dates = new SimpleDateFormat("dd/MM/yyyy");
    Date date1;
    Date date2;
    Date date3;
    try {
      date1 = dates.parse(maxDate);
      date2 = dates.parse(codeDate);
      date3 = dates.parse(desiredDate);
      startDate = date2.getTime();
      startDate = startDate + 86400000;
      endDate = date1.getTime();
      endDate = endDate + 86400000;
      setMaxDate = endDate;
      selected = startDate + 86400000;
      putEnterLoanAmount = date3.getTime();
    } catch (ParseException e) {
      e.printStackTrace();
    }
  }

  /**
   * Parses maxDate and maxPledgeDate into the two IsFirst fields as epoch milliseconds. Both
   * strings are parsed before either field is written, so a bad string leaves both fields
   * unchanged.
   */
  private void convertDateToLongIsFirst(String maxDate, String maxPledgeDate) {
    SimpleDateFormat dates = new SimpleDateFormat("dd/MM/yyyy");
    Date date1;
    Date date2;
    try {
      date1 = dates.parse(maxDate);
      date2 = dates.parse(maxPledgeDate);
      maxDateIsFirst = date1.getTime();
      maxPledgeDateIsFirst = date2.getTime();
    } catch (ParseException e) {
      e.printStackTrace();
    }
  }

  /**
   * Requests the account list through the queryTask field. The command is a pipe-separated list of
   * KEY#value pairs carrying the customer code and token from Preference, plus the fixed ALL, 001,
   * VND and 1 arguments. The worker's callback passes the result to onAccountListLoaded.
   */
  private void getListAccount(Context context) {
    SHBApplication application = SHBApplication.getInstance();

    queryTask = new PromoController.GetSourceAccountWorkerDisbursement(this, "GetSourceAccount.txt", list -> onAccountListLoaded(context, list));
    String soapAction = String.format("CMD#GET_ACCT_BALANCE_LIST_N|CIF_NO#%s|ACCT_NO#%s|TYPE#%s|CCYCD#%s|TOKEN#%s|OVERDRAFT#%s"
        , Preference.getInstance(this).getString(Preference.KEY_CIF_CODE), "ALL", "001", "VND",
        Preference.getInstance(this).getString(Preference.KEY_TOKEN), "1").toString();
    Utils.showLog("Request", "API :" + soapAction);
    queryTask.executeOnExecutor(application.gPool, soapAction);
  }

  /**
   * Static entry point that lets code outside this class deliver an account list to the screen's
   * private handler.
   */
  public static void handleAccountList(MortgageLoanRegistrationThreeActivity screen, Context context, ArrayList<AccountInfo> accounts) {
    screen.onAccountListLoaded(context, accounts);
  }

  /**
   * Fills the debt-collection list, then sets defaults from the first account when the list is
   * non-empty. That account becomes the disbursement account. The debt-collection account is
   * locked to the savings item's payment account when its collateral-used amount is non-zero.
   * Otherwise it is preselected as the first account when that account is eligible, or left for
   * the user to choose with Continue disabled. An empty list changes nothing, so both dialogs stay
   * null.
   */
  private void onAccountListLoaded(Context context, ArrayList<AccountInfo> accounts) {
    // Accounts whose name contains "THAU CHI" or "166" are not offered for debt collection
    for (int i = 0; i < accounts.size(); i++) {
      if (!accounts.get(i).getAccountName().contains("THAU CHI") && !accounts.get(i).getAccountName().contains("166")) {
        listAccountInfoDebtCollection.add(accounts.get(i));
      }
    }
    if (accounts.size() > 0) {
      // The disbursement dialog gets every account, including those filtered out of the
      // debt-collection list.
      disbursementDialog = new DisbursementDialog(context, accounts, accounts.get(0).getAccountNo(), "", "");
      if (!accounts.get(0).getAccountName().contains("THAU CHI") && !accounts.get(0).getAccountName().contains("166")) {
        // With collateral already in use, the debt account is fixed to the savings payment account
        // and its picker, arrow and divider are hidden. No DebtCollectionDialog is created in this
        // case, so openDebtCollectionDialog returns without showing anything.
        if (mSavingDrop.getCollateralUsedAmount().doubleValue() != 0.0) {
          tvDebtCollection.setText(mSavingDrop.getPaymentAccount());
          debtCollection = mSavingDrop.getPaymentAccount();
          tvDebtCollection.setEnabled(false);
          imgDebtCollection.setEnabled(false);
          imgDebtCollection.setVisibility(View.GONE);
          view11.setVisibility(View.GONE);
        } else {
          tvDebtCollection.setText(accounts.get(0).getAccountNo());
          debtCollection = accounts.get(0).getAccountNo();
          debtCollectionDialog = new DebtCollectionDialog(context, listAccountInfoDebtCollection, accounts.get(0).getAccountNo());
        }
        // Continue is enabled only when a debt account number is now shown; an empty payment
        // account leaves it disabled.
        if (!TextUtils.isEmpty(tvDebtCollection.getText().toString())) {
          enableButton();
        } else {
          disableButton();
        }
      } else if (mSavingDrop.getCollateralUsedAmount().doubleValue() != 0.0) {
        tvDebtCollection.setText(mSavingDrop.getPaymentAccount());
        debtCollection = mSavingDrop.getPaymentAccount();
        tvDebtCollection.setEnabled(false);
        imgDebtCollection.setEnabled(false);
        imgDebtCollection.setVisibility(View.GONE);
        view11.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(tvDebtCollection.getText().toString())) {
          enableButton();
        } else {
          disableButton();
        }
      } else {
        // No account is preselected here, and Continue stays disabled until passDataDebtCollection
        // supplies an account.
        debtCollectionDialog = new DebtCollectionDialog(context, listAccountInfoDebtCollection, null);
        disableButton();
      }
      tvDisbursement.setText(accounts.get(0).getAccountNo());
      disbursement = accounts.get(0).getAccountNo();
    }
  }

  private void initData(Activity activity, Context context) {
    // The extras are JSON strings that are turned back into SavingDrop and Branches objects;
    // checkNetwork later writes them out under the same keys for the next screen.
    Bundle data = getIntent().getExtras();
    if (data != null) {
      String dataGson = data.getString("KEY_TIETKIEM_SAVING_DROP");
      String dataGsonBranch = data.getString("KEY_BRANCH");
      branch = data.getString("KEY_BRANCH_STRING");
      mSavingDrop = (SavingDrop) ViewHelpers.fromJson2(dataGson, SavingDrop.class);
      branchesObj = (Branches) ViewHelpers.fromJson2(dataGsonBranch, Branches.class);
    }

    // First loan-details request: it sends no date and uses the savings item's pledge value as the
    // amount, with the fixed "8.5" argument that every request in this class passes. Only this
    // response is stored in loanDetails, so its minimum and desired values stay the validation
    // bounds for the life of the screen.
    loanAmountApiService.callApiLoanDetailsVerTwo(context, mSavingDrop.getAccountNo(), null, mSavingDrop.getPledgeValue(), "8.5", new LoanAmountApiService.GetLoanDetailsListener() {
      @SuppressLint("SetTextI18n")
      @Override
      public void onFinish(ResponseLoanDetails loanDetailsVer) {
          loanDetails = loanDetailsVer.data;
          // Setting the text goes through the watcher from enterLoanAmount once that watcher is
          // attached, which regroups the digits and updates numberEnterAmount and the put-data
          // amount.
          edtEnterLoanAmount.setText(BusinessUtils.formatBalance(loanDetails.getDesiredMoneyValue()));
          tvMaxDate.setText(loanDetails.getDesiredDate());
          // Seeds the picker range, the default selection and putEnterLoanAmount from this
          // response's dates.
          convertDateToLong(loanDetails.getMaxDate(), loanDetails.getCodeDate(), loanDetailsVer.data.getDesiredDate());

          loanDetailsPutData.setInterest(loanDetails.getInterest());
          loanDetailsPutData.setIntRate(loanDetails.getIntRate());
          loanDetailsPutData.setMaxDate(loanDetails.getMaxDate());
          loanDetailsPutData.setCodeDate(loanDetails.getCodeDate());
          loanDetailsPutData.setDesiredDate(loanDetails.getDesiredDate());
          loanDetailsPutData.setNumberOfLoanDate(loanDetailsVer.data.getNumberOfLoanDate());
      }

      @Override
      public void onShowDialogError(ResponseLoanDetails responseError) {
        DialogErrorLoanAmount dialogErrorLoanAmount = new DialogErrorLoanAmount(activity, responseError.statusDetail.respDescEn, responseError.statusDetail.respDescVn, null);
        // Each error path in the class passes its own number to
        // MortgageRegistrationThreeErrorListener: 0 to 2 for transport errors in
        // checkNetworkCallApi, 3 here, 4 for updateCalendar, 5 for updateEnterLoanAmount and 6 for
        // a date pick.
        dialogErrorLoanAmount.setListener(new MortgageRegistrationThreeErrorListener(MortgageLoanRegistrationThreeActivity.this, 3));
        dialogErrorLoanAmount.show();
      }

      @Override
      public void onError(VolleyError error) {
        checkNetworkCallApi(error);
      }
    });

    // passDataDebtCollection checks loanDetails for null before validating, so a debt account can
    // be chosen before this screen's bounds exist.
    getListAccount(this);
    // Registers the Done-key handler on the amount field.
    checkErrorEnterAmount(this, this);
  }

  private void initEvent(Context context) {
    // Routes every clickable view to onClick, then attaches the amount watcher and the focus and
    // clear-icon handlers.
    imgDebtCollection.setOnClickListener(this);
    imgDisbursement.setOnClickListener(this);
    tvDebtCollection.setOnClickListener(this);
    tvMaxDate.setOnClickListener(this);
    tvDisbursement.setOnClickListener(this);
    backIcon.setOnClickListener(this);
    btnContinueLoanMortgage.setOnClickListener(this);
    edtEnterLoanAmount.setOnClickListener(this);

    enterLoanAmount();

    // Gaining focus switches the field to the editing color and marks it as touched, the same as a
    // direct click.
    edtEnterLoanAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          edtEnterLoanAmount.setCursorVisible(true);
          edtEnterLoanAmount.setTextColor(ContextCompat.getColor(context, R.color.shb_dark_gray_02));
          checkChangeColor = true;
        }
      }
    });

    edtEnterLoanAmountTextInput.setEndIconTintList(ContextCompat.getColorStateList(this, R.color.shb_dark_gray_07));
    // Clearing the amount disables Continue at once. The empty text is reported by
    // validateErrorEnterAmount the next time the keyboard closes or Done is pressed.
    edtEnterLoanAmountTextInput.setEndIconOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        disableButton();
        edtEnterLoanAmount.getText().clear();
        edtEnterLoanAmount.setTextColor(ContextCompat.getColor(context, R.color.shb_dark_gray_02));
        checkChangeColor = true;
      }
    });
  }

  private void initView() {
    // Binds views and creates the objects that later steps rely on. Continue starts disabled and
    // becomes enabled only through the validation and account paths.
    edtEnterLoanAmountTextInput = findViewById(R.id.edtEnterLoanAmountTextInput);
    view11 = findViewById(R.id.view11);
    imgDisbursement = findViewById(R.id.imgDisbursement);
    imgDebtCollection = findViewById(R.id.imgDebtCollection);
    imgWaring = findViewById(R.id.imgWaring);
    tvVND = findViewById(R.id.tvVND);
    viewLayoutEnterLoanAmount = findViewById(R.id.viewLayoutEnterLoanAmount);
    tvDebtCollection = findViewById(R.id.tvDebtCollection);
    tvErrorEnterLoanAmount = findViewById(R.id.tvErrorEnterLoanAmount);
    btnContinueLoanMortgage = findViewById(R.id.btnContinueLoanMortgage);
    tvMaxDate = findViewById(R.id.tvMaxDate);
    edtEnterLoanAmount = findViewById(R.id.edtEnterLoanAmount);
    tvDisbursement = findViewById(R.id.tvDisbursement);

    loanAmountApiService = new LoanAmountApiService(this);
    listAccountInfoDebtCollection = new ArrayList<>();
    loanDetailsPutData = new LoanDetails();
    bundle = new Bundle();

    setKeyboardVisibilityListener(this);
    disableButton();
  }

  //region Validate calendar and enter amount
  public void checkErrorEnterAmount(Activity activity, Context context) {
    // Delegates to onEditorAction, which consumes only the Done action.
    edtEnterLoanAmount.setOnEditorActionListener((v, actionId, event) -> onEditorAction(activity, context, v, actionId, event));
  }

  @Override
  public void onShowAndHideKeyBoard(boolean close) {
    // The argument is the keyboard-shown flag from the layout listener, so this body runs when the
    // keyboard has just been hidden. It validates the amount and, if the amount is valid, asks the
    // server for the matching date and interest.
    if (!close) {
      validateErrorEnterAmount();
      if (checkCalculateInterest) {
        updateEnterLoanAmount(this, this);
      }
      // String.matches with "--" is a whole-string regex match, so this catches only the exact
      // placeholder text.
      if (tvDebtCollection.getText().toString().matches("--")) {
        disableButton();
      }
    }
  }

  private boolean onEditorAction(Activity activity, Context context, TextView v, int actionId, KeyEvent event) {
    // Runs the same steps as a keyboard close, triggered by the Done key. Returning true consumes
    // Done, and returning false leaves other actions to the default handling.
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      validateErrorEnterAmount();
      if (checkCalculateInterest) {
        updateEnterLoanAmount(activity, context);
      }
      if (tvDebtCollection.getText().toString().matches("--")) {
        disableButton();
      }
      return true;
    }
    return false;
  }

  public static boolean onEditorAction(MortgageLoanRegistrationThreeActivity screen, Activity activity, Context context, TextView v, int actionId, KeyEvent event) {
    // Static bridge to the private handler for callers outside this class.
    return screen.onEditorAction(activity, context, v, actionId, event);
  }

  @SuppressLint("SetTextI18n")
  public void validateErrorEnterAmount() {
    // Hides the keyboard, then checks the amount in this order: empty text, numberEnterAmount
    // below loanDetails' minimum, then numberEnterAmount above its desired value. Each failure
    // shows a message, clears checkCalculateInterest and disables Continue. For example, with a
    // minimum of 1,000,000 and a desired value of 50,000,000, an amount of 500,000 shows the
    // less-than message and 60,000,000 shows the more-than message. For a non-empty field,
    // loanDetails must already be set.
    hideKeyboard(this);
    edtEnterLoanAmount.setCursorVisible(false);
    // Empty text only shows the message; the red coloring used by the other two failures is not
    // applied here.
    if (edtEnterLoanAmount.getText().toString().isEmpty()) {
      imgWaring.setVisibility(View.VISIBLE);
      tvErrorEnterLoanAmount.setVisibility(View.VISIBLE);
      tvErrorEnterLoanAmount.setText(getString(R.string.loan_amount_cannot_be_empty));
      checkCalculateInterest = false;
      disableButton();
    } else if (numberEnterAmount < loanDetails.getMinimumValue()) {
      viewLayoutEnterLoanAmount.setBackgroundResource(R.color.shb_warning_red);
      edtEnterLoanAmount.setTextColor(ContextCompat.getColor(this, R.color.shb_warning_red));
      tvVND.setTextColor(ContextCompat.getColor(this, R.color.shb_warning_red));
      edtEnterLoanAmountTextInput.setEndIconTintList(ContextCompat.getColorStateList(this, R.color.shb_warning_red));
      imgWaring.setVisibility(View.VISIBLE);
      tvErrorEnterLoanAmount.setVisibility(View.VISIBLE);
      tvErrorEnterLoanAmount.setText(getString(R.string.the_amount_cannot_be_less_than) + " " + BusinessUtils.formatBalance(loanDetails.getMinimumValue(), getString(R.string.currency_type)));
      checkCalculateInterest = false;
      disableButton();
    } else if (numberEnterAmount > loanDetails.getDesiredMoneyValue()) {
      imgWaring.setVisibility(View.VISIBLE);
      tvErrorEnterLoanAmount.setVisibility(View.VISIBLE);
      edtEnterLoanAmount.setTextColor(ContextCompat.getColor(this, R.color.shb_warning_red));
      tvVND.setTextColor(ContextCompat.getColor(this, R.color.shb_warning_red));
      viewLayoutEnterLoanAmount.setBackgroundResource(R.color.shb_warning_red);
      edtEnterLoanAmountTextInput.setEndIconTintList(ContextCompat.getColorStateList(this, R.color.shb_warning_red));
      tvErrorEnterLoanAmount.setText(getString(R.string.loan_amount_cannot_be_more_than) + " " + BusinessUtils.formatBalance(loanDetails.getDesiredMoneyValue(), getString(R.string.currency_type)));
      checkCalculateInterest = false;
      disableButton();
    } else {
      // Valid amount: normal colors are restored and the warning is hidden, while Continue still
      // depends on whether a debt account is shown.
      checkCalculateInterest = true;
      if (tvDebtCollection.getText().toString().matches("--")) {
        disableButton();
      } else {
        enableButton();
      }
      edtEnterLoanAmountTextInput.setEndIconTintList(ContextCompat.getColorStateList(this, R.color.shb_dark_gray_07));
      // Uses the same color as the click and focus handlers once the user has touched the field,
      // and a different gray for an untouched prefilled value.
      if (checkChangeColor) {
        edtEnterLoanAmount.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_02));
      } else {
        edtEnterLoanAmount.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_06));
      }
      viewLayoutEnterLoanAmount.setBackgroundResource(R.color.shb_dark_gray_04);
      tvVND.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_02));
      tvErrorEnterLoanAmount.setVisibility(View.GONE);
      imgWaring.setVisibility(View.GONE);
    }
  }

  private void openCalendar(Activity activity, Context context) {
    // Builds a date picker limited to days at or after startDate and before endDate, with selected
    // preselected, so updateCalendar must have refreshed those fields first. On OK, the picked
    // epoch-millisecond value is formatted as dd/MM/yyyy and sent with the current amount.
    tvMaxDate.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_02));
    MaterialDatePicker.Builder<Long> materialDateBuilder = MaterialDatePicker.Builder.datePicker();
    CalendarConstraints.Builder constraintsBuilderRange = new CalendarConstraints.Builder();

    CalendarConstraints.DateValidator dateValidatorMin = DateValidatorPointForward.from(startDate);
    CalendarConstraints.DateValidator dateValidatorMax = DateValidatorPointBackward.before(endDate);

    ArrayList<CalendarConstraints.DateValidator> listValidators = new ArrayList<>();
    listValidators.add(dateValidatorMin);
    listValidators.add(dateValidatorMax);

    // allOf accepts a day only when both validators accept it, which gives an inclusive start and
    // an exclusive end.
    CalendarConstraints.DateValidator validators = CompositeDateValidator.allOf(listValidators);
    constraintsBuilderRange.setValidator(validators);

    materialDateBuilder.setSelection(selected);
    materialDateBuilder.setCalendarConstraints(constraintsBuilderRange.build());
    materialDateBuilder.setTitleText(R.string.loan_till_date);
    materialDateBuilder.setTheme(R.style.ThemeOverlay_App_DatePicker);

    final MaterialDatePicker materialDatePicker = materialDateBuilder.build();
    materialDatePicker.show(getSupportFragmentManager(), materialDatePicker.toString());
    materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener() {
      @Override
      public void onPositiveButtonClick(Object selection) {
        // selection is the picker's Long value; it is parsed back from its string form each time
        // it is needed.
        loanAmountApiService.callApiLoanDetailsVerTwo(context, mSavingDrop.getAccountNo(), convertLongToDate(Long.parseLong(selection.toString())), numberEnterAmount, "8.5", new LoanAmountApiService.GetLoanDetailsListener() {
          @SuppressLint("SetTextI18n")
          @Override
          public void onFinish(ResponseLoanDetails loanDetailVer) {
              // The amount field takes the server's desired value for the picked date, which runs
              // the watcher again.
              edtEnterLoanAmount.setText(BusinessUtils.formatBalance(loanDetailVer.data.getDesiredMoneyValue()));
              tvMaxDate.setText(convertLongToDate(Long.parseLong(selection.toString())));

              // Remembering the pick makes the next opening preselect it and makes updateCalendar
              // send it as the date.
              selected = Long.parseLong(selection.toString());
              putEnterLoanAmount = Long.parseLong(selection.toString());

              // Unlike the other responses, a pick stores the chosen day as maxDate in the
              // put-data object.
              loanDetailsPutData.setMaxDate(convertLongToDate(Long.parseLong(selection.toString())));
              loanDetailsPutData.setInterest(loanDetailVer.data.getInterest());
              loanDetailsPutData.setIntRate(loanDetailVer.data.getIntRate());
              loanDetailsPutData.setNumberOfLoanDate(loanDetailVer.data.getNumberOfLoanDate());
              loanDetailsPutData.setDesiredDate(loanDetailVer.data.getDesiredDate());
          }

          @Override
          public void onShowDialogError(ResponseLoanDetails error) {
            DialogErrorLoanAmount dialogErrorLoanAmount = new DialogErrorLoanAmount(activity, error.statusDetail.respDescEn, error.statusDetail.respDescVn, null);
            dialogErrorLoanAmount.setListener(new MortgageRegistrationThreeErrorListener(MortgageLoanRegistrationThreeActivity.this, 6));
            dialogErrorLoanAmount.show();
          }

          @Override
          public void onError(VolleyError error) {
            checkNetworkCallApi(error);
          }
        });
      }
    });
  }
  //endregion

  @SuppressLint("NonConstantResourceId")
  @Override
  public void onClick(View view) {
    // Dispatches clicks by view id. The date label validates the amount first and refreshes and
    // opens the calendar only for a valid amount, and Continue goes through checkNetwork.
    switch (view.getId()) {
      // The back case ends the activity; onBackClick itself does nothing.
      case R.id.imgActionBarBack:
        finish();
        break;
      case R.id.imgDebtCollection:
      case R.id.tvDebtCollection:
        tvDebtCollection.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_02));
        openDebtCollectionDialog();
        break;
      case R.id.imgDisbursement:
      case R.id.tvDisbursement:
        tvDisbursement.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_02));
        openDisbursementDialog();
        break;
      case R.id.tvMaxDate:
        validateErrorEnterAmount();
        if (checkCalculateInterest) {
          updateCalendar(this, this);
        }
        break;
      case R.id.edtEnterLoanAmount:
        // Clicking the field marks it as touched, matching the focus handler.
        edtEnterLoanAmount.setCursorVisible(true);
        edtEnterLoanAmount.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_02));
        checkChangeColor = true;
        break;
      case R.id.btnContinueLoanMortgage:
        checkNetwork();
        break;
    }
  }

  public void checkNetwork() {
    // Only with a network connection does it pack the put-data object, both chosen accounts and
    // the pass-through savings and branch values into the shared bundle and start the next
    // activity; otherwise a no-connection message is shown. The bundle field is reused, so each
    // press overwrites the same keys.
    if (UiUtils.isNetworkAvailable(this)) {
      bundle.putString("KEY_LOAN_DETAILS", new Gson().toJson(loanDetailsPutData));
      bundle.putString("KEY_DEBT_COLLECTION", debtCollection);
      bundle.putString("KEY_DISBURSEMENT", disbursement);
      bundle.putString("KEY_TIETKIEM_SAVING_DROP", new Gson().toJson(mSavingDrop));
      bundle.putString("KEY_BRANCH", new Gson().toJson(branchesObj));
      bundle.putString("KEY_BRANCH_STRING", branch);
      ActivityUtils.nextActivity(this, MortgageLoanRegistrationFourActivity.class, bundle);
    } else {
      new DialogMessageLoanAmount(this, getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect), null).show();
    }
  }

  public void checkNetworkCallApi(VolleyError error) {
    // Maps a request failure to a dialog. No connection gives the plain warning. A response whose
    // status code, written in decimal, contains the digit 5 (for example 503) gives the "500"
    // dialog. Any other status gives the default dialog, and no response at all gives the
    // "TIMEOUT" dialog.
    if (UiUtils.isNetworkAvailable(this)) {
      if (error.networkResponse != null) {
        if (String.valueOf(error.networkResponse.statusCode).contains("5")) {
          DialogErrorLoanAmount callApiError = new DialogErrorLoanAmount(this, "500");
          callApiError.setListener(new MortgageRegistrationThreeErrorListener(MortgageLoanRegistrationThreeActivity.this, 0));
          callApiError.show();
        } else {
          DialogErrorLoanAmount callApiError = new DialogErrorLoanAmount(this);
          callApiError.setListener(new MortgageRegistrationThreeErrorListener(MortgageLoanRegistrationThreeActivity.this, 1));
          callApiError.show();
        }
      } else {
        DialogErrorLoanAmount callApiError = new DialogErrorLoanAmount(this, "TIMEOUT");
        callApiError.setListener(new MortgageRegistrationThreeErrorListener(MortgageLoanRegistrationThreeActivity.this, 2));
        callApiError.show();
      }
    } else {
      new DialogMessageLoanAmount(this, getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect), null).show();
    }
  }

  public void disableButton() {
    // Disabling swaps the background to a flat gray; enableButton puts back the rounded orange
    // drawable.
    btnContinueLoanMortgage.setEnabled(false);
    btnContinueLoanMortgage.setBackgroundColor(ContextCompat.getColor(this, R.color.shb_dark_gray_09));
  }

  public void enableButton() {
    btnContinueLoanMortgage.setBackgroundResource(R.drawable.bg_button_orange_rounded);
    btnContinueLoanMortgage.setEnabled(true);
  }

  //region Debt collection
  public void openDebtCollectionDialog() {
    // The dialog is null when the debt account is locked to the payment account or the account
    // list has not produced one, and in that case the click does nothing.
    if (debtCollectionDialog == null) {
      return;
    }
    debtCollectionDialog.setData(this);
    debtCollectionDialog.show();
    // The width is set after show(), to 90% of the screen width; for example, 972 pixels on a
    // 1080-pixel-wide display.
    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    layoutParams.copyFrom(debtCollectionDialog.getWindow().getAttributes());
    int dialogWidth = (int) (this.getResources().getDisplayMetrics().widthPixels * 0.90);
    layoutParams.width = dialogWidth;
    debtCollectionDialog.getWindow().setAttributes(layoutParams);
  }

  @Override
  public void passDataDebtCollection(AccountInfo debtCollectionAccount) {
    // A chosen account replaces the shown number and is checked again against the amount when loan
    // details exist. Before the first response there are no bounds, so Continue is simply enabled.
    // A null choice disables Continue only if the placeholder is still shown.
    if (debtCollectionAccount != null) {
      tvDebtCollection.setText(debtCollectionAccount.getAccountNo());
      debtCollection = debtCollectionAccount.getAccountNo();
      if (loanDetails != null) {
        validateErrorEnterAmount();
      } else {
        enableButton();
      }
    } else {
      if (tvDebtCollection.getText().toString().matches("--")) {
        disableButton();
      }
    }
  }
  //endregion

  //region Disbursement
  public void openDisbursementDialog() {
    // When the account list has not yet produced a dialog, a click requests the list again instead
    // of showing anything. The dialog width follows the same 90% rule as the debt dialog.
    if (disbursementDialog != null) {
      disbursementDialog.setData(this);
      disbursementDialog.show();
      WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
      layoutParams.copyFrom(disbursementDialog.getWindow().getAttributes());
      int dialogWidth = (int) (this.getResources().getDisplayMetrics().widthPixels * 0.90);
      layoutParams.width = dialogWidth;
      disbursementDialog.getWindow().setAttributes(layoutParams);
    } else {
      getListAccount(this);
    }
  }

  @Override
  public void passDataDisbursement(AccountInfo disbursementAccount) {
    // Disbursement has no validation step, so the choice only updates the label and the value sent
    // forward.
    tvDisbursement.setText(disbursementAccount.getAccountNo());
    disbursement = disbursementAccount.getAccountNo();
  }
  //endregion

  /**
   * Enter the loan amount
   */
  public void enterLoanAmount() {
    // The watcher removes itself while it rewrites the text, because setText would otherwise call
    // afterTextChanged again. It is re-added on both the normal path and the exception path.
    edtEnterLoanAmount.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        try {
          edtEnterLoanAmount.removeTextChangedListener(this);
          String value = edtEnterLoanAmount.getText().toString();

          if (value != null && !value.equals("")) {
            // A leading "." becomes "0.", and a leading "0" not followed by "." clears the field,
            // so whole amounts cannot start with zero.
            if (value.startsWith(".")) {
              edtEnterLoanAmount.setText("0.");
            }
            if (value.startsWith("0") && !value.startsWith("0.")) {
              edtEnterLoanAmount.setText("");
            }

            // Commas are stripped and the digits regrouped from scratch; for example, typing
            // 1234567 displays 1,234,567. The cursor then moves to the end.
            String str = edtEnterLoanAmount.getText().toString().replaceAll(",", "");
            edtEnterLoanAmount.setText(getDecimalFormat(str));
            edtEnterLoanAmount.setSelection(edtEnterLoanAmount.getText().toString().length());

            // s is the Editable passed in before these rewrites. When it is non-empty,
            // numberEnterAmount and the put-data amount are updated, and any amount under
            // 1,000,000 disables Continue without waiting for validation. A string that
            // Double.parseDouble cannot read ends in the catch block and leaves the number
            // unchanged.
            if (s != null && s.length() > 0) {
              numberEnterAmount = Double.parseDouble(str);
              if (numberEnterAmount < 1000000) {
                disableButton();
              }
              loanDetailsPutData.setDesiredMoneyValue(Double.parseDouble(str));
            }
          }
          edtEnterLoanAmount.addTextChangedListener(this);
        } catch (Exception ex) {
          ex.printStackTrace();
          edtEnterLoanAmount.addTextChangedListener(this);
        }
      }
    });
  }

  /**
   * Formats epoch milliseconds as dd/MM/yyyy in the device time zone, the reverse of the parsing
   * in convertDateToLong.
   */
  private String convertLongToDate(Long dates) {
    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
    return formatter.format(new Date(dates));
  }

  public static void hideKeyboard(Activity activity) {
    // Uses the focused view's window token, or a new unattached View when nothing has focus; any
    // exception is ignored.
    try {
      InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      View view = activity.getCurrentFocus();
      if (view == null) {
        view = new View(activity);
      }
      inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    } catch (Exception e) {
    }
  }

  private void setKeyboardVisibilityListener(final OnKeyboardVisibilityListener onKeyboardVisibilityListener) {
    // Watches layout passes of the content root and treats the keyboard as shown when the root
    // view is taller than the visible frame by at least 148 dp (100 plus 48), for example 444
    // pixels at a density of 3. alreadyOpen suppresses repeats, so the listener hears only changes
    // of state.
    final View parentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    parentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      private final int defaultKeyboardHeightDP = 100;
      private final int EstimatedKeyboardDP = defaultKeyboardHeightDP + 48;

      private final Rect rect = new Rect();
      private boolean alreadyOpen;

      @Override
      public void onGlobalLayout() {
        int estimatedKeyboardHeight = (int) TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP, parentView.getResources()
                .getDisplayMetrics());
        parentView.getWindowVisibleDisplayFrame(rect);
        int heightDiff = parentView.getRootView()
            .getHeight() - (rect.bottom - rect.top);
        boolean isShown = heightDiff >= estimatedKeyboardHeight;
        if (isShown == alreadyOpen) {
          return;
        }
        alreadyOpen = isShown;
        onKeyboardVisibilityListener.onShowAndHideKeyBoard(isShown);
      }
    });
  }

  private void updateCalendar(Activity activity, Context context) {
    // Refreshes loan details for the current amount and the last stored date. It rebuilds the
    // picker range from the response and opens the calendar only after a successful response, so
    // the calendar bounds match that amount.
    loanAmountApiService.callApiLoanDetailsVerTwo(context, mSavingDrop.getAccountNo(), convertLongToDate(Long.parseLong(putEnterLoanAmount.toString())), numberEnterAmount, "8.5", new LoanAmountApiService.GetLoanDetailsListener() {
      @SuppressLint("SetTextI18n")
      @Override
      public void onFinish(ResponseLoanDetails loanDetailsVer) {
        convertDateToLong(loanDetailsVer.data.getMaxDate(), loanDetailsVer.data.getCodeDate(), loanDetailsVer.data.getDesiredDate());
        loanDetailsPutData.setDesiredDate(loanDetailsVer.data.getDesiredDate());
        loanDetailsPutData.setIntRate(loanDetailsVer.data.getIntRate());
        loanDetailsPutData.setInterest(loanDetailsVer.data.getInterest());
        loanDetailsPutData.setNumberOfLoanDate(loanDetailsVer.data.getNumberOfLoanDate());
        openCalendar(activity, context);
      }

      @Override
      public void onShowDialogError(ResponseLoanDetails error) {
        DialogErrorLoanAmount dialogErrorLoanAmount = new DialogErrorLoanAmount(activity, error.statusDetail.respDescEn, error.statusDetail.respDescVn, null);
        dialogErrorLoanAmount.setListener(new MortgageRegistrationThreeErrorListener(MortgageLoanRegistrationThreeActivity.this, 4));
        dialogErrorLoanAmount.show();
      }

      @Override
      public void onError(VolleyError error) {
        checkNetworkCallApi(error);
      }
    });
  }

  private void updateEnterLoanAmount(Activity activity, Context context) {
    // Called for a valid amount when the keyboard closes or Done is pressed. It sends an empty
    // date, then shows the returned desired date and resets the picker range and selection from
    // the response. The amount field is not rewritten here.
    loanAmountApiService.callApiLoanDetailsVerTwo(context, mSavingDrop.getAccountNo(), "", numberEnterAmount, "8.5", new LoanAmountApiService.GetLoanDetailsListener() {
      @SuppressLint("SetTextI18n")
      @Override
      public void onFinish(ResponseLoanDetails loanDetailsVer) {
        loanDetailsPutData.setDesiredDate(loanDetailsVer.data.getDesiredDate());
        loanDetailsPutData.setIntRate(loanDetailsVer.data.getIntRate());
        loanDetailsPutData.setInterest(loanDetailsVer.data.getInterest());
        loanDetailsPutData.setNumberOfLoanDate(loanDetailsVer.data.getNumberOfLoanDate());
        convertDateToLong(loanDetailsVer.data.getMaxDate(), loanDetailsVer.data.getCodeDate(), loanDetailsVer.data.getDesiredDate());
        tvMaxDate.setText(loanDetailsVer.data.getDesiredDate());
      }

      @Override
      public void onShowDialogError(ResponseLoanDetails error) {
        DialogErrorLoanAmount dialogErrorLoanAmount = new DialogErrorLoanAmount(activity, error.statusDetail.respDescEn, error.statusDetail.respDescVn, null);
        dialogErrorLoanAmount.setListener(new MortgageRegistrationThreeErrorListener(MortgageLoanRegistrationThreeActivity.this, 5));
        dialogErrorLoanAmount.show();
      }

      @Override
      public void onError(VolleyError error) {
        checkNetworkCallApi(error);
      }
    });
  }

  public static String getDecimalFormat(String value) {
    // Inserts a comma every three digits of the integer part and appends the fractional part again
    // after a dot. Tracing 1234567.89: the tokenizer splits it into 1234567 and 89, the loop walks
    // right to left to give 1,234,567, and the result is 1,234,567.89. The value must be
    // non-empty, because its last character is read first.
    StringTokenizer lst = new StringTokenizer(value, ".");
    String str1 = value;
    String str2 = "";
    // With only one token, as for 1234., where the tokenizer drops the trailing dot, str1 stays
    // the whole input including the dot, which yields 1,234.
    if (lst.countTokens() > 1) {
      str1 = lst.nextToken();
      str2 = lst.nextToken();
    }
    String str3 = "";
    int i = str1.length() - 1;
    // Keep a trailing decimal point while the user is still typing
    if (str1.charAt(str1.length() - 1) == '.') {
      i--;
      str3 = ".";
    }
    // j counts digits since the last comma; a comma is prepended just before the fourth digit of
    // each group is added.
    for (int j = 0; i >= 0; ) {
      if ((j == 3)) {
        str3 = EncodingHelpers.concatStrings(",", str3);
        j = 0;
      }
      str3 = str1.charAt(i) + str3;
      j++;
      i--;
    }
    if (str2.length() > 0) {
      str3 = ViewHelpers.concatThreeStrings(str3, ".", str2);
    }
    return str3;
  }

  // region ActionBar モード
  @Override
  public ActionBarMode getMode() {
    // The action bar uses LEFT mode. setMode, onBackClick and onNextClick are empty, and back is
    // handled by the imgActionBarBack case in onClick.
    return ActionBarMode.LEFT;
  }

  @Override
  public void setMode(ActionBarMode actionBarMode) {

  }

  @Override
  public String getTitleForActionBar() {
    return getString(R.string.sign_up_for_a_mortgage_loan);
  }

  @Override
  public void onBackClick() {
  }

  @Override
  public void onNextClick() {
  }
  //endregion
}
