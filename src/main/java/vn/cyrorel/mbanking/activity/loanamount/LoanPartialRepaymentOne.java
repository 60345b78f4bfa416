/*
 * Lets the user choose between repaying part of a loan and settling it in full, checks the typed
 * amount, and passes the choice to the next repayment screen. The loan and savings records arrive
 * as JSON extras and are parsed in initData. When continue is pressed they are sent on again as
 * JSON, with the mode name and the amount. A text watcher keeps the amount field grouped with
 * commas and mirrors its numeric value into numberEditext; validation runs when the keyboard
 * closes or Done is pressed. settlementName and checkRadioButton hold the current mode, and the
 * continue button is enabled only by the settlement paths or a valid partial amount.
 */
package vn.cyrorel.mbanking.activity.loanamount;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.telviren.idg.sdk.EncodingHelpers;
import com.telviren.idg.sdk.ViewHelpers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.model.LoanAmount;
import vn.cyrorel.mbanking.model.SavingDrop;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;

public class LoanPartialRepaymentOne extends BaseActivity implements OnKeyboardVisibilityListener{

    /**
     * Mode value for paying off the whole loan; it is sent on as KEY_PUSH_SETTLEMENTNAME and
     * checked by validateEnterMoney.
     */
    private static final String TAT_TOAN = "TATTOAN";
    /**
     * Mode value for a partial repayment of a typed amount; initView sets it as the starting mode.
     */
    private static final String TRA_NO = "TRANO";
    private TextInputLayout edtEnterLoanAmountTextInput;
    private EditText edtNumberMoney;
    private View viewEditTextEnter;
    private TextView tvTotalAmount;
    private TextView tvContinueLoanMortgage;
    private LinearLayout btnContinueLoanMortgage;
    private ImageView imgRbSettlement;
    private LinearLayout layoutSettlement;
    private SavingDrop savingDrop;
    private LoanAmount loanAmount;
    /**
     * Millisecond instants of the maturity date and core date, filled by convertDateToLong and
     * compared in initData.
     */
    private Long maturityDateLong;
    private Long present;
    private TextView tvWaring;
    private ConstraintLayout rlWaring;
    /**
     * Numeric value of the amount field without commas; it is zero while the field is empty.
     */
    private Double numberEditext;
    /**
     * Whether the full-settlement option is selected; each tap on the settlement row flips it.
     */
    private Boolean checkRadioButton = false;
    private String settlementName;
    /**
     * Revised interest plus outstanding principal, shown as the amount due when settling in full.
     */
    private Double totalPayment;


