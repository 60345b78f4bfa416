/*
 * Shows a confirmation screen for settling a savings passbook against a loan, and runs the
 * settlement once the user passes an OTP check. onCreate binds the views, reads the loan, the
 * passbook and two totals from the launching intent, and fills the screen. The continue button
 * asks the server for an OTP through PassbookOtpRequestListener, which starts either the SMS OTP
 * flow or callSmartOTP. An entered code returns through finalizeWithOtp and a token signature
 * through finalizeAfterSmartOtp, and both reach finalizationOfPassbook, which opens the success
 * screen when the server accepts. Transport failures of both server calls are handled by
 * checkNetwork.
 */
package vn.cyrorel.mbanking.activity.loanamount;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.telviren.idg.sdk.DialogActionListener;
import com.telviren.idg.sdk.SaveCallback;

import vn.mk.token.sdk.SdkNative;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.utility.MobileTokenRegisterActivity;
import vn.cyrorel.mbanking.dialog.DialogErrorLoanAmount;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.flow.NewGetSHBTokenFlow;
import vn.cyrorel.mbanking.model.LoanAmount;
import vn.cyrorel.mbanking.model.SavingDrop;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseLoanAmountWithPassBook;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.UiUtils;

public class ConfirmFinalizationOfPassbook extends BaseActivity {
    private static final String TRA_NO = "TRANO";
    private static final String SO_TIET_KIEM = "SOTIETKIEM";
    private static final String TAT_TOAN = "TATTOAN";
    /**
     * Tẩt toán
     */

    private TextView tvAmountOfDebtPayment,
            tvTotalLoanInterest,
            tvTotalPrincipalBalance,
            tvAccountGetDebit,
            tvTotalAmount,
            tvInterestDebt, tvAccountNoLoanDetail,
            tvOriginalDebtLoanDetail, tvMoneyLoanDetail,
            tvTitleLoanAmountDetail, tvAmountPaid,
            tvDebtPaymentForm, tvDebtCollectionFrom, tvAmountReceived;
    private CardView layoutPassBook,layoutSettlement;
    private CardView layoutPassBookTwo;

    /**
     * biến lưu tổng tiền
     */

    private Double totalPayment;// tổng tiền số dư và tiền lãi
    /**
     * Total principal balance handed over by the launching screen; Bundle.getDouble yields 0.0
     * when the extra is missing, so the screen then shows zero instead of failing.
     */
    private Double totalPaymentListWithPassBookTwo;


