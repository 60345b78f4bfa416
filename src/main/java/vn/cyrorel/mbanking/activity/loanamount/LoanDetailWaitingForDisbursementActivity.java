package vn.cyrorel.mbanking.activity.loanamount;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.databinding.ActivityLoanDetailWaitingForDisbursementBinding;
import vn.cyrorel.mbanking.dialog.LoanCancellationDialog;
import vn.cyrorel.mbanking.model.LoanAmount;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;

/**
 * A loan applied for online and not yet paid out (KEY_OBJECT_LOAN_AMOUNT, as Gson JSON): it can be
 * cancelled or moved to another transaction office.
 */
public class LoanDetailWaitingForDisbursementActivity extends BaseActivity {

    public ActivityLoanDetailWaitingForDisbursementBinding binding;
    public LoanAmount loanAmount;
    private String loanAmountData;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoanDetailWaitingForDisbursementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The extra must be present. The raw JSON is kept as well, so the change-location screen
        // receives the same string rather than a re-serialised copy.
        loanAmountData = getIntent().getExtras().getString("KEY_OBJECT_LOAN_AMOUNT");
        loanAmount = new Gson().fromJson(loanAmountData, LoanAmount.class);
        // A loan without a currency is shown in VND, and a missing amount is shown as 0.
        String ccy = loanAmount.currency == null ? "VND" : loanAmount.currency;
        binding.tvLoanAmount.setText(BusinessUtils.formatBalance(loanAmount.loanAmount == null ? 0D : loanAmount.loanAmount) + " " + ccy);
        binding.tvProposedAmount.setText(BusinessUtils.formatBalance(loanAmount.loanAmount == null ? 0D : loanAmount.loanAmount) + " " + ccy);
        // With no rate the field stays empty rather than reading "null%".
        binding.tvLoanInterestRate.setText(loanAmount.netInterestRate == null ? "" : loanAmount.netInterestRate + "%");
        binding.tvBorrowedFrom.setText(loanAmount.bookingDate);
        binding.tvDueDate.setText(loanAmount.maturityDate);
        binding.tvDisbursementToTheAccount.setText(loanAmount.disbursedAc);
        binding.tvTransactionPoint.setText(loanAmount.branch);
        binding.tvTransactionId.setText(loanAmount.tideNo);
        binding.cardLoanCancellation.setOnClickListener(this);
        binding.cardChangeTransactionLocation.setOnClickListener(this);
        backIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgActionBarBack) {
            finish();
        } else if (v == binding.cardLoanCancellation) {
            // Cancelling needs the loan's tideNo together with its co and coreDate.
            new LoanCancellationDialog(this, loanAmount.tideNo, loanAmount.co, loanAmount.coreDate).show();
        } else if (v == binding.cardChangeTransactionLocation) {
            Bundle bundle = new Bundle();
            // The change-location screen reads the same key, so the string is passed on unchanged.
            bundle.putString("KEY_OBJECT_LOAN_AMOUNT", loanAmountData);
            ActivityUtils.nextActivity(this, ChangeTransactionLocationActivity.class, bundle);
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