    /**
     * initView must run first because initData and initEvent both use the view fields it fills.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_partial_repayment_one);
        initView();
        initData();
        initEvent();
    }
    private void initData() {
        // Both records arrive as JSON strings under the same keys that onContinueClick uses to
        // pass them on.
        String objectLoanAmount = getIntent().getExtras().getString("KEY_PUSH_OBJECT_LOAN_AMOUNT");
        String objectSaving =getIntent().getExtras().getString("KEY_PUSH_OBJECT_SAVING_DROP");
        loanAmount = (LoanAmount) ViewHelpers.fromJson(objectLoanAmount,LoanAmount.class);
        savingDrop = (SavingDrop) ViewHelpers.fromJson(objectSaving,SavingDrop.class);
        // Example: a revised interest of 150,000 plus a principal of 10,000,000 gives a settlement
        // total of 10,150,000.
        totalPayment = loanAmount.getRevisedInterest() + loanAmount.getPrinOS();
        convertDateToLong(loanAmount.getCoreDate(),loanAmount.getMaturityDate());
        // On the maturity day only full settlement is offered. The settlement row and input
        // underline are hidden, the field is disabled, the total is shown and continue is enabled
        // at once.
        if(present.equals(maturityDateLong)){
            layoutSettlement.setVisibility(View.GONE);
            edtEnterLoanAmountTextInput.setEnabled(false);
            viewEditTextEnter.setVisibility(View.GONE);
            tvTotalAmount.setVisibility(View.VISIBLE);
            tvTotalAmount.setText(BusinessUtils.formatBalance(totalPayment,getString(R.string.currency_type)));
            settlementName = TAT_TOAN;
            enableButton();
        }
    }
    private void convertDateToLong(String coreDate,String maturityDate) {
        // Both dates are parsed as day/month/year in the same time zone, so equal calendar days
        // give equal millisecond values.
        @SuppressLint("SimpleDateFormat") DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date coreDateLong;
        Date maturityDateLongs;
        try {
            coreDateLong = sdf.parse(coreDate);
            maturityDateLongs = sdf.parse(maturityDate);
            present = coreDateLong.getTime();
            maturityDateLong = maturityDateLongs.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
    private void initEvent() {
        enterLoanAmount();
        // on continue click
        btnContinueLoanMortgage.setOnClickListener(this::onContinueClick);
        // on settlement click
        layoutSettlement.setOnClickListener(this::onSettlementClick);
        // on clear input text click
        edtEnterLoanAmountTextInput.setEndIconOnClickListener(this::onClearInputClick);

        // Giving the field focus switches to partial repayment mode, so the typed amount is
        // checked against the limits.
        edtNumberMoney.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                settlementName = TRA_NO;
            }
        });
        // Done hides the cursor and validates before closing the keyboard; returning true consumes
        // the action.
        edtNumberMoney.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_DONE){
                edtNumberMoney.setCursorVisible(false);
                validateEnterMoney();
                hideKeyboard(this);
                return true;
            }
            return false;
        });
    }
    private void initView() {
        edtNumberMoney = findViewById(R.id.edtNumberMoney);
        viewEditTextEnter = findViewById(R.id.viewEditTextEnter);
        tvTotalAmount = findViewById(R.id.tvTotalAmount);
        tvContinueLoanMortgage = findViewById(R.id.tvContinueLoanMortgage);
        btnContinueLoanMortgage = findViewById(R.id.btnContinueLoanMortgage);
        edtEnterLoanAmountTextInput = findViewById(R.id.edtEnterLoanAmountTextInput);
        imgRbSettlement = findViewById(R.id.imgRbSettlement);
        layoutSettlement = findViewById(R.id.layoutSettlement);
        tvWaring = findViewById(R.id.tvWaring);
        rlWaring = findViewById(R.id.rlWaring);
        // Partial repayment is the starting mode, with an amount of zero and continue disabled
        // until a valid amount or settlement is chosen.
        settlementName = TRA_NO;
        numberEditext = 0.0;
        setKeyboardVisibilityListener(this);
        disableButton();
    }
    private void onContinueClick(View view){
        // The next screen receives both records again as JSON, plus the mode name and the numeric
        // amount. In settlement mode the field has been cleared, so the amount sent is zero.
        Bundle bundle = new Bundle();
        bundle.putString("KEY_PUSH_OBJECT_LOAN_AMOUNT",new Gson().toJson(loanAmount));
        bundle.putString("KEY_PUSH_OBJECT_SAVING_DROP",new Gson().toJson(savingDrop));
        bundle.putString("KEY_PUSH_SETTLEMENTNAME",settlementName);
        bundle.putDouble("KEY_PUSH_MONEY_PAY",numberEditext);
        ActivityUtils.nextActivity(this,
                LoanPartialRepayment.class,
                bundle
        );
    }
    private void onSettlementClick(View view) {
        hideKeyboard(this);
        setClickSettlementName();
    }
    /**
     * Restores the neutral colours, empties the field and hides the warning; clearing fires the
     * watcher, which sets the amount back to zero.
     */
    private void onClearInputClick(View view) {
        edtEnterLoanAmountTextInput.setEndIconTintList(ContextCompat.getColorStateList(this,R.color.shb_dark_gray_07));
        viewEditTextEnter.setBackgroundColor(ContextCompat.getColor(this,R.color.shb_dark_gray_06));
        edtNumberMoney.setTextColor(ContextCompat.getColor(this,R.color.shb_dark_gray_02));
        edtNumberMoney.getText().clear();
        rlWaring.setVisibility(View.GONE);
        disableButton();
    }

    /**
     * Hides the soft keyboard using the focused view's window token, or a new unattached view when
     * nothing has focus; any exception is swallowed.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            View f = activity.getCurrentFocus();
            if (null == f) f = new View(activity);
            imm.hideSoftInputFromWindow(f.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }


    /**
     * Greys the continue label and disables the button; enableButton is its counterpart and uses
     * white text.
     */
    public void disableButton() {
        tvContinueLoanMortgage.setTextColor(ContextCompat.getColor(this,R.color.shb_dark_gray_04));
        btnContinueLoanMortgage.setEnabled(false);
    }

    public void enableButton() {
        btnContinueLoanMortgage.setEnabled(true);
        tvContinueLoanMortgage.setTextColor(ContextCompat.getColor(this,R.color.shb_white));
    }

