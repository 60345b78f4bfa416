package vn.cyrorel.mbanking.activity;

import android.os.Bundle;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.card.CardService;
import vn.cyrorel.mbanking.databinding.ActivityInvoiceCardDppRegisterBinding;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;

/**
 * The receipt of a card purchase converted to instalments (TransactionDPPRegister): the purchase,
 * the period, the monthly amount, the fee and the rate. Finishing returns to the card list.
 */
public class InvoiceCardDPPRegister extends BaseActivity {
    public ActivityInvoiceCardDppRegisterBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInvoiceCardDppRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle bundle = getIntent().getExtras();
        // Without extras, every field, title included, keeps the text from the layout.
        if (bundle != null) {
            binding.txtTranType.setText(getResources().getString(R.string.dpp_register_title));
            binding.tvDppTransId.setText(bundle.getString("DPP_TRANS_ID"));
            binding.tvDppTransDate.setText(bundle.getString("DPP_TRANS_DATE"));
            binding.tvDppPeriod.setText(bundle.getString("DPP_PERIOD_NAME"));
            binding.tvDppMonthAmount.setText(amount(bundle.getString("DPP_MONTH_AMT")));
            // The fee amount is followed by the rate from DPP_FEE, e.g. "1.5" adds " (1.5%)".
            binding.tvDppFee.setText(amount(bundle.getString("DPP_FEE_AMT")) + " (" + bundle.getString("DPP_FEE") + "%)");
            binding.tvDppInterestRate.setText(bundle.getString("DPP_INTEREST_RATE"));
        }
    }

    private static String amount(String value) {
        try {
            // A value that is not a number is shown as it came, without " VND". A null value stays
            // null, which shows as empty.
            return BusinessUtils.formatBalance(Double.parseDouble(value)) + " VND";
        } catch (Exception e) {
            return value;
        }
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.RIGHT;
    }

    @Override
    public void setMode(ActionBarMode mode) {
    }

    @Override
    public String getTextForNextButton() {
        return getResources().getString(R.string.invoice_txtTranFinish);
    }

    @Override
    public String getTitleForActionBar() {
        return getResources().getString(R.string.invoice_activityTitle);
    }

    @Override
    public void onBackClick() {
    }

    @Override
    public void onNextClick() {
        // This receipt finishes before CardService starts, so it is not left on the back stack.
        finish();
        ActivityUtils.nextActivity(this, CardService.class);
    }
}
