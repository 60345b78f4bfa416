package vn.cyrorel.mbanking.activity.overdraft;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.telviren.idg.sdk.OverdraftClickListener;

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

        // Each view's click goes through OverdraftClickListener to its handler below.
        binding.txtShowMore.setOnClickListener(new OverdraftClickListener(this, 0));
        binding.imgCanbeusage.setOnClickListener(new OverdraftClickListener(this, 1));
        binding.imgBlockade.setOnClickListener(new OverdraftClickListener(this, 2));
        binding.imgCloseInfo.setOnClickListener(new OverdraftClickListener(this, 3));
        binding.bottomInfo.setOnClickListener(new OverdraftClickListener(this, 4));
        backIcon.setOnClickListener(new OverdraftClickListener(this, 5));
        binding.cvOdStatement.setOnClickListener(new OverdraftClickListener(this, 6));
        binding.cvCloseOd.setOnClickListener(new OverdraftClickListener(this, 7));
        binding.cvChangeDebitAccount.setOnClickListener(new OverdraftClickListener(this, 8));
        binding.rlLocation.setOnClickListener(new OverdraftClickListener(this, 9));
        binding.icCloseBottomsheet.setOnClickListener(new OverdraftClickListener(this, 10));
        binding.rlBottomMessage.setOnClickListener(new OverdraftClickListener(this, 11));
        binding.imgCopy.setOnClickListener(new OverdraftClickListener(this, 12));
        binding.hiddenInfoLayout.setVisibility(View.GONE);
        binding.bottomInfo.setVisibility(View.GONE);
        binding.rlBottomMessage.setVisibility(View.GONE);

        if (loanAmount.accountNo != null) {
            new LoanAmountApiService(this).callApiLoanAmountDetails(loanAmount.accountNo, this, new AccountDetailRefreshListener(this));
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

    private void showInfo(int title, String content) {
        binding.tvTitleInfo.setText(title);
        binding.tvContentInfo.setText(content);
        binding.bottomInfo.setVisibility(View.VISIBLE);
    }

    // The click handlers, reached through OverdraftClickListener by its action code.

    /**
     * 0: the fees and dates below the summary are shown or hidden.
     */
    public static void onShowMoreClick(OverdraftAccountDetailActivity screen, View v) {
        boolean shown = screen.binding.hiddenInfoLayout.getVisibility() == View.VISIBLE;
        screen.binding.hiddenInfoLayout.setVisibility(shown ? View.GONE : View.VISIBLE);
    }

    /**
     * 1: what the available amount is: the limit less what is used.
     */
    public static void onAvailableLimitInfoClick(OverdraftAccountDetailActivity screen, View v) {
        screen.showInfo(R.string.od_detail_available_title, screen.getString(R.string.od_detail_available_info,
                screen.binding.txtOdLimit.getText(), screen.binding.txtUsedLimit.getText()));
    }

    /**
     * 2: the part of the limit under blockade.
     */
    public static void onBlockadeInfoClick(OverdraftAccountDetailActivity screen, View v) {
        screen.showInfo(R.string.under_blockade, screen.getString(R.string.od_detail_blockade_info));
    }

    /**
     * 3 and 4: the info sheet closes by its icon or a tap outside it.
     */
    public static void onBottomInfoCloseClick(OverdraftAccountDetailActivity screen, View v) {
        screen.binding.bottomInfo.setVisibility(View.GONE);
    }

    public static void onBottomInfoDismissClick(OverdraftAccountDetailActivity screen, View v) {
        screen.binding.bottomInfo.setVisibility(View.GONE);
    }

    /**
     * 5: back.
     */
    public static void onBackButtonClick(OverdraftAccountDetailActivity screen, View v) {
        screen.finish();
    }

    /**
     * 6: the interest statement of the overdraft.
     */
    public static void onRateDetailClick(OverdraftAccountDetailActivity screen, View v) {
        Intent intent = new Intent(screen, OverdraftRateDetailActivity.class);
        intent.putExtra("KEY_OD_ACCOUNT", screen.toFormData().legacyAcc);
        intent.putExtra("KEY_CURRENCY", screen.currency());
        screen.startActivity(intent);
    }

    /**
     * 7: closing the overdraft.
     */
    public static void onCloseAccountClick(OverdraftAccountDetailActivity screen, View v) {
        Intent intent = new Intent(screen, OverDraftCloseAccountActivity.class);
        intent.putExtra("OVERDRAFT_FORM_DATA_KEY", screen.toFormData());
        intent.putExtra("KEY_CURRENCY", screen.currency());
        screen.startActivity(intent);
    }

    /**
     * 8: changing the account that repays the overdraft.
     */
    public static void onChangeDebitAccountClick(OverdraftAccountDetailActivity screen, View v) {
        Intent intent = new Intent(screen, OdChangeDebitAccountActivity.class);
        intent.putExtra("OVERDRAFT_FORM_DATA_KEY", screen.loanAmount);
        screen.startActivity(intent);
    }

    /**
     * 9 to 11: the sheet with the branch that keeps the overdraft opens, and closes by its icon or
     * a tap outside it.
     */
    public static void onBottomMessageShowClick(OverdraftAccountDetailActivity screen, View v) {
        screen.binding.branchAdr.setText(screen.loanAmount.branch);
        screen.binding.rlBottomMessage.setVisibility(View.VISIBLE);
    }

    public static void onBottomMessageCloseClick(OverdraftAccountDetailActivity screen, View v) {
        screen.binding.rlBottomMessage.setVisibility(View.GONE);
    }

    public static void onBottomMessageDismissClick(OverdraftAccountDetailActivity screen, View v) {
        screen.binding.rlBottomMessage.setVisibility(View.GONE);
    }

    /**
     * Any other code: the branch address is copied.
     */
    public static void onCopyAddressClick(OverdraftAccountDetailActivity screen, View v) {
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("address", screen.binding.tvAddress.getText()));
        Toast.makeText(screen, R.string.od_detail_copied, Toast.LENGTH_SHORT).show();
    }

    public static void onIdleClick(View v) {
    }

    public static void onNoopClick(View v) {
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
