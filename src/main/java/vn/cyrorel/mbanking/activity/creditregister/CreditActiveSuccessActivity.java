package vn.cyrorel.mbanking.activity.creditregister;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.card.CardService;
import vn.cyrorel.mbanking.databinding.ActivityCreditActiveSuccessBinding;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;

/**
 * Shown when a newly delivered credit card has been activated and its activation earned a voucher
 * (TransactionConfirmActivity: CARD_NUM, VOURCHER_CODE, AMOUNTVAL, PINNUM): the voucher's code, PIN
 * and value; the button returns to the card list.
 */
public class CreditActiveSuccessActivity extends BaseActivity {
    public ActivityCreditActiveSuccessBinding binding;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreditActiveSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        // AMOUNTVAL is formatted as VND only when it is an unsigned plain number, such as "50000"
        // or "50000.5". Values like "-5", "50,000" or "1e5" are shown as sent, and null as empty.
        // The check also keeps parseDouble from throwing.
        String amount = intent.getStringExtra("AMOUNTVAL");
        binding.txtSuccessTitle.setText(getString(R.string.credit_card_active_success));
        binding.txtSubtitle.setText(getString(R.string.credit_card_active_voucher,
                nonNull(intent.getStringExtra("VOURCHER_CODE")), nonNull(intent.getStringExtra("PINNUM")),
                TextUtils.isEmpty(amount) || !amount.matches("\\d+(\\.\\d+)?") ? nonNull(amount)
                        : BusinessUtils.formatBalance(Double.parseDouble(amount), "VND")));
        binding.confirmRegisterBtn.setOnClickListener(v -> backToCards());
    }

    /**
     * Keeps a missing extra from appearing in the text as "null".
     */
    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    private void backToCards() {
        // CLEAR_TOP finishes whatever sits above an existing card list, so this screen is not left
        // behind it.
        Intent intent = new Intent(this, CardService.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        backToCards();
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.NONE;
    }

    @Override
    public void setMode(ActionBarMode mode) {
    }

    @Override
    public void onBackClick() {
        backToCards();
    }

    @Override
    public void onNextClick() {
    }
}
