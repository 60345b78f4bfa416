package vn.cyrorel.mbanking.activity.loanamount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import vn.cyrorel.mbanking.model.LoanAmount;
import vn.cyrorel.mbanking.model.SavingDrop;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseConfirmOtp;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseLoanAmountWithPassBook;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseOTPLoanAmount;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.mk.token.sdk.SdkNative;

/**
 * Confirms a loan payment chosen on LoanPartialRepayment (KEY_TAT_TOAN): TRANO pays the typed
 * amount (KEY_NUMBER_MONEY) off the principal, TATTOAN pays the whole loan off, SOTIETKIEM closes
 * the savings book that secures it to pay its loans. The payment account is KEY_LOAN_ACCOUNT. After
 * the OTP (SMS or the token app's Smart OTP) the payment is sent and the success screen opens.
 */
public class ConfirmPaymentInformationActivity extends BaseActivity {
    /**
     * settlementName is compared with equals, so the case of KEY_TAT_TOAN must match exactly. Any
     * value other than TRANO or SOTIETKIEM is sent as a pay-off and reported as TATTOAN.
     */
    private static final String TAT_TOAN = "TATTOAN";
    private static final String TRA_NO = "TRANO";
    private static final String SO_TIET_KIEM = "SOTIETKIEM";

    private TextView tvTitleLoanAmountDetail, tvAccountNoLoanDetail, tvMoneyLoanDetail, tvOriginalDebtLoanDetail,
            tvInterestDebt, tvDebtCollectionFrom, tvAmountPaid, tvTotalAmount, tvTotalPrincipalBalance,
            tvTotalLoanInterest, tvAmountOfDebtPayment, tvAccountGetDebit;
    private View layoutSettlement;
    private View btnContinueLoanMortgage;
    private LoanAmountApiService loanAmountApiService;
    private LoanAmount loanAmount;
    private SavingDrop savingDrop;
    private String settlementName, paymentAccount;
    /**
     * amount is both shown and sent for TRANO. The two ...Two values and totalLoan are only shown
     * and passed on, and only in SOTIETKIEM mode.
     */
    private double amount, totalPaymentListWithPassBookTwo, revisedInterestTwo;
    private int totalLoan;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // initView must run before initData, which writes into the views; listeners are set last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_payment_information);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        tvTitleLoanAmountDetail = findViewById(R.id.tvTitleLoanAmountDetail);
        tvAccountNoLoanDetail = findViewById(R.id.tvAccountNoLoanDetail);
        tvMoneyLoanDetail = findViewById(R.id.tvMoneyLoanDetail);
        tvOriginalDebtLoanDetail = findViewById(R.id.tvOriginalDebtLoanDetail);
        tvInterestDebt = findViewById(R.id.tvInterestDebt);
        tvDebtCollectionFrom = findViewById(R.id.tvDebtCollectionFrom);
        tvAmountPaid = findViewById(R.id.tvAmountPaid);
        tvTotalAmount = findViewById(R.id.tvTotalAmount);
        tvTotalPrincipalBalance = findViewById(R.id.tvTotalPrincipalBalance);
        tvTotalLoanInterest = findViewById(R.id.tvTotalLoanInterest);
        tvAmountOfDebtPayment = findViewById(R.id.tvAmountOfDebtPayment);
        tvAccountGetDebit = findViewById(R.id.tvAccountGetDebit);
        layoutSettlement = findViewById(R.id.layoutSettlement);
        btnContinueLoanMortgage = findViewById(R.id.btnContinueLoanMortgage);
        // The right icon does not go forward here: onClick clears the task and restarts
        // LoanAmountActivity.
        nextIcon.setImageResource(R.drawable.ic_delete_mortgage_loan);
        loanAmountApiService = new LoanAmountApiService(this);
    }

    /**
     * TRANO pays the typed amount; TATTOAN the principal owed with its interest; SOTIETKIEM shows
     * the loans of the book and what the book pays into the account.
     */
    private void initData() {
        // The screen needs extras, and KEY_OBJECT_LOAN_AMOUNT must hold LoanAmount JSON. Without
        // it loanAmount is null and the getters below throw.
        Bundle bundle = getIntent().getExtras();
        Gson gson = new Gson();
        loanAmount = gson.fromJson(bundle.getString("KEY_OBJECT_LOAN_AMOUNT"), LoanAmount.class);
        // savingDrop may be null; it only matters in SOTIETKIEM mode.
        savingDrop = gson.fromJson(bundle.getString("KEY_PUSH_OBJECT_SAVING_DROP"), SavingDrop.class);
        // With no KEY_TAT_TOAN the screen acts as a full pay-off.
        settlementName = bundle.getString("KEY_TAT_TOAN", TAT_TOAN);
        paymentAccount = bundle.getString("KEY_LOAN_ACCOUNT");
        // A missing key reads as 0 here, so the totals shown are 0.
        totalPaymentListWithPassBookTwo = bundle.getDouble("KEY_PUSH_TOTAL_PAYMENT_LIST_WITH_PASS_BOOK");
        revisedInterestTwo = bundle.getDouble("KEY_PUSH_REVISED_INTEREST");
        totalLoan = bundle.getInt("KEY_TOTAL_LOAN");

        String currency = getString(R.string.currency_type);
        // A null principal or interest counts as 0, so the pay-off sum still works. For example,
        // prinOS 50,000,000 and revisedInterest 1,250,000 give amount 51,250,000.
        double principal = loanAmount.getPrinOS() == null ? 0D : loanAmount.getPrinOS();
        double interest = loanAmount.getRevisedInterest() == null ? 0D : loanAmount.getRevisedInterest();
        // TRANO takes the typed amount, which is 0 if KEY_NUMBER_MONEY is missing. Every other
        // mode pays principal plus interest.
        amount = settlementName.equals(TRA_NO) ? bundle.getDouble("KEY_NUMBER_MONEY") : principal + interest;

        tvTitleLoanAmountDetail.setText(loanAmount.getTitle());
        tvAccountNoLoanDetail.setText(loanAmount.getAccountNo());
        tvMoneyLoanDetail.setText(BusinessUtils.formatBalance(loanAmount.getLoanAmount() == null ? 0D : loanAmount.getLoanAmount(), currency));
        tvOriginalDebtLoanDetail.setText(BusinessUtils.formatBalance(principal, currency));
        tvInterestDebt.setText(BusinessUtils.formatBalance(interest, currency));
        tvDebtCollectionFrom.setText(paymentAccount);
        tvAmountPaid.setText(BusinessUtils.formatBalance(amount, currency));
        tvTotalAmount.setText(BusinessUtils.formatBalance(amount, currency));
        // Savings-book mode shows the totals from the previous screen. For example, 30,000,000
        // principal and 400,000 interest show a debt payment of 30,400,000. The source account
        // becomes the book's account. Without savingDrop the section stays hidden and
        // tvDebtCollectionFrom keeps paymentAccount.
        if (settlementName.equals(SO_TIET_KIEM) && savingDrop != null) {
            layoutSettlement.setVisibility(View.VISIBLE);
            tvTotalPrincipalBalance.setText(BusinessUtils.formatBalance(totalPaymentListWithPassBookTwo, currency));
            tvTotalLoanInterest.setText(BusinessUtils.formatBalance(revisedInterestTwo, currency));
            tvAmountOfDebtPayment.setText(BusinessUtils.formatBalance(totalPaymentListWithPassBookTwo + revisedInterestTwo, currency));
            tvAccountGetDebit.setText(loanAmount.getDisbursedAc());
            tvDebtCollectionFrom.setText(savingDrop.getAccountNo());
        } else {
            layoutSettlement.setVisibility(View.GONE);
        }
    }

    private void initEvent() {
        btnContinueLoanMortgage.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        nextIcon.setOnClickListener(this);
    }

    /**
     * SMS_OTP asks for the typed code; any other verify type signs with the token app.
     */
    private void showOTP(final Activity activity) {
        loanAmountApiService.callApiShowOTP(this, "8.5", new LoanAmountApiService.GetOTPLoanAmountListener() {
            @Override
            public void onFinish(ResponseOTPLoanAmount responseOTPLoanAmount) {
                // This reqId must go back with the OTP in pay. The verify type is compared
                // ignoring case, and only SMS_OTP uses the typed code.
                String reqId = responseOTPLoanAmount.data.getReqId();
                if (responseOTPLoanAmount.data.getVerifyType().equalsIgnoreCase("SMS_OTP")) {
                    final NewOTPTransVerificationFlow loanSmsOtp = NewOTPTransVerificationFlow.getInstance(activity);
                    loanSmsOtp.setAutoDismiss(true);
                    loanSmsOtp.setListener(otpStr -> {
                        // The OTP dialog is closed before the payment call, so the error dialog or
                        // next screen is not hidden behind it.
                        loanSmsOtp.dissmiss();
                        pay(reqId, otpStr);
                    }).onStart();
                } else {
                    callSmartOTP(activity, responseOTPLoanAmount.data.getChallengeCode(), reqId);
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
     * The token app signs the challenge; OtpVerificationListener (type 2) brings the signature
     * back to completeSmartOtpPayment. Without an activated token app the user may register one.
     */
    private void callSmartOTP(Activity activity, String challengeCode, String reqId) {
        // An inactive token app stops the flow here. After registering, the user must press
        // continue again, which requests a new OTP and reqId.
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
                    .setListener(new OtpVerificationListener(2, this, reqId, activity))
                    .onStart(challengeCode);
        }
    }

    /**
     * Entry of the Smart OTP signature (OtpVerificationListener, type 2).
     */
    public static void completeSmartOtpPayment(ConfirmPaymentInformationActivity screen, String reqId, Activity activity, String otp) {
        // Runs on the instance that asked for the OTP, so its settlementName, amount and accounts
        // are the ones sent.
        screen.pay(reqId, otp);
    }

    private void pay(String reqId, String otp) {
        // The savings-book mode has its own call and success screen. The return keeps it from also
        // going out as a repayment or pay-off.
        if (settlementName.equals(SO_TIET_KIEM)) {
            payWithPassbook(reqId, otp);
            return;
        }
        LoanAmountApiService.GetConfirmOtpListener listener = new LoanAmountApiService.GetConfirmOtpListener() {
            @Override
            public void onFinish(ResponseConfirmOtp responseConfirmOtp) {
                Bundle bundle = new Bundle();
                // Every mode but TRANO is reported to the success screen as TATTOAN.
                bundle.putString("DEBT_PAYMENT_FORM", settlementName.equals(TRA_NO) ? TRA_NO : TAT_TOAN);
                bundle.putString("KEY_PUSH_OBJECT_LOAN_AMOUNT", new Gson().toJson(loanAmount));
                bundle.putString("KEY_LOAN_ACCOUNT", paymentAccount);
                // KEY_TRA_NO carries amount in both modes: the typed sum for TRANO, principal plus
                // interest otherwise.
                bundle.putDouble("KEY_TRA_NO", amount);
                ActivityUtils.nextActivity(ConfirmPaymentInformationActivity.this, PartialRepaymentSuccessfulActivity.class, bundle);
            }

            @Override
            public void onShowDialogError(ResponseConfirmOtp responseConfirmOtp) {
                new DialogErrorLoanAmount(ConfirmPaymentInformationActivity.this, responseConfirmOtp.statusDetail.respDescEn,
                        responseConfirmOtp.statusDetail.respDescVn, null).show();
            }

            @Override
            public void onError(VolleyError error) {
                checkNetwork(error);
            }
        };
        // Only the repayment call sends an amount; the pay-off call takes none.
        if (settlementName.equals(TRA_NO)) {
            loanAmountApiService.callApiLoanAmountRepaymentOtp(this, "8.5", loanAmount.getAccountNo(), otp, reqId,
                    paymentAccount, amount, listener);
        } else {
            loanAmountApiService.callApiLoanPayOffOTP(this, "8.5", loanAmount.getAccountNo(), otp, reqId,
                    paymentAccount, listener);
        }
    }

    /**
     * The book is closed; it pays the loan off and the rest goes to the loan's disbursement
     * account.
     */
    private void payWithPassbook(String reqId, String otp) {
        // Sends the loan account, its disbursement account and the book's account. The success
        // screen gets the totals shown here, not values from the response.
        loanAmountApiService.callApiFinalizationOfPassbook(this, "8.5", loanAmount.getAccountNo(), loanAmount.getDisbursedAc(),
                savingDrop.getAccountNo(), reqId, otp, new LoanAmountApiService.GetListLoanAmountWithPassBookListener() {
                    @Override
                    public void onFinish(ResponseLoanAmountWithPassBook responseLoanAmountWithPassBook) {
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_PUSH_OBJECT_LOAN_AMOUNT", new Gson().toJson(loanAmount));
                        bundle.putInt("KEY_TOTAL_LOAN", totalLoan);
                        bundle.putDouble("KEY_PUSH_TOTAL_PAYMENT_LIST_WITH_PASS_BOOK", totalPaymentListWithPassBookTwo);
                        bundle.putDouble("KEY_PUSH_REVISED_INTEREST", revisedInterestTwo);
                        ActivityUtils.nextActivity(ConfirmPaymentInformationActivity.this, SuccessConfirmFinalizationOfPassbookActivity.class, bundle);
                    }

                    @Override
                    public void onShowDialogError(ResponseLoanAmountWithPassBook response) {
                        new DialogErrorLoanAmount(ConfirmPaymentInformationActivity.this, response.statusDetail.respDescEn,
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
        LoanErrorDialogs.checkNetwork(this, error, () -> ActivityUtils.backToHomeActivity(ConfirmPaymentInformationActivity.this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back closes only this screen. The next icon clears the task and opens LoanAmountActivity
        // as its only activity.
        if (id == R.id.imgActionBarBack) {
            finish();
        } else if (id == R.id.imgActionBarNext) {
            Intent intent = new Intent(this, LoanAmountActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (id == R.id.btnContinueLoanMortgage) {
            // Every press requests a new OTP and reqId.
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
        return getString(R.string.pay_lowercase_letters);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {
    }

    /**
     * Opens registration with the same POSITION "INSIDE" extra as the inactive-token dialog.
     */
    public static void openMobileTokenRegister(ConfirmPaymentInformationActivity activity) {
        Intent intent = new Intent(activity, MobileTokenRegisterActivity.class);
        intent.putExtra("POSITION", "INSIDE");
        activity.startActivity(intent);
    }
}
