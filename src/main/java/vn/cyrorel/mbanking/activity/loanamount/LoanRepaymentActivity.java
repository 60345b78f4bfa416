package vn.cyrorel.mbanking.activity.loanamount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.utility.MobileTokenRegisterActivity;
import vn.cyrorel.mbanking.controller.PromoController;
import vn.cyrorel.mbanking.databinding.ActivityLoanRepaymentBinding;
import vn.cyrorel.mbanking.dialog.DebitAccountDialog;
import vn.cyrorel.mbanking.dialog.DialogErrorLoanAmount;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.flow.NewGetSHBTokenFlow;
import vn.cyrorel.mbanking.flow.NewOTPTransVerificationFlow;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.LoanAmount;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseConfirmOtp;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseOTPLoanAmount;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.mk.token.sdk.SdkNative;

/**
 * Pays a whole loan off (FinalSettlementBottomSheet, KEY_PUSH_OBJECT_LOAN_AMOUNT): the principal
 * owed with the interest to date, from a current account (the loan's own account first, the
 * overdraft accounts left out). An account holding less than the total is refused before the OTP.
 */
public class LoanRepaymentActivity extends BaseActivity implements DebitAccountDialog.PassDataDebitAccount {
    /**
     * Sent as DEBT_PAYMENT_FORM so the success screen knows the loan was settled in full.
     */
    private static final String TAT_TOAN = "TATTOAN";

    public ActivityLoanRepaymentBinding binding;
    private LoanAmountApiService loanAmountApiService;
    private LoanAmount loanAmount;
    private final ArrayList<AccountInfo> listAccountInfo = new ArrayList<>();
    private DebitAccountDialog debitAccountDialog;
    private AccountInfo accountInfo;
    /**
     * Principal plus interest, fixed once in onCreate. Every balance check compares against it.
     */
    private double totalPayment;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoanRepaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loanAmountApiService = new LoanAmountApiService(this);
        nextIcon.setImageResource(R.drawable.ic_delete_mortgage_loan);
        // The extra must be present. The screen cannot open without the loan.
        loanAmount = new Gson().fromJson(getIntent().getExtras().getString("KEY_PUSH_OBJECT_LOAN_AMOUNT"), LoanAmount.class);
        double principal = loanAmount.getPrinOS() == null ? 0D : loanAmount.getPrinOS();
        double interest = loanAmount.getRevisedInterest() == null ? 0D : loanAmount.getRevisedInterest();
        // A missing part counts as 0. For example, prinOS 10,000,000 and revisedInterest 250,000
        // give 10,250,000.
        totalPayment = principal + interest;

        String currency = getString(R.string.currency_type);
        binding.tvTitleLoanAmountDetail.setText(loanAmount.getTitle());
        binding.tvAccountNoLoanDetail.setText(loanAmount.getAccountNo());
        binding.tvMoneyLoanDetail.setText(BusinessUtils.formatBalance(totalPayment, currency));
        binding.tvOriginalDebtLoanDetail.setText(BusinessUtils.formatBalance(principal, currency));
        binding.tvInterestDebt.setText(BusinessUtils.formatBalance(interest, currency));
        binding.tvOnTheDueDate.setText(loanAmount.getMaturityDate());
        binding.rlWaring.setVisibility(View.GONE);
        // Agree stays off until an account with enough balance is chosen.
        binding.btnAgree.setEnabled(false);

