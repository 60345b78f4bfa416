package vn.cyrorel.mbanking.activity.creditregister;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.view.View;

import androidx.annotation.Nullable;

import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.databinding.ActivityCreditRegisterPendingBinding;
import vn.cyrorel.mbanking.model.CreditRegisterFormData;
import vn.cyrorel.mbanking.type.ActionBarMode;

/**
 * The end of a credit card application approved in principle (PRINCIPLE_APPROVAL): the bank
 * checks it before issuing the card. As on the success screen, an optional referral code can be
 * sent, then Home opens.
 */
public class CreditPendingActivity extends BaseActivity {
    public ActivityCreditRegisterPendingBinding binding;
    public CreditRegisterApiServices apiServices;
    public CreditRegisterFormData formData;
    public String creditNumber;
    public String customerName;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreditRegisterPendingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        apiServices = new CreditRegisterApiServices(this);
        Intent intent = getIntent();
        // formData must be present. Its card name is read below and its messageId on confirm, with
        // no null check.
        formData = (CreditRegisterFormData) intent.getSerializableExtra("CREDIT_REGISTER_FORM_DATA_KEY");
        creditNumber = intent.getStringExtra("CREDIT");
        customerName = intent.getStringExtra("CUST_NAME");
        // Hidden; every way out (button, back, action bar) goes through goHome.
        backIcon.setVisibility(View.GONE);

        binding.txtDesc1.setText(Html.fromHtml(getString(R.string.credit_pending_desc1, customerName == null ? "" : customerName,
                "<b>" + formData.getCardName() + "</b>")));
        binding.txtDesc2.setText(getString(R.string.credit_pending_desc2));
        // The code keeps only capital letters and digits. AllCaps is added to the layout's filters
        // rather than replacing them. Filters run before the watcher, so lower case is upper-cased
        // instead of deleted.
        binding.edtInviteCode.addTextChangedListener(new CreditAdressTextWatcher(binding.edtInviteCode, "[^A-Z0-9]+"));
        InputFilter[] filters = binding.edtInviteCode.getFilters();
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, newFilters, 0, filters.length);
        newFilters[filters.length] = new InputFilter.AllCaps();
        binding.edtInviteCode.setFilters(newFilters);
        binding.iconClear.setOnClickListener(v -> binding.edtInviteCode.setText(""));
        binding.confirmRegisterBtn.setOnClickListener(v -> onClickConfirmBtn());
    }

    /**
     * A non-blank referral code is sent (as on the success screen); Home opens either way.
     */
    private void onClickConfirmBtn() {
        // Trimmed so that a blank code counts as none and sends nothing.
        String code = binding.edtInviteCode.getText() == null ? "" : binding.edtInviteCode.getText().toString().trim();
        if (!code.isEmpty()) {
            // Both requests are sent without waiting, and Home opens at once. Step 8 carries the
            // code.
            apiServices.saveRefCode(creditNumber, formData.messageId, code);
            apiServices.saveCustomerStep(formData, 8, null, code);
        }
        goHome();
    }

    private void goHome() {
        Intent intent = new Intent(this, Home.class);
        // NEW_TASK with CLEAR_TASK drops the whole registration flow from the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        goHome();
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.dpp_register_success);
    }

    @Override
    public void setMode(ActionBarMode mode) {
    }

    @Override
    public void onBackClick() {
        goHome();
    }

    @Override
    public void onNextClick() {
    }
}
