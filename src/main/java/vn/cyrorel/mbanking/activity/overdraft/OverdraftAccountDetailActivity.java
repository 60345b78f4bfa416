package vn.cyrorel.mbanking.activity.overdraft;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.loanamount.LoanAmountApiService;
import vn.cyrorel.mbanking.databinding.ActivityOverdraftAccountDetailBinding;
import vn.cyrorel.mbanking.model.LoanAmount;
import vn.cyrorel.mbanking.model.OdDetailFormData;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;

/**
 * One overdraft of the loan list: limit, used amount, interest and fees, with its interest
 * statement, the change of the repaying account and closing.
 */
public class OverdraftAccountDetailActivity extends BaseActivity {

    public ActivityOverdraftAccountDetailBinding binding;
    public LoanAmount loanAmount;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOverdraftAccountDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loanAmount = (LoanAmount) getIntent().getSerializableExtra("OVERDRAFT_FORM_DATA_KEY");
        bindData(loanAmount);

        backIcon.setOnClickListener(this);
        binding.cvOdStatement.setOnClickListener(this);
        binding.cvCloseOd.setOnClickListener(this);
        binding.cvChangeDebitAccount.setOnClickListener(this);

        if (loanAmount.accountNo != null) {
            new LoanAmountApiService(this).callApiLoanAmountDetails(loanAmount.accountNo, this, new OverdraftAccountDetailActivity$1(this));
        }
    }

    public void bindData(LoanAmount item) {
        String currency = currency();
        binding.txtAccountNo.setText(item.legacyAc != null ? item.legacyAc : item.accountNo);
        binding.txtAccountDesc.setText(item.title);
        binding.txtLegacyAccount.setText(item.debitInterestAccount);
        binding.txtCurrencyType.setText(currency);
        binding.txtOdLimit.setText(format(item.overDraftLimit));
        binding.txtUsedLimit.setText(format(item.prinOS));
        binding.txtAvailableBalance.setText(format(item.currentBalance));
        binding.txtInterest.setText(item.netInterestRate == null ? "" : item.netInterestRate + "%");
        binding.txtIntAmount.setText(format(item.revisedInterest));
        binding.txtOverdureIntAmtOd.setText(format(item.overdureIntAmt));
        binding.txtManageFee.setText(format(sum(item.odFee, item.odVatFee)));
        binding.txtPayAmount.setText(format(sum(sum(item.prinOS, item.revisedInterest), sum(item.overdureIntAmt, sum(item.odFee, item.odVatFee)))));
        binding.txtOutDate.setText(item.maturityDate);
        binding.cvCloseOd.setVisibility("Y".equalsIgnoreCase(item.odCloseFlg) ? View.GONE : View.VISIBLE);
    }

    private String currency() {
        return loanAmount.currency == null ? "VND" : loanAmount.currency;
    }

    private String format(Double value) {
        return BusinessUtils.formatBalance(value == null ? 0D : value) + " " + currency();
    }

    private static Double sum(Double a, Double b) {
        return (a == null ? 0D : a) + (b == null ? 0D : b);
    }

    /**
     * What the close screen needs of this overdraft.
     */
    public OdDetailFormData toFormData() {
        OdDetailFormData formData = new OdDetailFormData();
        formData.startDate = loanAmount.bookingDate;
        formData.odLimit = sum(loanAmount.overDraftLimit, null);
        formData.odOutDate = loanAmount.maturityDate;
        formData.odRate = loanAmount.netInterestRate;
        formData.ProductCode = loanAmount.productCode;
        formData.odExpectRateMoney = sum(loanAmount.revisedInterest, null);
        formData.overdureIntAmt = sum(loanAmount.overdureIntAmt, null);
        formData.principleAmount = sum(loanAmount.prinOS, null);
        formData.availableBalance = sum(loanAmount.currentBalance, null);
        formData.amountOdFee = sum(loanAmount.odFee, null);
        formData.amountOdVatFee = sum(loanAmount.odVatFee, null);
        formData.legacyAcc = loanAmount.legacyAc != null ? loanAmount.legacyAc : loanAmount.accountNo;
        formData.legacyAccType = loanAmount.title;
        formData.odDebitAccount = loanAmount.debitInterestAccount;
        return formData;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgActionBarBack) {
            finish();
        } else if (id == R.id.cvOdStatement) {
            Intent intent = new Intent(this, OverdraftRateDetailActivity.class);
            intent.putExtra("KEY_OD_ACCOUNT", toFormData().legacyAcc);
            intent.putExtra("KEY_CURRENCY", currency());
            startActivity(intent);
        } else if (id == R.id.cvCloseOd) {
            Intent intent = new Intent(this, OverDraftCloseAccountActivity.class);
            intent.putExtra("OVERDRAFT_FORM_DATA_KEY", toFormData());
            intent.putExtra("KEY_CURRENCY", currency());
            startActivity(intent);
        } else if (id == R.id.cvChangeDebitAccount) {
            Intent intent = new Intent(this, OdChangeDebitAccountActivity.class);
            intent.putExtra("OVERDRAFT_FORM_DATA_KEY", loanAmount);
            startActivity(intent);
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
        return getString(R.string.overdraft);
    }
}
