package vn.cyrorel.mbanking.activity.loanamount;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.databinding.ActivityLoanDetailBinding;
import vn.cyrorel.mbanking.dialog.DialogErrorLoanAmount;
import vn.cyrorel.mbanking.model.LoanAmount;
import vn.cyrorel.mbanking.model.SavingDrop;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseSavingDetails;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;

/**
 * One current loan of the loan list (KEY_OBJECT_LOAN_AMOUNT, as Gson JSON): amount, principal
 * owed, rate, dates and the savings book that secures it (read from the bank, saving-account-detail);
 * the pay button starts a repayment with both.
 */
public class LoanAmountDetailActivity extends BaseActivity {

    public ActivityLoanDetailBinding binding;
    public LoanAmount loanAmount;
    public SavingDrop savingDrop;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoanDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The screen needs extras with KEY_OBJECT_LOAN_AMOUNT; without it loanAmount is null and
        // the lines below throw.
        loanAmount = new Gson().fromJson(getIntent().getExtras().getString("KEY_OBJECT_LOAN_AMOUNT"), LoanAmount.class);
        binding.progressBar.setVisibility(View.GONE);
        binding.tvTitleLoanAmountDetail.setText(loanAmount.title);
        binding.tvAccountNoLoanDetail.setText(loanAmount.accountNo);
        binding.tvMoneyLoanDetail.setText(format(loanAmount.loanAmount));
        binding.tvDisbursedAmount.setText(format(loanAmount.loanAmount));
        binding.tvOriginalDebtLoanDetail.setText(format(loanAmount.prinOS));
        binding.tvInterestDebt.setText(format(loanAmount.revisedInterest));
        // A missing rate shows as empty, not "null%"; a rate of 7.5 shows "7.5%".
        binding.tvLoanInterestRate.setText(loanAmount.netInterestRate == null ? "" : loanAmount.netInterestRate + "%");
        binding.tvDisbursementDate.setText(loanAmount.bookingDate);
        binding.tvSettlementDate.setText(loanAmount.maturityDate);
        // tideNo is also the book number used below to load the book details.
        binding.tvSaving.setText(loanAmount.tideNo);
        binding.tvBranch.setText(loanAmount.branch);
        binding.layoutPayLowercaseLetters.setOnClickListener(this);
        // Pay is disabled until the book details arrive with data, and stays disabled on an error
        // or timeout. A repayment only starts with a non-null savingDrop.
        binding.layoutPayLowercaseLetters.setEnabled(false);
        backIcon.setOnClickListener(this);
        new LoanAmountApiService(this).callApiPassbookDetails(this, "8.5", loanAmount.tideNo, new LoanAmountApiService.GetPassbookDetailsListener() {
            @Override
            public void onFinish(ResponseSavingDetails response) {
                savingDrop = response.data;
                binding.layoutPayLowercaseLetters.setEnabled(savingDrop != null);
            }

            @Override
            public void onShowDialogError(ResponseSavingDetails response) {
                new DialogErrorLoanAmount(LoanAmountDetailActivity.this, response.statusDetail.respDescEn,
                        response.statusDetail.respDescVn, null).show();
            }

            @Override
            public void onError(VolleyError error) {
                // A network failure shows only the timeout dialog; the screen stays open.
                new DialogErrorLoanAmount(LoanAmountDetailActivity.this, "TIMEOUT").show();
            }
        });
    }

    private String format(Double value) {
        // A null amount shows as 0, and a missing currency as VND. For example, a null prinOS with
        // no currency shows formatBalance(0) followed by " VND".
        return BusinessUtils.formatBalance(value == null ? 0D : value) + " " + (loanAmount.currency == null ? "VND" : loanAmount.currency);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgActionBarBack) {
            finish();
        } else if (v == binding.layoutPayLowercaseLetters) {
            Bundle bundle = new Bundle();
            // LoanPartialRepaymentOne reads these keys; the loan and its book go on as Gson JSON.
            bundle.putString("KEY_PUSH_OBJECT_LOAN_AMOUNT", new Gson().toJson(loanAmount));
            bundle.putString("KEY_PUSH_OBJECT_SAVING_DROP", new Gson().toJson(savingDrop));
            ActivityUtils.nextActivity(this, LoanPartialRepaymentOne.class, bundle);
        }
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

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.loan_service);
    }
}
