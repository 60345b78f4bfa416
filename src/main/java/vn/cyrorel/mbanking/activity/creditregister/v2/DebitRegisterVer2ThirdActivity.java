package vn.cyrorel.mbanking.activity.creditregister.v2;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.telviren.idg.sdk.DebitRegisterClickListener3;
import com.telviren.idg.sdk.DebitRegisterListener;

import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.Utils;
import vn.cyrorel.mbanking.activity.BaseSupportActivity;
import vn.cyrorel.mbanking.activity.creditregister.CreditRegisterApiServices;
import vn.cyrorel.mbanking.activity.creditregister.DebitRegisterPolicyActivity;
import vn.cyrorel.mbanking.activity.utility.MobileTokenRegisterActivity;
import vn.cyrorel.mbanking.databinding.ActivityDebitRegisterVer2ThirdBinding;
import vn.cyrorel.mbanking.dialog.DialogError;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.CreateCreditResponse;
import vn.cyrorel.mbanking.model.DebitRegisterCasaAccount;
import vn.cyrorel.mbanking.model.DebitRegisterRequest;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;

/**
 * Confirmation step of the debit card registration (version 2): the issuing account, the fee
 * account, the referral code and the delivery address. "Edit" reopens them in
 * DebitRegisterV2EditActivity; Next, once the terms are accepted, sends the application and its
 * OTP (DebitCardCreateListener).
 */
public class DebitRegisterVer2ThirdActivity extends BaseSupportActivity {
    private static final int REQUEST_EDIT = 1;

    public ActivityDebitRegisterVer2ThirdBinding binding;
    public DebitRegisterRequest registerRequest;
    public DebitRegisterCasaAccount casaAccount;
    public String referralCode;
    public CreditRegisterApiServices apiServices;
    public CreateCreditResponse createResponse;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDebitRegisterVer2ThirdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        readRequest(getIntent());
        apiServices = new CreditRegisterApiServices(this);
        backIcon.setImageResource(R.drawable.icon_back_credit);
        titleText.setText(String.format(getString(R.string.release_credit_card), registerRequest.cardName));
        showRequest();

        binding.txtEditAccount.setOnClickListener(new DebitRegisterClickListener3(this, 0));
        binding.btnNext.setOnClickListener(new DebitRegisterClickListener3(this, 1));
        binding.txtPolicy.setOnClickListener(v -> startActivity(new Intent(this, DebitRegisterPolicyActivity.class)));
        backIcon.setOnClickListener(this);
    }

    private void readRequest(Intent intent) {
        registerRequest = (DebitRegisterRequest) intent.getSerializableExtra("DEBIT_REGISTER_REQUEST");
        casaAccount = (DebitRegisterCasaAccount) intent.getSerializableExtra("DEBIT_REGISTER_REQUESTV2");
        referralCode = intent.getStringExtra(Utils.REFERRAL_CODE_KEY);
    }

    private void showRequest() {
        if (registerRequest.account != null) {
            binding.txtAccountNumber.setText(Html.fromHtml("<b>" + registerRequest.account.accountNo + "</b>"));
            binding.txtAccountAvailable.setText(formatBalance(registerRequest.account.avaiableBalance));
        }
        if (casaAccount != null) {
            binding.txtAccountNumberV2.setText(Html.fromHtml("<b>" + casaAccount.accountNo + "</b>"));
            binding.txtAvailableBalanceV2.setText(formatBalance(casaAccount.avaiableBalance));
        }
        boolean hasReferral = !TextUtils.isEmpty(referralCode);
        binding.textReferralCode.setVisibility(hasReferral ? View.VISIBLE : View.GONE);
        binding.txtReferralCode.setVisibility(hasReferral ? View.VISIBLE : View.GONE);
        binding.txtReferralCode.setText(referralCode);
        StringBuilder address = new StringBuilder(registerRequest.address.addressDetail == null ? "" : registerRequest.address.addressDetail);
        if (registerRequest.address.ward != null) {
            address.append(", ").append(registerRequest.address.ward.name);
        }
        if (registerRequest.address.district != null) {
            address.append(", ").append(registerRequest.address.district.name);
        }
        if (registerRequest.address.city != null) {
            address.append(", ").append(registerRequest.address.city.name);
        }
        binding.txtRecieveAddress.setText(address.toString());
    }

    private static String formatBalance(Double balance) {
        return BusinessUtils.formatBalance(balance == null ? 0D : balance) + " vnd";
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK && data != null) {
            readRequest(data);
            showRequest();
        }
    }

    /**
     * "Edit": the account, fee account, referral code and address open in the edit screen.
     */
    public static void onFirstButtonClick(DebitRegisterVer2ThirdActivity activity, View view) {
        Intent intent = new Intent(activity, DebitRegisterV2EditActivity.class);
        intent.putExtra("DEBIT_REGISTER_REQUEST", activity.registerRequest);
        intent.putExtra("DEBIT_REGISTER_REQUESTV2", activity.casaAccount);
        intent.putExtra(Utils.REFERRAL_CODE_KEY, activity.referralCode);
        activity.startActivityForResult(intent, REQUEST_EDIT);
    }

    /**
     * Next: the application is sent once the terms are accepted.
     */
    public static void onSecondButtonClick(DebitRegisterVer2ThirdActivity activity, View view) {
        if (!activity.binding.checkBoxConfirm.isChecked()) {
            return;
        }
        activity.apiServices.createDebitCard(activity.registerRequest, new DebitCardCreateListener(activity));
    }

    /**
     * Confirms the application with its OTP; the success message's OK (DebitRegisterListener)
     * goes home.
     */
    void goToSuccess(String otp) {
        apiServices.confirmCreateDebitCard(otp, createResponse.verifyInfo.reqId, createResponse.reqId,
                new CreditRegisterApiServices.CreateCreditListener() {
                    @Override
                    public void onFinish(CreateCreditResponse response) {
                        if (!"0".equals(response.status)) {
                            new DialogError(DebitRegisterVer2ThirdActivity.this, response.statusDetail == null ? "" : response.statusDetail.respDescEn,
                                    response.statusDetail == null ? "" : response.statusDetail.respDescVn).show();
                            return;
                        }
                        DialogMessage dialog = new DialogMessage(DebitRegisterVer2ThirdActivity.this, getString(R.string.dpp_register_success),
                                getString(R.string.debit_register_success, registerRequest.cardName), null);
                        dialog.setListener(new DebitRegisterListener(DebitRegisterVer2ThirdActivity.this));
                        dialog.show();
                    }

                    @Override
                    public void onError(VolleyError error) {
                        new DialogError(DebitRegisterVer2ThirdActivity.this).show();
                    }
                });
    }

    /**
     * OK of the success message: home, as a new task.
     */
    public static void onDialogOkClick(DebitRegisterVer2ThirdActivity activity) {
        Intent intent = new Intent(activity, Home.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    void openMobileTokenRegister() {
        Intent intent = new Intent(this, MobileTokenRegisterActivity.class);
        intent.putExtra("POSITION", "INSIDE");
        startActivity(intent);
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
