/*
 * Shows the first screen of a passbook-secured loan registration. On creation it reads a
 * saving-info string and a close key from the launching intent, calls the loan-amount API, and
 * fills five text views with the loan limits in English or Vietnamese, according to the saved
 * language setting. The register button checks connectivity and forwards the saving info to
 * MortgageLoanRegistrationTwoActivity. The action bar's next icon, redrawn as a delete icon,
 * restarts the screen named by the close key in a cleared task, while the back icon just finishes.
 * Transport failures go through checkNetworkCallApi, which picks one of three error dialogs;
 * business errors show a dialog with the server's two descriptions.
 */
package vn.cyrorel.mbanking.activity.loanamount;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.telviren.idg.sdk.MortgageRegistrationOneErrorListener;

import java.math.BigInteger;
import java.util.Objects;

import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.query.QueryAccount;
import vn.cyrorel.mbanking.activity.saving.SavingOnline;
import vn.cyrorel.mbanking.dialog.DialogErrorLoanAmount;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.ResponseLoanAmountOne;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.UiUtils;

public class MortgageLoanRegistrationOneActivity extends BaseActivity {

    //declare
    private Button btnRegisterNowOnlineLoanMortgage;

    private TextView textView36;
    private TextView textView35;

    private TextView textView39;
    private TextView tvFinal;
    private TextView textView62;

    /**
     * Built in initView with this activity as context; initData uses it for the API call whose
     * callbacks fill the labels.
     */
    private LoanAmountApiService loanAmountApiService;

    /**
     * Turns the parsed BigInteger amounts from the response into the text placed in the labels; it
     * is created in initView, so initView must run before initData.
     */
    private ConvertMoneyToString convertMoneyToString;

