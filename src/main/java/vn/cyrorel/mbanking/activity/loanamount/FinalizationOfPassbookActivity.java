/*
 * Shows a savings passbook and the loans it secures, then settles them once the user confirms with
 * an OTP. onCreate builds the views, starts two independent API calls keyed by the passbook's
 * account number, and wires the click handlers. The details call fills the passbook fields, and
 * the list call fills the adapter and sums the totals. Pressing agree runs showOTP, which picks an
 * SMS or smart OTP path. Both paths end in finalizationOfPassbook, which opens the success screen.
 * Every API error goes either to a DialogErrorLoanAmount built from the response's status text or
 * to checkNetwork.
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
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.telviren.idg.sdk.PassbookErrorDialogListener;

import vn.mk.token.sdk.SdkNative;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.utility.MobileTokenRegisterActivity;
import vn.cyrorel.mbanking.adapter.loanamount.LoanListWithPassBookAdapter;
import vn.cyrorel.mbanking.dialog.DialogErrorLoanAmount;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.flow.NewGetSHBTokenFlow;
import vn.cyrorel.mbanking.flow.NewOTPTransVerificationFlow;
import vn.cyrorel.mbanking.model.SavingDrop;
import vn.cyrorel.mbanking.model.SavingInfo;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseLoanAmountWithPassBook;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseOTPLoanAmount;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseSavingDetails;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.UiUtils;

public class FinalizationOfPassbookActivity extends BaseActivity {
    /**
     * Text views are written only by the two load callbacks in initData; none are read back.
     */
    private TextView tvTitleLoanAmountDetail, tvAccountNoLoanDetail, tvOriginalDebtLoanDetail, tvInterestDebt, tvMoneyNumber,
            tvTotalPrincipalBalance, tvTotalLoanInterest, tvAccountGetDebit, tvAmountOfDebtPayment;
    private LinearLayout btnAgree;
    private RecyclerView rcvLoanAmount;
    private LoanAmountApiService loanAmountApiService;
    private LoanListWithPassBookAdapter loanListWithPassBookAdapter;
    /**
     * totalPayment and revisedInterest hold one loan's values during summing, while the Two fields
     * hold the running sums.
     */
    private Double totalPayment, revisedInterest, totalPaymentTwo, revisedInterestTwo;

    /**
     * mSavingInfo comes from the launching intent, and its account number keys the details, list
     * and settlement calls; savingDrop is the passbook returned by the details call.
     */
    private SavingDrop savingDrop;
    private SavingInfo mSavingInfo;

    /**
     * initView must run first: initData uses loanAmountApiService and the views, and initEvent
     * needs btnAgree.
     */
    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_finalization_of_passbook);

        initView();
        initData();
        initEvent();
    }

    private void initView() {
        loanAmountApiService = new LoanAmountApiService(this);

        btnAgree = findViewById(R.id.btnAgree);

        rcvLoanAmount = findViewById(R.id.rcvLoanAmount);
        tvTitleLoanAmountDetail = findViewById(R.id.tvTitleLoanAmountDetail);
        tvMoneyNumber = findViewById(R.id.tvMoneyNumber);

        tvAccountNoLoanDetail = findViewById(R.id.tvAccountNoLoanDetail);
        tvOriginalDebtLoanDetail = findViewById(R.id.tvOriginalDebtLoanDetail);
        tvInterestDebt = findViewById(R.id.tvInterestDebt);
        tvAmountOfDebtPayment = findViewById(R.id.tvAmountOfDebtPayment);
        tvTotalPrincipalBalance = findViewById(R.id.tvTotalPrincipalBalance);
        tvTotalLoanInterest = findViewById(R.id.tvTotalLoanInterest);
        tvAccountGetDebit = findViewById(R.id.tvAccountGetDebit);
        // nextIcon and backIcon are action-bar views inherited from BaseActivity.
        nextIcon.setImageResource(R.drawable.ic_delete_mortgage_loan);

        loanListWithPassBookAdapter = new LoanListWithPassBookAdapter(this);
        rcvLoanAmount.setAdapter(loanListWithPassBookAdapter);
        // The sums must start at zero because adding a double to a null Double unboxes it and
        // throws NullPointerException.
        totalPaymentTwo = revisedInterestTwo = 0D;
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The intent must carry this JSON extra, since mSavingInfo.getAccountNo() is called
            // right after with no null check.
            mSavingInfo = new Gson().fromJson(bundle.getString("KEY_TIETKIEM_SAVING_INFO"), SavingInfo.class);
        }

        // The two calls run back to back without waiting on each other, and each callback writes
        // only its own views, so either may finish first.
        loanAmountApiService.callApiPassbookDetails(this, "8.5", mSavingInfo.getAccountNo(), new LoanAmountApiService.GetPassbookDetailsListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish(ResponseSavingDetails responseSavingDetails) {
                savingDrop = responseSavingDetails.data;

                tvTitleLoanAmountDetail.setText(savingDrop.getProductDesc());
                tvAccountNoLoanDetail.setText(savingDrop.getAccountNo());
                tvOriginalDebtLoanDetail.setText(BusinessUtils.formatBalance(savingDrop.getPrincipalAmount(), getString(R.string.currency_type)));
                tvInterestDebt.setText(BusinessUtils.formatBalance(savingDrop.getInterestAmount(), getString(R.string.currency_type)));
                // The headline amount adds principal and interest, e.g. 1,000,000 + 25,000 shows
                // 1,025,000, and it is formatted without the currency argument used just above.
                tvMoneyNumber.setText(BusinessUtils.formatBalance(savingDrop.getPrincipalAmount() + savingDrop.getInterestAmount()));
            }

            @Override
            public void onShowDialogError(ResponseSavingDetails responseSavingDetails) {
                String codeMessageEn = responseSavingDetails.statusDetail.respDescEn;
                String codeMessageVn = responseSavingDetails.statusDetail.respDescVn;

                DialogErrorLoanAmount dialogMessage = new DialogErrorLoanAmount(FinalizationOfPassbookActivity.this, codeMessageEn, codeMessageVn, null);
                // The second argument to PassbookErrorDialogListener tells the error sources apart:
                // 4 for details, 5 for the list, 6 for OTP, 7 for settlement, and 1 to 3 for network
                // failures.
                dialogMessage.setListener(new PassbookErrorDialogListener(FinalizationOfPassbookActivity.this, 4));
                dialogMessage.show();
            }

            @Override
            public void onError(VolleyError error) {
                checkNetwork(error);
            }
        });

        // Each completed call adds to totalPaymentTwo and revisedInterestTwo without resetting
        // them, so they stay correct only for the single load done from onCreate.
        loanAmountApiService.callApiListWithPassBook(this, "8.5", mSavingInfo.getAccountNo(), new LoanAmountApiService.GetListLoanAmountWithPassBookListener() {
            @Override
            public void onFinish(ResponseLoanAmountWithPassBook responseLoanAmountWithPassBook) {
                loanListWithPassBookAdapter.setData(responseLoanAmountWithPassBook.data);

                // Sum principal and interest over all loans secured by the passbook
                for (int i = 0; i < responseLoanAmountWithPassBook.data.size(); i++) {
                    // Example: loans with prinOS 300 and 200 and revised interest 10 and 5 give a
                    // principal total of 500, an interest total of 15 and a payment of 515.
                    totalPayment = responseLoanAmountWithPassBook.data.get(i).getPrinOS();
                    totalPaymentTwo = totalPaymentTwo + totalPayment;
                }
                for (int i = 0; i < responseLoanAmountWithPassBook.data.size(); i++) {
                    revisedInterest = responseLoanAmountWithPassBook.data.get(i).getRevisedInterest();
                    revisedInterestTwo = revisedInterestTwo + revisedInterest;
                }

                // The debit account comes from the first loan only. An empty list leaves it unset,
                // after the loops above have run zero times.
                if (!responseLoanAmountWithPassBook.data.isEmpty()) {
                    tvAccountGetDebit.setText(responseLoanAmountWithPassBook.data.get(0).getDisbursedAc());
                }
                tvTotalPrincipalBalance.setText(BusinessUtils.formatBalance(totalPaymentTwo, getString(R.string.currency_type)));
                tvTotalLoanInterest.setText(BusinessUtils.formatBalance(revisedInterestTwo, getString(R.string.currency_type)));
                // The payment total is the sum of both running totals and, like tvMoneyNumber, is
                // formatted without a currency.
                tvAmountOfDebtPayment.setText(BusinessUtils.formatBalance(totalPaymentTwo + revisedInterestTwo));
            }

            @Override
            public void onShowDialogError(ResponseLoanAmountWithPassBook responseLoanAmountWithPassBook) {
                String codeMessageEn = responseLoanAmountWithPassBook.statusDetail.respDescEn;
                String codeMessageVn = responseLoanAmountWithPassBook.statusDetail.respDescVn;

                DialogErrorLoanAmount dialogMessage = new DialogErrorLoanAmount(FinalizationOfPassbookActivity.this, codeMessageEn, codeMessageVn, null);
                dialogMessage.setListener(new PassbookErrorDialogListener(FinalizationOfPassbookActivity.this, 5));
                dialogMessage.show();
            }

            @Override
            public void onError(VolleyError error) {
                checkNetwork(error);
            }
        });
    }


    private void initEvent() {
        // The activity itself is the click listener for all three views, so every tap is
        // dispatched by view id in onClick.
        btnAgree.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        nextIcon.setOnClickListener(this);
    }

    @Override
    public ActionBarMode getMode() {
        // The action-bar mode is fixed at LEFT, and setMode below ignores its argument.
        return ActionBarMode.LEFT;
    }

    @Override
    public void setMode(ActionBarMode actionBarMode) {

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

    private void backToLoanList() {
        Intent intent = new Intent(this, LoanAmountActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the activities already in the task, leaving the
        // loan list as the only screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    /**
     * Sorts a failed request into one of four dialogs: no connection, a server status, another
     * HTTP status, or no response at all.
     */
    public void checkNetwork(VolleyError error) {
        if (!UiUtils.isNetworkAvailable(this)) {
            DialogMessage dialogMessage = new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
                    getString(R.string.alert_NoConnect), null);
            dialogMessage.show();
        } else {
            if (error.networkResponse != null) {
                // The status code is tested as text, e.g. 503 contains "5" and shows the "500"
                // dialog with source 1, while 404 falls through to source 2.
                if (String.valueOf(error.networkResponse.statusCode).contains("5")) {
                    DialogErrorLoanAmount dialogMessage = new DialogErrorLoanAmount(this, "500");
                    dialogMessage.setListener(new PassbookErrorDialogListener(this, 1));
                    dialogMessage.show();
                } else {
                    DialogErrorLoanAmount dialogMessage = new DialogErrorLoanAmount(this);
                    dialogMessage.setListener(new PassbookErrorDialogListener(this, 2));
                    dialogMessage.show();
                }
            } else {
                // A VolleyError without a networkResponse is reported as a timeout.
                DialogErrorLoanAmount dialogMessage = new DialogErrorLoanAmount(this, "TIMEOUT");
                dialogMessage.setListener(new PassbookErrorDialogListener(this, 3));
                dialogMessage.show();
            }

        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back image finishes the activity, just as onBackClick does.
            case R.id.imgActionBarBack:
                finish();
                break;
            case R.id.btnAgree:
                showOTP(this);
                break;
        }
    }

    private void showOTP(final Activity activity) {
        // Asks the server which verification method to use and gets back a request id, which must
        // travel with the OTP into finalizationOfPassbook.
        loanAmountApiService.callApiShowOTP(this, "8.5", new LoanAmountApiService.GetOTPLoanAmountListener() {
            @Override
            public void onFinish(ResponseOTPLoanAmount responseOTPLoanAmount) {
                // The verify type is compared ignoring case, and any value other than SMS_OTP
                // takes the smart OTP path.
                if (responseOTPLoanAmount.data.getVerifyType().equalsIgnoreCase("SMS_OTP")) {
                    final NewOTPTransVerificationFlow loanSmsOtp = NewOTPTransVerificationFlow.getInstance(FinalizationOfPassbookActivity.this);
                    loanSmsOtp.setAutoDismiss(true);
                    // The SMS dialog is dismissed first, and settlement is then sent with the
                    // reqId from this same OTP response.
                    loanSmsOtp.setListener(otpStr -> {
                        loanSmsOtp.dissmiss();
                        String reqId = responseOTPLoanAmount.data.getReqId();
                        finalizationOfPassbook(reqId, otpStr);
                    }).onStart();

                } else {
                    String challengeCode = responseOTPLoanAmount.data.getChallengeCode();
                    String reqId = responseOTPLoanAmount.data.getReqId();

                    callSmartOTP(activity, challengeCode, reqId);
                }
            }

            @Override
            public void onShowDialogError(ResponseOTPLoanAmount responseOTPLoanAmount) {
                String codeMessageEn = responseOTPLoanAmount.statusDetail.respDescEn;
                String codeMessageVn = responseOTPLoanAmount.statusDetail.respDescVn;

                DialogErrorLoanAmount dialogMessage = new DialogErrorLoanAmount(activity, codeMessageEn, codeMessageVn, null);
                dialogMessage.setListener(new PassbookErrorDialogListener(FinalizationOfPassbookActivity.this, 6));
                dialogMessage.show();
            }

            @Override
            public void onError(VolleyError error) {
                checkNetwork(error);
            }
        });
    }

    public void callSmartOTP(Activity activity, String challengeCode, final String reqId) {
        // If the token app is not activated, the user gets a warning whose action opens token
        // registration, and no settlement is sent.
        if (!SdkNative.getInstance().checkAppActivated()) {
            DialogMessage dialogMessage = new DialogMessage(FinalizationOfPassbookActivity.this,
                    FinalizationOfPassbookActivity.this.getResources().getString(R.string.Warning),
                    FinalizationOfPassbookActivity.this.getResources().getString(R.string.mobile_token_inactive_warning), null);
            dialogMessage.setListener(() -> openMobileTokenRegisterScreen());
            dialogMessage.show();

        } else {

            // An empty or null challenge code makes this a no-op, with no dialog and no
            // settlement.
            if (!TextUtils.isEmpty(challengeCode)) {
                NewGetSHBTokenFlow
                        .getInstance(FinalizationOfPassbookActivity.this, "INSIDE")
                        .setListener(otp -> finalizationOfPassbook(reqId, otp))
                        .onStart(challengeCode);
            }

        }
    }

    private void openMobileTokenRegisterScreen() {
        Intent intent = new Intent(this, MobileTokenRegisterActivity.class);
        // "INSIDE" matches the position given to NewGetSHBTokenFlow in callSmartOTP.
        intent.putExtra("POSITION", "INSIDE");
        startActivity(intent);
    }

    /**
     * Static entry point that lets code holding this activity start settlement, which is otherwise
     * private.
     */
    public static void startFinalizationOfPassbook(FinalizationOfPassbookActivity activity, String reqId, String otp) {
        activity.finalizationOfPassbook(reqId, otp);
    }

    private void finalizationOfPassbook(String reqId, String otp) {

        // The callback reuses the list listener type, and the account is read from the AccountNo
        // field instead of the getter used by the other calls.
        loanAmountApiService.callApiFinalizationOfPassbook(this, "8.5", "", "", mSavingInfo.AccountNo, reqId, otp, new LoanAmountApiService.GetListLoanAmountWithPassBookListener() {
            @Override
            public void onFinish(ResponseLoanAmountWithPassBook responseLoanAmountWithPassBook) {
                Bundle bundle = new Bundle();
                // The success screen gets only the passbook account number, under
                // KEY_PUSH_OBJECT_SAVING_INFO.
                bundle.putString("KEY_PUSH_OBJECT_SAVING_INFO", mSavingInfo.AccountNo);
                ActivityUtils.nextActivity(FinalizationOfPassbookActivity.this, SuccessFinalizationOfPassbookActivity.class, bundle);
            }

            @Override
            public void onShowDialogError(ResponseLoanAmountWithPassBook responseLoanAmountWithPassBook) {
                String codeMessageEn = responseLoanAmountWithPassBook.statusDetail.respDescEn;
                String codeMessageVn = responseLoanAmountWithPassBook.statusDetail.respDescVn;
                DialogErrorLoanAmount dialogMessage = new DialogErrorLoanAmount(FinalizationOfPassbookActivity.this, codeMessageEn, codeMessageVn, null);
                dialogMessage.setListener(new PassbookErrorDialogListener(FinalizationOfPassbookActivity.this, 7));
                dialogMessage.show();
            }

            @Override
            public void onError(VolleyError error) {
                checkNetwork(error);
            }
        });

    }
}
