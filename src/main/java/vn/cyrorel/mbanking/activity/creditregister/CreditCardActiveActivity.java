package vn.cyrorel.mbanking.activity.creditregister;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.card.CardService;
import vn.cyrorel.mbanking.databinding.ActivityCreditCardActiveBinding;
import vn.cyrorel.mbanking.type.ActionBarMode;

/**
 * Shown when a credit card has been activated (TransactionConfirmActivity, CARD_TYPE CREDIT); the
 * button returns to the card list.
 */
public class CreditCardActiveActivity extends BaseActivity {
    public ActivityCreditCardActiveBinding binding;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreditCardActiveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.txtSuccessTitle.setText(getString(R.string.credit_card_active_success));
        binding.confirmRegisterBtn.setOnClickListener(v -> backToCards());
    }

    private void backToCards() {
        // CLEAR_TOP finishes the screens above an existing card list, so back from there does not
        // return here.
        Intent intent = new Intent(this, CardService.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * System back, the button and the action bar's back all leave the same way: to the card list,
     * not to the screen that opened this one.
     */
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
