package vn.cyrorel.mbanking.activity.creditregister;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.telviren.idg.sdk.DebitRegisterListener2;

import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.utility.MobileTokenRegisterActivity;
import vn.cyrorel.mbanking.databinding.ActivityDebitRegisterThirdBinding;
import vn.cyrorel.mbanking.dialog.DialogError;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.flow.NewGetSHBTokenFlow;
import vn.cyrorel.mbanking.flow.NewOTPTransVerificationFlow;
import vn.cyrorel.mbanking.model.CreateCreditResponse;
import vn.cyrorel.mbanking.model.DebitRegisterRequest;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.mk.token.sdk.SdkNative;

/**
 * Last step of the debit card registration: the account the card is issued on, the delivery
 * address and the card's terms; Next sends the application, the customer confirms it with the OTP
 * (SMS, or the token app's Smart OTP through DebitRegisterListener2) and Home opens on success.
 */
public class DebitRegisterThirdActivity extends BaseActivity {
    /**
     * Marks the edit screen's result so onActivityResult takes back the edited request.
     */
    private static final int REQUEST_EDIT = 1;

    public ActivityDebitRegisterThirdBinding binding;
    public DebitRegisterRequest registerRequest;
    public CreditRegisterApiServices apiServices;
    public CreateCreditResponse createResponse;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDebitRegisterThirdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        registerRequest = (DebitRegisterRequest) getIntent().getSerializableExtra("DEBIT_REGISTER_REQUEST");
        apiServices = new CreditRegisterApiServices(this);
        backIcon.setImageResource(R.drawable.icon_back_credit);
        titleText.setText(String.format(getString(R.string.release_credit_card), registerRequest.cardName));
        showRequest();

        binding.txtEditAccount.setOnClickListener(v -> {
            Intent intent = new Intent(this, DebitRegisterEditActivity.class);
            intent.putExtra("DEBIT_REGISTER_REQUEST", registerRequest);
            startActivityForResult(intent, REQUEST_EDIT);
        });
        binding.txtPolicy.setOnClickListener(v -> startActivity(new Intent(this, DebitRegisterPolicyActivity.class)));
        binding.btnNext.setOnClickListener(v -> onConfirm());
        backIcon.setOnClickListener(this);
    }

    private void showRequest() {
        binding.txtAccountNumber.setText(Html.fromHtml("<b>" + registerRequest.account.accountNo + "</b>"));
        // A missing available balance shows as 0.
        binding.txtAccountAvailable.setText(BusinessUtils.formatBalance(registerRequest.account.avaiableBalance == null
                ? 0D : registerRequest.account.avaiableBalance) + " vnd");
        // The address is built as street line, ward, district, city, with ", " only before the
        // parts that are present. For example, with no ward it reads "STREET, district, city".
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

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data replaces the request, so backing out of the edit screen
        // keeps the current one.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK && data != null) {
            registerRequest = (DebitRegisterRequest) data.getSerializableExtra("DEBIT_REGISTER_REQUEST");
            showRequest();
        }
    }

    /**
     * "0" asks for the OTP of the reply's verifyInfo: SMS_OTP typed, any other type signed by the
     * token app; a reply without verifyInfo means the token app is needed and not active.
     */
    private void onConfirm() {
        apiServices.createDebitCard(registerRequest, new CreditRegisterApiServices.CreateCreditListener() {
            @Override
            public void onFinish(CreateCreditResponse response) {
                // Kept because goToSuccess needs both the reply's reqId and its verifyInfo.reqId.
                createResponse = response;
                if (!"0".equals(response.status)) {
                    // Shows the English and Vietnamese texts, each empty when the reply has no
                    // status detail.
                    new DialogError(DebitRegisterThirdActivity.this, response.statusDetail == null ? "" : response.statusDetail.respDescEn,
                            response.statusDetail == null ? "" : response.statusDetail.respDescVn).show();
                } else if (response.verifyInfo != null && "SMS_OTP".equalsIgnoreCase(response.verifyInfo.verifyType)) {
                    NewOTPTransVerificationFlow otpFlow = NewOTPTransVerificationFlow.getInstance(DebitRegisterThirdActivity.this);
                    otpFlow.setListener(otp -> {
                        // The OTP dialog is dismissed before the confirmation request is sent.
                        otpFlow.dissmiss();
                        goToSuccess(otp);
                    }).onStart();
                } else if (response.verifyInfo == null || !SdkNative.getInstance().checkAppActivated()) {
                    DialogMessage dialog = new DialogMessage(DebitRegisterThirdActivity.this, getString(R.string.Warning),
                            getString(R.string.mobile_token_inactive_warning), null);
                    dialog.setListener(new DebitRegisterListener2(DebitRegisterThirdActivity.this));
                    dialog.show();
                } else if (!TextUtils.isEmpty(response.verifyInfo.challengeCode)) {
                    // The challenge code is signed by the token app, which returns the OTP through
                    // DebitRegisterListener2 into dispatchGoToSuccess.
                    NewGetSHBTokenFlow.getInstance(DebitRegisterThirdActivity.this, "INSIDE")
                            .setListener(new DebitRegisterListener2(DebitRegisterThirdActivity.this))
                            .onStart(response.verifyInfo.challengeCode);
                }
            }

            @Override
            public void onError(VolleyError error) {
                new DialogError(DebitRegisterThirdActivity.this).show();
            }
        });
    }

    private void goToSuccess(String otp) {
        // This needs createResponse from onConfirm; the OTP is confirmed against both the
        // verification id and the application id.
        apiServices.confirmCreateDebitCard(otp, createResponse.verifyInfo.reqId, createResponse.reqId,
                new CreditRegisterApiServices.CreateCreditListener() {
                    @Override
                    public void onFinish(CreateCreditResponse response) {
                        DialogMessage dialog = new DialogMessage(DebitRegisterThirdActivity.this, getString(R.string.dpp_register_success),
                                getString(R.string.debit_register_success, registerRequest.cardName), null);
                        dialog.setListener(() -> {
                            Intent intent = new Intent(DebitRegisterThirdActivity.this, Home.class);
                            // NEW_TASK with CLEAR_TASK drops the registration screens, so Back
                            // from Home does not return into the finished application.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        });
                        dialog.show();
                    }

                    @Override
                    public void onError(VolleyError error) {
                        new DialogError(DebitRegisterThirdActivity.this).show();
                    }
                });
    }

    /**
     * Entry of the token app's signature (DebitRegisterListener2).
     */
    public static void dispatchGoToSuccess(DebitRegisterThirdActivity activity, String otp) {
        activity.goToSuccess(otp);
    }

    /**
     * The token-inactive warning's OK (DebitRegisterListener2): the token registration opens.
     */
    public static void openMobileTokenRegister(DebitRegisterThirdActivity activity) {
        Intent intent = new Intent(activity, MobileTokenRegisterActivity.class);
        // Uses the same "INSIDE" position as the token flow started in onConfirm.
        intent.putExtra("POSITION", "INSIDE");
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