    /**
     * The layout listener calls this only when keyboard visibility changes; closing the keyboard
     * runs the same validation as the Done action.
     */
    @Override
    public void onShowAndHideKeyBoard(boolean isShowKeyboard) {
        if (!isShowKeyboard) {
            edtNumberMoney.setCursorVisible(false);
            validateEnterMoney();
        } else {
            edtNumberMoney.setCursorVisible(true);
        }
    }


    /**
     * Toggles the full-settlement option. Selecting it disables and clears the field, shows the
     * total and enables continue. Deselecting it reopens the field in partial mode with continue
     * disabled until validation passes. Both paths then restore the neutral colours.
     */
    public void setClickSettlementName() {
        checkRadioButton = !checkRadioButton;
        if (checkRadioButton) {
            rlWaring.setVisibility(View.GONE);
            settlementName = TAT_TOAN;
            edtEnterLoanAmountTextInput.setEnabled(false);
            tvTotalAmount.setVisibility(View.VISIBLE);
            edtNumberMoney.getText().clear();
            tvTotalAmount.setText(BusinessUtils.formatBalance(totalPayment,getString(R.string.currency_type)));
            imgRbSettlement.setImageResource(R.drawable.ic_radio_button_loan_amount_select);
            enableButton();
        } else {
            rlWaring.setVisibility(View.GONE);
            edtEnterLoanAmountTextInput.setEnabled(true);
            tvTotalAmount.setVisibility(View.GONE);
            settlementName = TRA_NO;
            edtNumberMoney.getText().clear();
            imgRbSettlement.setImageResource(R.drawable.ic_radio_button_loan_amount_no_select);
            disableButton();
        }
        viewEditTextEnter.setBackgroundColor(ContextCompat.getColor(this,R.color.shb_dark_gray_06));
        edtEnterLoanAmountTextInput.setEndIconTintList(
                ContextCompat.getColorStateList(this, R.color.shb_dark_gray_07));
        edtNumberMoney.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_02));
    }

    public void validateEnterMoney() {
        // Settlement mode needs no amount check. In partial mode the amount must be at least
        // 100,000 and below the outstanding principal.
        if(settlementName.equals(TAT_TOAN)){
            viewEditTextEnter.setBackgroundColor(ContextCompat.getColor(this,R.color.shb_dark_gray_06));
            rlWaring.setVisibility(View.GONE);
            enableButton();
        }
        else if(settlementName.equals(TRA_NO)){
            // Example: an amount of 50,000 fails here and shows the minimum-amount warning.
            if(numberEditext < 100000){
                edtEnterLoanAmountTextInput.setEndIconTintList(
                        ContextCompat.getColorStateList(this, R.color.shb_warning_red));
                edtNumberMoney.setTextColor(ContextCompat.getColor(this, R.color.shb_warning_red));
                viewEditTextEnter.setBackgroundColor(ContextCompat.getColor(this, R.color.shb_warning_red));
                rlWaring.setVisibility(View.VISIBLE);
                tvWaring.setText(getResources().getText(R.string.the_repayment_amount_must_not_be_less_than));
                disableButton();
            }else if(numberEditext >= loanAmount.getPrinOS()){
                viewEditTextEnter.setBackgroundColor(ContextCompat.getColor(this,R.color.shb_warning_red));
                edtEnterLoanAmountTextInput.setEndIconTintList(
                        ContextCompat.getColorStateList(this, R.color.shb_warning_red));
                edtNumberMoney.setTextColor(ContextCompat.getColor(this, R.color.shb_warning_red));
                viewEditTextEnter.setBackgroundColor(ContextCompat.getColor(this, R.color.shb_warning_red));
                rlWaring.setVisibility(View.VISIBLE);
                disableButton();
                tvWaring.setText(getResources().getText(R.string.the_repayment_amount_must_be_less_than_the_principal_balance));
            }else{
                edtEnterLoanAmountTextInput.setEndIconTintList(ContextCompat.getColorStateList(this,R.color.shb_dark_gray_07));
                viewEditTextEnter.setBackgroundColor(ContextCompat.getColor(this,R.color.shb_dark_gray_06));
                edtNumberMoney.setTextColor(ContextCompat.getColor(this,R.color.shb_dark_gray_02));
                rlWaring.setVisibility(View.GONE);
                enableButton();
            }
        }
    }
    /**
     * Detects the soft keyboard on each global layout pass by comparing the root view height with
     * the visible window frame.
     */
    private void setKeyboardVisibilityListener(final OnKeyboardVisibilityListener onKeyboardVisibilityListener) {
        final View parentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        parentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final int defaultKeyboardHeightDP = 100;
            private final int EstimatedKeyboardDP = defaultKeyboardHeightDP + 48;
            private final Rect rect = new Rect();
            private boolean alreadyOpen;

            @Override
            public void onGlobalLayout() {
                // The 148 dp threshold is converted to pixels; at a density of 2 it becomes 296
                // px.
                int estimatedKeyboardHeight = (int) TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP, parentView.getResources().getDisplayMetrics());
                parentView.getWindowVisibleDisplayFrame(rect);
                // Example: a root height of 2,000 px with a visible frame of 1,400 px gives a
                // difference of 600, which counts as shown.
                int heightDiff = parentView.getRootView().getHeight() - (rect.bottom - rect.top);
                boolean isShown = heightDiff >= estimatedKeyboardHeight;
                // Layout passes that leave the state unchanged are ignored, so the listener hears
                // only about transitions.
                if (isShown == alreadyOpen) {

                    return;
                }
                alreadyOpen = isShown;
                onKeyboardVisibilityListener.onShowAndHideKeyBoard(isShown);
            }
        });
    }
    /**
     * Uses the left action bar mode; back closes this screen and the next action does nothing.
     */
    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {

    }

    @Override
    public void setMode(ActionBarMode mode) {

    }
    public void enterLoanAmount(){
        edtNumberMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // The watcher is detached while it rewrites the text, because its own setText
                    // calls would otherwise trigger it again.
                    edtNumberMoney.removeTextChangedListener(this);
                    String v = edtNumberMoney.getText().toString();
                    numberEditext = 0.0;
                    if (v != null && !v.equals("")) {
                        // A leading dot becomes 0. so the text stays a parseable number.
                        if (v.startsWith(".")) {
                            edtNumberMoney.setText("0.");
                        }
                        // A leading zero not followed by a dot empties the field. The empty string
                        // then makes getDecimalFormat throw on charAt, and the catch below
                        // re-attaches the watcher, leaving the field blank and the amount zero.
                        if (v.startsWith("0") && !v.startsWith("0.")) {
                            edtNumberMoney.setText("");
                        }
                        // Commas from earlier formatting are stripped first, so the text is
                        // regrouped from raw digits on every edit.
                        String str = edtNumberMoney.getText().toString().replaceAll(",", "");
                        edtNumberMoney.setText(getDecimalFormat(str));
                        // The cursor is moved to the end because replacing the text would
                        // otherwise reset its position.
                        edtNumberMoney.setSelection(edtNumberMoney.getText().toString().length());
                        if (editable != null && editable.length() > 0) {
                            // The parsed value is kept as a raw number without commas. An empty
                            // field skips this step, so the value stays at zero.
                            numberEditext = Double.parseDouble(str);
                        }
                    }
                    edtNumberMoney.addTextChangedListener(this);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // The watcher is re-attached on failure as well, or later edits would no
                    // longer be formatted or parsed.
                    edtNumberMoney.addTextChangedListener(this);
                }
            }
        });
    }
    /**
     * Groups the integer part with commas every three digits from the right and reattaches any
     * fractional part. Example: 1234567.89 splits into 1234567 and 89, the loop builds 1,234,567,
     * and the result is 1,234,567.89. Only the first two dot-separated pieces are used.
     */
    public static String getDecimalFormat(String str) {
        String str_decimal = "";
        StringTokenizer tokens = new StringTokenizer(str, ".");
        int count = tokens.countTokens();
        if (count > 1) {
            str = tokens.nextToken();
            str_decimal = tokens.nextToken();
        }
        String result = "";
        char character;
        int index = (str.length() - 1);
        character = str.charAt(index);
        // A trailing dot with no fraction, as in 12., is kept. The tokenizer yields a single
        // token, so str still ends in the dot, which goes into the result before grouping starts.
        if (character == '.') {
            index--;
            result = ".";
        }
        int counter = 0;
        while (index >= 0) {
            // A comma goes in before every fourth digit counted from the right.
            if (counter == 3) {
                counter = 0;
                result = EncodingHelpers.concat(",", result);
            }
            character = str.charAt(index);
            counter++;
            result = character + result;
            index--;
        }
        if (str_decimal.length() > 0) {
            result = ViewHelpers.concat(result, ".", str_decimal);
        }
        return result;
    }


}