    /**
     * mSavingInfo is passed unchanged to the next registration step in goToNext, and keyCheckClose
     * chooses the screen backAndClearStack lands on; both stay null when the intent carries no
     * extras.
     */
    private String mSavingInfo, keyCheckClose;


    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters: initView must come first, because initData's callback writes into the
        // looked-up text views and uses the two helpers, and initEvent attaches listeners to the
        // button found there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_loan_mortgage_passbook);
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        // All three views share this activity as their listener, and onClick tells them apart by
        // view id; backIcon and nextIcon are inherited from BaseActivity.
        btnRegisterNowOnlineLoanMortgage.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        nextIcon.setOnClickListener(this);
    }

    private void initView() {
        convertMoneyToString = new ConvertMoneyToString(MortgageLoanRegistrationOneActivity.this);
        loanAmountApiService = new LoanAmountApiService(MortgageLoanRegistrationOneActivity.this);
        btnRegisterNowOnlineLoanMortgage = findViewById(R.id.btnRegisterNowOnlineLoanMortgage);
        textView35 = findViewById(R.id.textView35);
        textView36 = findViewById(R.id.textView36);
        textView39 = findViewById(R.id.textView39);
        tvFinal = findViewById(R.id.tvFinal);
        textView62 = findViewById(R.id.textView62);
        // The next icon is repurposed as a close control; tapping it runs backAndClearStack rather
        // than onNextClick.
        nextIcon.setImageResource(R.drawable.ic_delete_mortgage_loan);
    }

    private void initData() {

        // With no extras, both fields keep their null value, and goToNext then forwards a null
        // saving info.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mSavingInfo = bundle.getString("KEY_TIETKIEM_SAVING_INFO");
            keyCheckClose = bundle.getString("KEY_CHECK_CLOSE_MORTGAGE_LOAN");
        }


        // The fixed client value is sent as-is; the result arrives through one of the three
        // listener callbacks below.
        String client = "8.5";
        loanAmountApiService.callApiLoanAmountOne(MortgageLoanRegistrationOneActivity.this, client,
                new LoanAmountApiService.GetLoanAmountOneListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onFinish(ResponseLoanAmountOne responseLoanAmountOne) {
                        try {
                            // Each amount arrives as a string and is parsed with BigInteger, so
                            // long values stay exact. A field that is not a whole number makes the
                            // constructor throw before any label is set, and the catch below then
                            // leaves the screen as laid out.
                            BigInteger minimumLoanValue = new BigInteger(responseLoanAmountOne.data.getMinimumLoanValue());
                            BigInteger maxOnlineTideLoanValue = new BigInteger(responseLoanAmountOne.data.getMaxOnlineTideLoanValue());
                            BigInteger maxBrcTideLoanValue = new BigInteger(responseLoanAmountOne.data.getMaxBrcTideLoanValue());

                            BigInteger minimumInterestValue = new BigInteger(responseLoanAmountOne.data.getMinimumInterestValue());
                            // Only a case-insensitive "en" selects the English texts; any other
                            // stored value selects Vietnamese.
                            String mLang = Preference.getInstance(MortgageLoanRegistrationOneActivity.this).getString(Preference.KEY_SETTING_LANG);
                            // Compares the raw strings, not the parsed numbers, so "1000" and
                            // "01000" count as different. When the online and counter maximums
                            // match, textView36 is hidden and the single maximum is appended to
                            // textView62; otherwise textView36 shows both maximums and textView62
                            // shows only the minimum.
                            if (Objects.equals(responseLoanAmountOne.data.getMaxOnlineTideLoanValue(), responseLoanAmountOne.data.getMaxBrcTideLoanValue())) {
                                textView36.setVisibility(View.GONE);
                                if (mLang.equalsIgnoreCase("en")) {
                                    // Both language branches fill the same five views from the
                                    // same response values; only the wording differs.
                                    textView35.setText("Borrow up to " + responseLoanAmountOne.data.getMaxRatio() + "% value savings");
                                    textView62.setText("Minimum " + convertMoneyToString.createString(minimumLoanValue) + ". Maximum " + convertMoneyToString.createString(maxOnlineTideLoanValue));
                                    textView36.setText("Maximum " + convertMoneyToString.createString(maxOnlineTideLoanValue) + " for Online books and " + convertMoneyToString.createString(maxBrcTideLoanValue) + " with Paper book.");
                                    textView39.setText("With minimum deposit interest rate (+) of " + responseLoanAmountOne.data.getMinimumMargin()
                                            + "%/year. Minimum loan interest " + convertMoneyToString.createString(minimumInterestValue));
                                    tvFinal.setText("The Passbook deposited at the counter (paper book) needs to be submitted at the transaction point before "
                                            + responseLoanAmountOne.data.getLastestPaymentTime());

                                } else {
                                    textView35.setText("Vay lên đến " + responseLoanAmountOne.data.getMaxRatio() + "% giá trị sổ tiết kiệm");
                                    textView62.setText("Tối thiểu " + convertMoneyToString.createString(minimumLoanValue) + ". Tối đa " + convertMoneyToString.createString(maxOnlineTideLoanValue));
                                    textView36.setText("Tối đa " + convertMoneyToString.createString(maxOnlineTideLoanValue) + " đối với sổ Online và " + convertMoneyToString.createString(maxBrcTideLoanValue) + " với sổ Giấy.");
                                    textView39.setText("Bằng lãi suất gửi (+) tối thiểu " + responseLoanAmountOne.data.getMinimumMargin()
                                            + "%/năm. Lãi vay tối thiểu " + convertMoneyToString.createString(minimumInterestValue));

                                    tvFinal.setText("Sổ gửi tại quầy (sổ giấy) cần nộp tại điểm giao dịch trước "
                                            + responseLoanAmountOne.data.getLastestPaymentTime());
                                }
                            } else {
                                // Visibility is set in both branches, so the result depends only
                                // on this response and not on the layout default.
                                textView36.setVisibility(View.VISIBLE);
                                if (mLang.equalsIgnoreCase("en")) {
                                    textView35.setText("Borrow up to " + responseLoanAmountOne.data.getMaxRatio() + "% value savings");
                                    textView62.setText("Minimum " + convertMoneyToString.createString(minimumLoanValue));
                                    textView36.setText("Maximum " + convertMoneyToString.createString(maxOnlineTideLoanValue) + " for Online books and " + convertMoneyToString.createString(maxBrcTideLoanValue) + " with Paper book.");
                                    textView39.setText("With minimum deposit interest rate (+) of " + responseLoanAmountOne.data.getMinimumMargin()
                                            + "%/year. Minimum loan interest " + convertMoneyToString.createString(minimumInterestValue));
                                    tvFinal.setText("The Passbook deposited at the counter (paper book) needs to be submitted at the transaction point before "
                                            + responseLoanAmountOne.data.getLastestPaymentTime());

                                } else {
                                    textView35.setText("Vay lên đến " + responseLoanAmountOne.data.getMaxRatio() + "% giá trị sổ tiết kiệm");
                                    textView62.setText("Tối thiểu " + convertMoneyToString.createString(minimumLoanValue));
                                    textView36.setText("Tối đa " + convertMoneyToString.createString(maxOnlineTideLoanValue) + " đối với sổ Online và " + convertMoneyToString.createString(maxBrcTideLoanValue) + " với sổ Giấy.");
                                    textView39.setText("Bằng lãi suất gửi (+) tối thiểu " + responseLoanAmountOne.data.getMinimumMargin()
                                            + "%/năm. Lãi vay tối thiểu " + convertMoneyToString.createString(minimumInterestValue));

                                    tvFinal.setText("Sổ gửi tại quầy (sổ giấy) cần nộp tại điểm giao dịch trước "
                                            + responseLoanAmountOne.data.getLastestPaymentTime());
                                }
                            }
                        } catch (Exception e) {

                        }


                    }

                    @Override
                    public void onShowDialogError(ResponseLoanAmountOne responseLoanAmountOne) {
                        // The message text here comes from the response itself, unlike the fixed
                        // dialogs built in checkNetworkCallApi.
                        String descEn = responseLoanAmountOne.statusDetail.respDescEn;
                        String descVn = responseLoanAmountOne.statusDetail.respDescVn;


                        DialogErrorLoanAmount dialogErrorLoanAmount = new DialogErrorLoanAmount(MortgageLoanRegistrationOneActivity.this, descEn, descVn, null);
                        // Case 3 of MortgageRegistrationOneErrorListener marks this as a business error,
                        // distinct from the network cases 0 to 2 below.
                        dialogErrorLoanAmount.setListener(new MortgageRegistrationOneErrorListener(MortgageLoanRegistrationOneActivity.this, 3));
                        dialogErrorLoanAmount.show();
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // Transport failures, whether no connectivity, an HTTP error status or no
                        // reply at all, are sorted into a dialog by checkNetworkCallApi.
                        checkNetworkCallApi(error);
                    }
                });
    }

    /**
     * Reached from the close icon. keyCheckClose names the screen the flow started from, and each
     * match starts that screen in a new task with the old task cleared; for example,
     * "KEY_LIST_SAVING" lands on SavingOnline with nothing behind it. Any unmatched key falls back
     * to Home.
     */
    private void backAndClearStack() {
        if (keyCheckClose.equals("KEY_LIST_LOAN_AMOUNT")) {
            Intent intent = new Intent(this, LoanAmountActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (keyCheckClose.equals("KEY_LIST_SAVING")) {
            Intent intent = new Intent(this, SavingOnline.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (keyCheckClose.equals("KEY_LIST_ACCOUNT_SERVICE")) {
            Intent intent = new Intent(this, QueryAccount.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, Home.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    @Override
    public void setMode(ActionBarMode mode) {

    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.savings_book_mortgage_loan);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {

    }

    /**
     * Runs when the register button is tapped. Without a connection it only shows a warning and
     * stays here; otherwise it moves on to the second registration step.
     */
    public void checkNetwork() {

        if (!UiUtils.isNetworkAvailable(this)) {
            new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
                    getString(R.string.alert_NoConnect), null).show();
            return;
        } else {
            goToNext();
        }
    }

    /**
     * Only the saving info is carried forward; the close key and the loan limits shown on this
     * screen are not passed on.
     */
    private void goToNext() {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TIETKIEM_SAVING_INFO", mSavingInfo);
        ActivityUtils.nextActivity(this, MortgageLoanRegistrationTwoActivity.class, bundle);
    }

    /**
     * Chooses among the offline warning and three loan-amount dialogs, each given its own numeric
     * code for MortgageRegistrationOneErrorListener: code 0 for the "500" dialog, 1 for the
     * default dialog and 2 for the "TIMEOUT" dialog. Connectivity is checked first, so an offline
     * device gets the plain warning whatever the error holds.
     */
    public void checkNetworkCallApi(VolleyError error) {
        if (!UiUtils.isNetworkAvailable(this)) {
            new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
                    getString(R.string.alert_NoConnect), null).show();

        } else if (error.networkResponse != null) {
            // Tests the decimal text of the status for any digit 5: for example, 502 gets the
            // "500" dialog, while 401 or 404 fall to the default dialog.
            if (String.valueOf(error.networkResponse.statusCode).contains("5")) {
                DialogErrorLoanAmount dialogErrorLoanAmount = new DialogErrorLoanAmount(MortgageLoanRegistrationOneActivity.this, "500");
                dialogErrorLoanAmount.setListener(new MortgageRegistrationOneErrorListener(MortgageLoanRegistrationOneActivity.this, 0));
                dialogErrorLoanAmount.show();
            } else {
                DialogErrorLoanAmount dialogErrorLoanAmount = new DialogErrorLoanAmount(MortgageLoanRegistrationOneActivity.this);
                dialogErrorLoanAmount.setListener(new MortgageRegistrationOneErrorListener(MortgageLoanRegistrationOneActivity.this, 1));
                dialogErrorLoanAmount.show();
            }
        } else {
            // The device is online but no HTTP response came back, so the failure is shown as a
            // timeout.
            DialogErrorLoanAmount dialogErrorLoanAmount =
                    new DialogErrorLoanAmount(MortgageLoanRegistrationOneActivity.this, "TIMEOUT");
            dialogErrorLoanAmount.setListener(new MortgageRegistrationOneErrorListener(MortgageLoanRegistrationOneActivity.this, 2));
            dialogErrorLoanAmount.show();

        }
    }

    @Override
    public void onClick(View v) {
        // The next icon closes the whole flow through backAndClearStack, the back icon only
        // finishes this activity, and the register button runs the connectivity check before
        // moving on.
        switch (v.getId()) {
            case R.id.imgActionBarNext:
                backAndClearStack();
                break;
            case R.id.imgActionBarBack:
                finish();
                break;
            case R.id.btnRegisterNowOnlineLoanMortgage:
                checkNetwork();
                break;
        }
    }
}