    private SavingDrop savingDrop;
    private LoanAmount loanAmount;
    private String paymentAccount, debtPayment;
    private LinearLayout btnContinueLoanMortgage;
    /**
     * Created in initView and used for both the OTP request and the final settlement call.
     */
    private LoanAmountApiService loanAmountApiService;
    /**
     * Revised interest from the launching screen, also 0.0 when the extra is missing.
     */
    private Double revisedInterestTwo;
    private Double numberEdittext;
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_payment_information);
        // Order matters: initView binds every view and the API service first, initData then writes
        // into those views through setData, and initEvent last attaches listeners to the bound
        // continue button.
        initView();
        initData();
        initEvent();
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
        return getString(R.string.finalization_of_passbook);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {

    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is parsed, so savingDrop and loanAmount stay null and the screen
        // stays empty.
        if (bundle != null) {
            String objectLoanAmount = bundle.getString("KEY_OBJECT_LOAN_AMOUNT");
            String objectSavingDrop = bundle.getString("KEY_PUSH_OBJECT_SAVING_DROP");
            // Both objects arrive as JSON strings and are rebuilt with Gson; setData reads from
            // both.
            loanAmount = new Gson().fromJson(objectLoanAmount, LoanAmount.class);
            savingDrop = new Gson().fromJson(objectSavingDrop, SavingDrop.class);
            totalPaymentListWithPassBookTwo = bundle.getDouble("KEY_PUSH_TOTAL_PAYMENT_LIST_WITH_PASS_BOOK");
            revisedInterestTwo = bundle.getDouble("KEY_PUSH_REVISED_INTEREST");
            setData();
        }
    }

    private void initEvent() {
        btnContinueLoanMortgage.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        nextIcon.setOnClickListener(this);
    }

    private void showOTP(Activity activity) {
        // The listener gets the screen twice: once as the screen it calls back into, and once as
        // the context for its error dialog.
        loanAmountApiService.callApiShowOTP(this, "8.5", new PassbookOtpRequestListener(this, activity));
    }

    private void initView() {
        loanAmountApiService = new LoanAmountApiService(this);
        tvAmountOfDebtPayment = findViewById(R.id.tvAmountOfDebtPayment);
        tvTotalLoanInterest = findViewById(R.id.tvTotalLoanInterest);
        tvTotalPrincipalBalance = findViewById(R.id.tvTotalPrincipalBalance);
        tvAccountGetDebit = findViewById(R.id.tvAccountGetDebit);
        tvTotalAmount = findViewById(R.id.tvTotalAmount);
        tvInterestDebt = findViewById(R.id.tvInterestDebt);
        tvAccountNoLoanDetail = findViewById(R.id.tvAccountNoLoanDetail);
        tvOriginalDebtLoanDetail = findViewById(R.id.tvOriginalDebtLoanDetail);
        tvMoneyLoanDetail = findViewById(R.id.tvMoneyLoanDetail);
        tvTitleLoanAmountDetail = findViewById(R.id.tvTitleLoanAmountDetail);
        layoutSettlement = findViewById(R.id.layoutSettlement);
        btnContinueLoanMortgage = findViewById(R.id.btnContinueLoanMortgage);
        tvAmountPaid = findViewById(R.id.tvAmountPaid);
        tvDebtCollectionFrom = findViewById(R.id.tvDebtCollectionFrom);
        tvAmountReceived = findViewById(R.id.tvAmountReceived);
        nextIcon.setImageResource(R.drawable.ic_delete_mortgage_loan);
    }

    public void callSmartOTP(Activity activity, String challengeCode, String reqId) {
        // Smart OTP needs an activated token app; otherwise a warning dialog is shown and its
        // listener handles the follow-up, so no settlement starts here.
        if (!SdkNative.getInstance().checkAppActivated()) {
            DialogMessage dialog = new DialogMessage(this,
                    getResources().getString(R.string.Warning),
                    getResources().getString(R.string.mobile_token_inactive_warning), null);
            dialog.setListener(new DialogActionListener(this, 3));
            dialog.show();
        } else if (!TextUtils.isEmpty(challengeCode)) {
            NewGetSHBTokenFlow.getInstance(this, "INSIDE")
                    .setListener(new SaveCallback(8, this, reqId)).onStart(challengeCode);
        }
    }

    private void startMobileTokenRegister() {
        Intent intent = new Intent(this, MobileTokenRegisterActivity.class);
        intent.putExtra("POSITION", "INSIDE");
        startActivity(intent);
    }

    private void setData() {
        tvTitleLoanAmountDetail.setText(savingDrop.getProductDesc());
        tvAccountNoLoanDetail.setText(savingDrop.getAccountNo());
        Double temp = loanAmount.getRevisedInterest();
        // Outstanding principal plus revised interest from the loan, e.g. 5,000,000 + 40,000 =
        // 5,040,000.
        totalPayment = loanAmount.getPrinOS() + temp;
        tvOriginalDebtLoanDetail.setText(BusinessUtils.formatBalance(savingDrop.getPrincipalAmount(),
                getString(R.string.currency_type)));
        // Passbook principal and interest are shown separately, and their sum is shown as the
        // amount received, formatted by the one-argument formatBalance without the currency label.
        tvInterestDebt.setText(BusinessUtils.formatBalance(savingDrop.getInterestAmount(),
                getString(R.string.currency_type)));
        // tvAmountReceived is bound in initView, which runs before this method.
        tvAmountReceived.setText(BusinessUtils.formatBalance(savingDrop.getPrincipalAmount() + savingDrop.getInterestAmount()));
        tvAccountGetDebit.setText(loanAmount.getDisbursedAc());
        tvTotalPrincipalBalance.setText(BusinessUtils.formatBalance(totalPaymentListWithPassBookTwo,
                getString(R.string.currency_type)));
        tvTotalLoanInterest.setText(BusinessUtils.formatBalance(revisedInterestTwo,
                getString(R.string.currency_type)));
        // Amount of debt payment adds the two intent totals, e.g. 10,000,000 principal + 150,000
        // interest = 10,150,000, formatted without the currency label.
        tvAmountOfDebtPayment.setText(BusinessUtils.formatBalance(totalPaymentListWithPassBookTwo + revisedInterestTwo));
    }

    private void finalizationOfPassbook(String reqId, String otpSigned) {
        // The two empty strings fill parameters left blank for this settlement; the passbook
        // account number, the OTP request id and the OTP or signature identify the operation.
        loanAmountApiService.callApiFinalizationOfPassbook(this, "8.5", "", "", savingDrop.getAccountNo(), reqId, otpSigned, new LoanAmountApiService.GetListLoanAmountWithPassBookListener() {
            @Override
            public void onFinish(ResponseLoanAmountWithPassBook responseLoanAmountWithPassBook) {
                Bundle bundle = new Bundle();
                // Only the account number string is passed on, under the same key that carries a
                // JSON object into this screen.
                bundle.putString("KEY_PUSH_OBJECT_SAVING_DROP", savingDrop.getAccountNo());
                ActivityUtils.nextActivity(ConfirmFinalizationOfPassbook.this, SuccessConfirmFinalizationOfPassbookActivity.class, bundle);
            }

            @Override
            public void onShowDialogError(ResponseLoanAmountWithPassBook responseLoanAmountWithPassBook) {
                // Server-side rejection: the dialog shows the English and Vietnamese descriptions
                // from the response status.
                DialogErrorLoanAmount dialog = new DialogErrorLoanAmount(ConfirmFinalizationOfPassbook.this,
                        responseLoanAmountWithPassBook.statusDetail.respDescEn,
                        responseLoanAmountWithPassBook.statusDetail.respDescVn,
                        null);
                dialog.setListener(new DialogActionListener(ConfirmFinalizationOfPassbook.this, 5));
                dialog.show();
            }

            @Override
            public void onError(VolleyError volleyError) {
                checkNetwork(volleyError);
            }
        });
    }

    public void checkNetwork(VolleyError volleyError) {
        // Checks run in order: no connectivity first, then an HTTP response, and last a missing
        // response, which is treated as a timeout.
        if (!UiUtils.isNetworkAvailable(ConfirmFinalizationOfPassbook.this)) {
            //Không có kết nối internet
            DialogMessage dialog = new DialogMessage(ConfirmFinalizationOfPassbook.this,
                    getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect), null);
            dialog.show();

        } else if (volleyError.networkResponse != null) {
            // Tests the decimal text of the status code for any digit 5, e.g. 500 and 502 match
            // and get the server-error dialog, while 404 falls through to the generic one.
            if (String.valueOf(volleyError.networkResponse.statusCode).contains("5")) {
                DialogErrorLoanAmount error = new DialogErrorLoanAmount(ConfirmFinalizationOfPassbook.this,
                        "500");
                error.setListener(new DialogActionListener(ConfirmFinalizationOfPassbook.this, 0));
                error.show();
            } else {//lỗi khác
                DialogErrorLoanAmount error = new DialogErrorLoanAmount(ConfirmFinalizationOfPassbook.this);
                error.setListener(new DialogActionListener(ConfirmFinalizationOfPassbook.this, 1));
                error.show();
            }
        } else {
            //lỗi time out
            DialogErrorLoanAmount error = new DialogErrorLoanAmount(ConfirmFinalizationOfPassbook.this,
                    "TIMEOUT");
            error.setListener(new DialogActionListener(ConfirmFinalizationOfPassbook.this, 2));
            error.show();
        }
    }


    private void finalizationAfterSmartOtp(String reqId,String signature) {
        finalizationOfPassbook(reqId, signature);
    }

    // Entry points used by the shared dialog, token and OTP listeners.
    public static void openMobileTokenRegister(ConfirmFinalizationOfPassbook passbook) {
        passbook.startMobileTokenRegister();
    }

    /**
     * Smart OTP and SMS OTP both end in finalizationOfPassbook; the signature simply takes the OTP
     * slot.
     */
    public static void finalizeAfterSmartOtp(ConfirmFinalizationOfPassbook passbook, String reqId, String signature) {
        passbook.finalizationAfterSmartOtp(reqId, signature);
    }

    public static void finalizeWithOtp(ConfirmFinalizationOfPassbook passbook, String reqId, String otpValue) {
        passbook.finalizationOfPassbook(reqId, otpValue);
    }

    /**
     * Lets listeners read the passbook the screen was opened with; it is null if the intent had no
     * extras.
     */
    public static SavingDrop getSavingDrop(ConfirmFinalizationOfPassbook passbook) {
        return passbook.savingDrop;
    }

    private void backToLoanList(){
        Intent intent = new Intent(ConfirmFinalizationOfPassbook.this, LoanAmountActivity.class);
        // CLEAR_TASK takes effect only together with NEW_TASK; combined, they drop the whole back
        // stack, including this screen, and make the loan list the new root.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK );
        startActivity(intent);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Back closes the screen, continue starts the OTP request, and the action bar's next icon
        // returns to the loan list.
        switch (v.getId()) {
            case R.id.imgActionBarBack:
                    finish();
                break;
            case R.id.btnContinueLoanMortgage:
                showOTP(this);
                break;
            case R.id.imgActionBarNext:
                    backToLoanList();
                break;
            default:
                break;
        }
    }
}
