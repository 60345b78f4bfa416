package vn.cyrorel.mbanking.activity.loanamount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.utility.MobileTokenRegisterActivity;
import vn.cyrorel.mbanking.dialog.DialogErrorLoanAmount;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.flow.NewGetSHBTokenFlow;
import vn.cyrorel.mbanking.flow.NewOTPTransVerificationFlow;
import vn.cyrorel.mbanking.model.Branches;
import vn.cyrorel.mbanking.model.LoanDetails;
import vn.cyrorel.mbanking.model.SavingDrop;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseConfirmOtpV2;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseOTPLoanAmount;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.mk.token.sdk.SdkNative;

/**
 * Last step of the loan secured by a savings book: the loan chosen on step three (amount, date,
 * interest, the accounts paid into and debited, the branch) to confirm with the terms, then an OTP
 * (SMS, or the Smart OTP of the token app) and the submission. The reply's type picks the success
 * screen: PAPER (a paper book to bring to the branch), TT06 (an identity check at the branch), or
 * the online one.
 */
public class MortgageLoanRegistrationFourActivity extends BaseActivity {

    /**
     * Both types are compared with the reply's type ignoring case.
     */
    private static final String TYPE_PAPER = "PAPER";
    private static final String TYPE_TT06 = "TT06";

    private TextView tvSavingAccount, tvLoanAmount, tvLoanInterestRate, tvInterestDebt, tvDueDate,
            tvDisbursementToTheAccount, tvDebtCollection, tvTransactionPoint, tvTermsAndConditions;
    private CheckBox cbTermsAndConditions;
    private Button btnRegisterNowOnlineLoanMortgage;
    private LoanAmountApiService loanAmountApiService;
    private LoanDetails loanDetails;
    private SavingDrop savingDrop;
    private Branches branchesObj;
    /**
     * Strings taken from step three as they are. disbursement and debtCollection are shown and
     * sent unchanged.
     */
    private String debtCollection, disbursement, branch;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mortgage_loan_registration_four);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        tvSavingAccount = findViewById(R.id.tvSavingAccount);
        tvLoanAmount = findViewById(R.id.tvLoanAmount);
        tvLoanInterestRate = findViewById(R.id.tvLoanInterestRate);
        tvInterestDebt = findViewById(R.id.tvInterestDebt);
        tvDueDate = findViewById(R.id.tvDueDate);
        tvDisbursementToTheAccount = findViewById(R.id.tvDisbursementToTheAccount);
        tvDebtCollection = findViewById(R.id.tvDebtCollection);
        tvTransactionPoint = findViewById(R.id.tvTransactionPoint);
        tvTermsAndConditions = findViewById(R.id.tvTermsAndConditions);
        cbTermsAndConditions = findViewById(R.id.cbTermsAndConditions);
        btnRegisterNowOnlineLoanMortgage = findViewById(R.id.btnRegisterNowOnlineLoanMortgage);
        nextIcon.setImageResource(R.drawable.ic_delete_mortgage_loan);
        loanAmountApiService = new LoanAmountApiService(this);
        // Registration stays off until the terms box is checked.
        btnRegisterNowOnlineLoanMortgage.setEnabled(false);
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        Gson gson = new Gson();
        loanDetails = gson.fromJson(bundle.getString("KEY_LOAN_DETAILS"), LoanDetails.class);
        // The loan details and the saving must be present, as they are read without checks. Only
        // the branch object may be missing.
        savingDrop = gson.fromJson(bundle.getString("KEY_TIETKIEM_SAVING_DROP"), SavingDrop.class);
        branchesObj = gson.fromJson(bundle.getString("KEY_BRANCH"), Branches.class);
        debtCollection = bundle.getString("KEY_DEBT_COLLECTION");
        disbursement = bundle.getString("KEY_DISBURSEMENT");
        // The branch id sent with the submission. branchesObj is only shown and passed on to the
        // success screen.
        branch = bundle.getString("KEY_BRANCH_STRING");

        String currency = getString(R.string.currency_type);
        tvSavingAccount.setText(savingDrop.getAccountNo());
        tvLoanAmount.setText(BusinessUtils.formatBalance(loanDetails.getDesiredMoneyValue(), currency));
        tvLoanInterestRate.setText(loanDetails.getIntRate() == null ? "" : loanDetails.getIntRate() + "%");
        // A missing interest shows as 0, and a missing rate leaves the field empty.
        tvInterestDebt.setText(BusinessUtils.formatBalance(loanDetails.getInterest() == null ? 0D : loanDetails.getInterest(), currency));
        tvDueDate.setText(loanDetails.getDesiredDate());
        tvDisbursementToTheAccount.setText(disbursement);
        tvDebtCollection.setText(debtCollection);
        tvTransactionPoint.setText(branchesObj == null ? "" : branchesObj.getName());
    }

    private void initEvent() {
        backIcon.setOnClickListener(this);
        nextIcon.setOnClickListener(this);
        tvTermsAndConditions.setOnClickListener(this);
        btnRegisterNowOnlineLoanMortgage.setOnClickListener(this);
        // Unchecking the terms disables registration again.
        cbTermsAndConditions.setOnCheckedChangeListener((buttonView, isChecked) ->
                btnRegisterNowOnlineLoanMortgage.setEnabled(isChecked));
    }

    /**
     * SMS_OTP asks for the typed code; any other verify type signs with the token app.
     */
    private void showOTP(final Activity activity) {
        loanAmountApiService.callApiShowOTP(this, "8.5", new LoanAmountApiService.GetOTPLoanAmountListener() {
            @Override
            public void onFinish(ResponseOTPLoanAmount responseOTPLoanAmount) {
                String reqId = responseOTPLoanAmount.data.getReqId();
                if (responseOTPLoanAmount.data.getVerifyType().equalsIgnoreCase("SMS_OTP")) {
                    final NewOTPTransVerificationFlow loanSmsOtp = NewOTPTransVerificationFlow.getInstance(activity);
                    loanSmsOtp.setAutoDismiss(true);
                    loanSmsOtp.setListener(otpStr -> {
                        // The OTP entry is closed before the submission.
                        loanSmsOtp.dissmiss();
                        submitLoan(reqId, otpStr);
                    }).onStart();
                } else {
                    // Every verify type other than SMS_OTP goes to the token app.
                    callSmartOTP(responseOTPLoanAmount.data.getChallengeCode(), reqId);
                }
            }

            @Override
            public void onShowDialogError(ResponseOTPLoanAmount responseOTPLoanAmount) {
                new DialogErrorLoanAmount(activity, responseOTPLoanAmount.statusDetail.respDescEn,
                        responseOTPLoanAmount.statusDetail.respDescVn, null).show();
            }

            @Override
            public void onError(VolleyError error) {
                checkNetwork(error);
            }
        });
    }

    /**
     * Without an activated token app the user is offered to register one.
     */
    private void callSmartOTP(String challengeCode, final String reqId) {
        if (!SdkNative.getInstance().checkAppActivated()) {
            DialogMessage dialogMessage = new DialogMessage(this, getResources().getString(R.string.Warning),
                    getResources().getString(R.string.mobile_token_inactive_warning), null);
            dialogMessage.setListener(() -> {
                Intent intent = new Intent(this, MobileTokenRegisterActivity.class);
                intent.putExtra("POSITION", "INSIDE");
                startActivity(intent);
            });
            dialogMessage.show();
        } else if (!TextUtils.isEmpty(challengeCode)) {
            NewGetSHBTokenFlow.getInstance(this, "INSIDE")
                    .setListener(otp -> submitLoan(reqId, otp))
                    .onStart(challengeCode);
        }
    }

    private void submitLoan(String reqId, String otp) {
        // Arguments in order: disbursement account, due date, amount, OTP, request id, debit
        // account, pledged saving, branch id.
        loanAmountApiService.callApiConfirmOtpV2(this, disbursement, loanDetails.getDesiredDate(),
                loanDetails.getDesiredMoneyValue(), otp, reqId, debtCollection, savingDrop.getAccountNo(), branch, "8.5",
                new LoanAmountApiService.GetConfirmOtpV2Listener() {
                    @Override
                    public void onFinish(ResponseConfirmOtpV2 response) {
                        Bundle bundle = new Bundle();
                        // Gson turns a missing branch into the text "null", which the success
                        // screen receives as its address.
                        bundle.putString("KEY_ADDRESS", new Gson().toJson(branchesObj));
                        bundle.putString("KEY_CO", response.getData().getCo());
                        String type = response.getData().getType();
                        // A null or unknown type falls through to the online success screen.
                        if (TYPE_PAPER.equalsIgnoreCase(type)) {
                            ActivityUtils.nextActivity(MortgageLoanRegistrationFourActivity.this, SignUpSuccessPaperActivity.class, bundle);
                        } else if (TYPE_TT06.equalsIgnoreCase(type)) {
                            ActivityUtils.nextActivity(MortgageLoanRegistrationFourActivity.this, SignUpSuccessTT06Activity.class, bundle);
                        } else {
                            ActivityUtils.nextActivity(MortgageLoanRegistrationFourActivity.this, SignUpSuccessActivity.class, bundle);
                        }
                    }

                    @Override
                    public void onShowDialogError(ResponseConfirmOtpV2 response) {
                        new DialogErrorLoanAmount(MortgageLoanRegistrationFourActivity.this, response.statusDetail.respDescEn,
                                response.statusDetail.respDescVn, null).show();
                    }

                    @Override
                    public void onError(VolleyError error) {
                        checkNetwork(error);
                    }
                });
    }

    /**
     * No connection only warns; a server error or a timeout returns home when dismissed.
     */
    public void checkNetwork(VolleyError error) {
        LoanErrorDialogs.checkNetwork(this, error, () -> ActivityUtils.backToHomeActivity(MortgageLoanRegistrationFourActivity.this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgActionBarBack) {
            finish();
        } else if (id == R.id.imgActionBarNext) {
            // The next icon abandons the registration and goes straight home.
            ActivityUtils.backToHomeActivity(this);
        } else if (id == R.id.tvTermsAndConditions) {
            ActivityUtils.nextActivity(this, TermsAndConditionsMortgageLoanActivity.class);
        } else if (id == R.id.btnRegisterNowOnlineLoanMortgage) {
            showOTP(this);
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
        return getString(R.string.sign_up_for_a_mortgage_loan);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {
    }
}
