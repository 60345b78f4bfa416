package vn.cyrorel.mbanking.activity.overdraft;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;

import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.creditregister.CreditRegisterDetailActivity;
import vn.cyrorel.mbanking.adapter.overdraft.OverdraftTextListAdapter;
import vn.cyrorel.mbanking.databinding.ActivityOverdraftSuccessBinding;
import vn.cyrorel.mbanking.model.OverdraftFormData;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;

/**
 * The overdraft is open: its account, limit, rate and term. A customer who may also get a credit
 * card is offered to register one.
 */
public class OverDraftSuccessActivity extends BaseActivity {

    public ActivityOverdraftSuccessBinding binding;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOverdraftSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // These keys match the extras OverDraftThirdActivity puts on success. Without form data,
        // the name, limit and detail list keep their layout defaults.
        OverdraftFormData formData = (OverdraftFormData) getIntent().getSerializableExtra("OVERDRAFT_FORM_DATA_KEY");
        String odAccount = getIntent().getStringExtra("KEY_OD_ACCOUNT");
        boolean registerCreditAble = getIntent().getBooleanExtra("keyRegisterCreditAble", false);

        if (formData != null) {
            if (formData.cusName != null) binding.txtTitle.setText(formData.cusName);
            if (formData.debitLimit != null) binding.txtLimitCredit.setText(BusinessUtils.formatBalance(formData.debitLimit) + " VND");
            // The rows go in this order: overdraft account, rate, term. A missing account shows as
            // an empty row. For example, rate 1.5 gives "1.5%", and the term is "fromDate -
            // toDate".
            binding.listViewGoodWill.setAdapter(new OverdraftTextListAdapter(this, new ArrayList<>(Arrays.asList(
                    odAccount == null ? "" : odAccount,
                    formData.interest + "%",
                    formData.fromDate + " - " + formData.toDate))));
        }
        // Exactly one of the two is visible: the card offer with its own button, or the lone
        // btnUseNow2.
        binding.layoutBoth.setVisibility(registerCreditAble ? View.VISIBLE : View.GONE);
        binding.btnUseNow2.setVisibility(registerCreditAble ? View.GONE : View.VISIBLE);

        binding.btnUseNow.setOnClickListener(this);
        binding.btnUseNow2.setOnClickListener(this);
        binding.btnRegisterCreditCard.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnRegisterCreditCard) {
            startActivity(new Intent(this, CreditRegisterDetailActivity.class));
            // This screen finishes, so back from card registration does not return here.
            finish();
        } else if (v.getId() == R.id.btnUseNow || v.getId() == R.id.btnUseNow2) {
            goHome();
        }
    }

    private void goHome() {
        Intent intent = new Intent(this, Home.class);
        // The task is cleared, so back from Home cannot reach the finished opening flow.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onBackClick() {
        // The overdraft is already open, so back also goes home rather than to the confirm step.
        goHome();
    }

    @Override
    public void onNextClick() {
    }

    @Override
    public void setMode(ActionBarMode mode) {
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.NONE;
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.overdraft);
    }
}