        binding.btnAgree.setOnClickListener(this);
        binding.imgSelectDialog.setOnClickListener(this);
        binding.tvDebtPaymentAccount.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        nextIcon.setOnClickListener(this);
        getListAccount();
    }

    // The account list of the debit account dialog, without overdraft accounts; the loan's own
    // account (legacyAc) is preselected, else the first one
    public static void onAccountListResult(LoanRepaymentActivity screen, String legacyAc, ArrayList<AccountInfo> accounts) {
        screen.binding.progressBar.setVisibility(View.GONE);
        screen.listAccountInfo.clear();
        AccountInfo first = null;
        for (AccountInfo account : accounts) {
            // Accounts whose name contains "THAU CHI" are dropped. Accounts with no name are kept.
            if (account.getAccountName() != null && account.getAccountName().contains("THAU CHI")) {
                continue;
            }
            screen.listAccountInfo.add(account);
            // first starts as the first kept account and is replaced by any account matching
            // legacyAc, so the last match wins. Every kept account needs a non-null account
            // number.
            if (first == null || account.getAccountNo().equals(legacyAc)) {
                first = account;
            }
        }
        if (first != null) {
            screen.passDataDebitAccount(first);
        }
    }

    private void getListAccount() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // Each reply replaces the whole list, so a repeated reply never duplicates accounts.
        queryTask = new PromoController.GetSourceAccountWorkerDisbursement(this, "GetSourceAccount.txt", accounts -> {
            binding.progressBar.setVisibility(View.GONE);
            listAccountInfo.clear();
            AccountInfo first = null;
            for (AccountInfo account : accounts) {
                if (account.getAccountName() != null && account.getAccountName().contains("THAU CHI")) {
                    continue;
                }
                listAccountInfo.add(account);
                if (first == null || account.getAccountNo().equals(loanAmount.getLegacyAc())) {
                    first = account;
                }
            }
            if (first != null) {
                passDataDebitAccount(first);
            }
        });
        String cifCode = Preference.getInstance(this).getString(Preference.KEY_CIF_CODE);
        String tokenId = Preference.getInstance(this).getString(Preference.KEY_TOKEN);
        // The query asks for all accounts in VND. Overdraft accounts are only removed from the
        // reply, by name.
        queryTask.executeOnExecutor(SHBApplication.getInstance().gPool, String.format(
                "CMD#GET_ACCT_BALANCE_LIST_N|CIF_NO#%s|ACCT_NO#%s|TYPE#%s|CCYCD#%s|TOKEN#%s|OVERDRAFT#%s",
                cifCode, "ALL", "001", "VND", tokenId, "1"));
    }

    /**
     * The chosen account must hold the whole payoff.
     */
    @Override
    public void passDataDebitAccount(AccountInfo account) {
        accountInfo = account;
        // The dialog is rebuilt on each choice so it opens with the current account marked.
        debitAccountDialog = new DebitAccountDialog(this, listAccountInfo, account.getAccountNo(), account.getAccountName());
        binding.tvDebtPaymentAccount.setText(account.getAccountNo());
        binding.tvBalance.setText(BusinessUtils.formatBalance(account.getBalance(), getString(R.string.currency_type)));
        // An equal balance is enough. For example, 10,250,000 held against a total of 10,250,000
        // passes, while 10,249,999 does not.
        boolean enough = account.getBalance() >= totalPayment;
        binding.rlWaring.setVisibility(enough ? View.GONE : View.VISIBLE);
        // The text is always set but only visible when the balance falls short.
        binding.tvWaring.setText(getString(R.string.the_amount_of_the_payment_exceeds_the_account_balance));
        binding.btnAgree.setEnabled(enough);
    }

    /**
     * SMS_OTP asks for the typed code; any other verify type signs with the token app.
     */
    private void showOTP(final Activity activity) {
        loanAmountApiService.callApiShowOTP(this, "8.5", new LoanAmountApiService.GetOTPLoanAmountListener() {
            @Override
            public void onFinish(ResponseOTPLoanAmount responseOTPLoanAmount) {
                String reqId = responseOTPLoanAmount.data.getReqId();
                // The verify type must be non-null. Case is ignored, so "sms_otp" also takes the
                // SMS path.
                if (responseOTPLoanAmount.data.getVerifyType().equalsIgnoreCase("SMS_OTP")) {
                    final NewOTPTransVerificationFlow loanSmsOtp = NewOTPTransVerificationFlow.getInstance(activity);
                    loanSmsOtp.setAutoDismiss(true);
                    loanSmsOtp.setListener(otpStr -> {
                        // The OTP entry is closed before the pay-off request goes out.
                        loanSmsOtp.dissmiss();
                        payOff(reqId, otpStr);
                    }).onStart();
                } else if (!SdkNative.getInstance().checkAppActivated()) {
                    DialogMessage dialogMessage = new DialogMessage(activity, getResources().getString(R.string.Warning),
                            getResources().getString(R.string.mobile_token_inactive_warning), null);
                    dialogMessage.setListener(() -> {
                        Intent intent = new Intent(activity, MobileTokenRegisterActivity.class);
                        intent.putExtra("POSITION", "INSIDE");
                        startActivity(intent);
                    });
                    dialogMessage.show();
                } else if (!TextUtils.isEmpty(responseOTPLoanAmount.data.getChallengeCode())) {
                    NewGetSHBTokenFlow.getInstance(activity, "INSIDE")
                            .setListener(new OtpVerificationListener(1, LoanRepaymentActivity.this, activity, reqId))
                            .onStart(responseOTPLoanAmount.data.getChallengeCode());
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
     * Entry of the Smart OTP signature (OtpVerificationListener, any type but 2).
     */
    public static void goToSuccessFromSmartOtp(LoanRepaymentActivity screen, Activity activity, String reqId, String otp) {
        screen.payOff(reqId, otp);
    }

    private void payOff(String reqId, String otp) {
        // Pays off the loan's account from the chosen debit account. accountInfo is set, because
        // Agree is only enabled after passDataDebitAccount.
        loanAmountApiService.callApiLoanPayOffOTP(this, "8.5", loanAmount.getAccountNo(), otp, reqId,
                accountInfo.getAccountNo(), new LoanAmountApiService.GetConfirmOtpListener() {
                    @Override
                    public void onFinish(ResponseConfirmOtp responseConfirmOtp) {
                        Bundle bundle = new Bundle();
                        bundle.putString("DEBT_PAYMENT_FORM", TAT_TOAN);
                        ActivityUtils.nextActivity(LoanRepaymentActivity.this, SuccessfulLoanSettlementActivity.class, bundle);
                    }

                    @Override
                    public void onShowDialogError(ResponseConfirmOtp responseConfirmOtp) {
                        new DialogErrorLoanAmount(LoanRepaymentActivity.this, responseConfirmOtp.statusDetail.respDescEn,
                                responseConfirmOtp.statusDetail.respDescVn, null).show();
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
        LoanErrorDialogs.checkNetwork(this, error, () -> ActivityUtils.backToHomeActivity(LoanRepaymentActivity.this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgActionBarBack) {
            finish();
        } else if (id == R.id.imgActionBarNext) {
            Intent intent = new Intent(this, LoanAmountActivity.class);
            // Restarts the loan list as a fresh task, dropping this screen and everything under
            // it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (v == binding.btnAgree) {
            showOTP(this);
        } else if ((v == binding.imgSelectDialog || v == binding.tvDebtPaymentAccount) && debitAccountDialog != null) {
            debitAccountDialog.setData(this);
            debitAccountDialog.show();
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
}
