package vn.cyrorel.mbanking.activity.creditregister.v2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.telviren.idg.sdk.DebitRegisterClickListener2;
import com.telviren.idg.sdk.ViewHelpers;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.Utils;
import vn.cyrorel.mbanking.activity.BaseSupportActivity;
import vn.cyrorel.mbanking.activity.creditregister.CreditRegisterApiServices;
import vn.cyrorel.mbanking.activity.creditregister.DebitRegisterSecondActivity;
import vn.cyrorel.mbanking.adapter.creditregister.DebitRegisterAccountAdapter;
import vn.cyrorel.mbanking.databinding.ActivityDebitRegisterVer2FirstBinding;
import vn.cyrorel.mbanking.dialog.CreditRegisterListDialog;
import vn.cyrorel.mbanking.model.DebitRegisterCasaAccount;
import vn.cyrorel.mbanking.model.DebitRegisterRequest;
import vn.cyrorel.mbanking.type.ActionBarMode;

/**
 * First step of the debit card registration (version 2): the account the card is issued on, the
 * account its fee is paid from and an optional referral code. The accounts are loaded here
 * (DebitRegisterAccountsListener); Next goes on to the delivery address step.
 */
public class DebitRegisterVer2FirstActivity extends BaseSupportActivity {
    public ActivityDebitRegisterVer2FirstBinding binding;
    public DebitRegisterRequest registerRequest;
    /**
     * The account the card fee is paid from.
     */
    public DebitRegisterCasaAccount casaAccount;
    public DebitRegisterAccountAdapter accountAdapter;
    public DebitRegisterAccountAdapter paymentAccountAdapter;
    public CreditRegisterListDialog accountDialog;
    public CreditRegisterListDialog paymentAccountDialog;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDebitRegisterVer2FirstBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        registerRequest = (DebitRegisterRequest) getIntent().getSerializableExtra("DEBIT_REGISTER_REQUEST");
        if (registerRequest == null) {
            registerRequest = new DebitRegisterRequest();
        }
        backIcon.setImageResource(R.drawable.icon_back_credit);
        titleText.setText(String.format(getString(R.string.release_credit_card), registerRequest.cardName));
        binding.btnNext.setEnabled(false);
        binding.ddlAccountSelector.setOnClickListener(new DebitRegisterClickListener2(this, 0));
        binding.ddlAccountSelectorV2.setOnClickListener(new DebitRegisterClickListener2(this, 1));
        binding.btnNext.setOnClickListener(new DebitRegisterClickListener2(this, 2));
        backIcon.setOnClickListener(this);

        binding.progressBar.setVisibility(View.VISIBLE);
        new CreditRegisterApiServices(this).getAccountDebitRegister(new DebitRegisterAccountsListener(this));
    }

    /**
     * Shows the chosen issuing account.
     */
    void showSourceAccount(DebitRegisterCasaAccount account) {
        binding.txtAvailableBalanceLegend.setVisibility(View.VISIBLE);
        ViewHelpers.appendBalanceToView(account.avaiableBalance, new StringBuilder(), " vnd", binding.txtAvailableBalance);
        ViewHelpers.appendHtmlToView(new StringBuilder("<b>"), account.accountNo, "</b>", binding.txtAccountNumber);
    }

    /**
     * Shows the chosen fee account.
     */
    void showPaymentAccount(DebitRegisterCasaAccount account) {
        binding.txtAvailableBalanceLegendV2.setVisibility(View.VISIBLE);
        ViewHelpers.appendBalanceToView(account.avaiableBalance, new StringBuilder(), " vnd", binding.txtAvailableBalanceV2);
        ViewHelpers.appendHtmlToView(new StringBuilder("<b>"), account.accountNo, "</b>", binding.txtAccountNumberV2);
    }

    /**
     * Issuing-account selector: the list opens once the accounts are loaded.
     */
    public static void showAccountList(DebitRegisterVer2FirstActivity activity, View view) {
        if (activity.accountDialog != null && !activity.registerRequest.listAccount.isEmpty()) {
            activity.accountDialog.show();
        }
    }

    /**
     * Fee-account selector.
     */
    public static void showAccountListV2(DebitRegisterVer2FirstActivity activity, View view) {
        if (activity.paymentAccountDialog != null && !activity.registerRequest.listAccount.isEmpty()) {
            activity.paymentAccountDialog.show();
        }
    }

    /**
     * Next: the delivery address step, carrying the request, the fee account and the referral
     * code; only once an account has been chosen.
     */
    public static void openSecondActivity(DebitRegisterVer2FirstActivity activity, View view) {
        if (activity.registerRequest.account == null) {
            return;
        }
        Intent intent = new Intent(activity, DebitRegisterSecondActivity.class);
        intent.putExtra("DEBIT_REGISTER_REQUEST", activity.registerRequest);
        intent.putExtra("DEBIT_REGISTER_REQUESTV2", activity.casaAccount);
        intent.putExtra(Utils.REFERRAL_CODE_KEY, activity.binding.edtReferralCode.getText().toString());
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgActionBarBack) {
            onBackPressed();
        }
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.choose_card);
    }

    @Override
    public void setMode(ActionBarMode mode) {
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {
    }
}
