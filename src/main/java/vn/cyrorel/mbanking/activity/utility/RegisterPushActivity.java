package vn.cyrorel.mbanking.activity.utility;

import android.os.Bundle;

import androidx.annotation.Nullable;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.controller.notification.NotificationSettingController;
import vn.cyrorel.mbanking.databinding.ActivityRegisterPushBinding;
import vn.cyrorel.mbanking.databinding.ActivityRegisterPushSuccessBinding;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.flow.NewOTPTransVerificationFlow;
import vn.cyrorel.mbanking.model.sms.confirmVat.ResponseConfirmVat;
import vn.cyrorel.mbanking.model.sms.deleteSMS.ResponseDeleteSMSService;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;

/**
 * The switch from SMS banking (charged) to push notifications (free), offered by the SMS fee
 * popups and news: the customer agrees (cbPush), confirms with an OTP, and the success page says
 * notices now come by push.
 */
public class RegisterPushActivity extends BaseActivity {
    public ActivityRegisterPushBinding binding;
    public NotificationSettingController controller;
    public DialogLoading loading;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterPushBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        controller = new NotificationSettingController(this);
        loading = new DialogLoading(this);
        // The button starts in step with the checkbox and the listener keeps it so, so Confirm
        // works only while the customer agrees.
        binding.btnConfirm.setEnabled(binding.cbPush.isChecked());
        binding.cbPush.setOnCheckedChangeListener((buttonView, isChecked) -> binding.btnConfirm.setEnabled(isChecked));
        binding.btnConfirm.setOnClickListener(v -> register());
    }

    public void register() {
        loading.show();
        controller.register("PUSH", "N", "Y", "Y", new NotificationSettingController.Listener<ResponseDeleteSMSService>() {
            @Override
            public void onSuccess(ResponseDeleteSMSService response) {
                loading.dismiss();
                // No verifyInfo in the reply means the bank asks for no OTP, so the switch is
                // already done and the success page shows straight away.
                if (response.getVerifyInfo() == null) {
                    showSuccess();
                    return;
                }
                // Otherwise an OTP is needed. The confirm call ties the OTP to this reply through
                // its messageId and verifyInfo reqId.
                final NewOTPTransVerificationFlow flow = NewOTPTransVerificationFlow.getInstance(RegisterPushActivity.this);
                flow.setPhoneNum(BusinessUtils.getMobile(RegisterPushActivity.this));
                flow.setListener(otp -> {
                    // The OTP dialog closes before the confirm call. If confirm fails, only the
                    // warning remains over the register page, and Confirm starts a new register
                    // call.
                    flow.dissmiss();
                    loading.show();
                    controller.confirm(otp, response.getMessageId(), response.getVerifyInfo().getReqId(),
                            new NotificationSettingController.Listener<ResponseConfirmVat>() {
                                @Override
                                public void onSuccess(ResponseConfirmVat confirmed) {
                                    loading.dismiss();
                                    showSuccess();
                                }

                                @Override
                                public void onError(String message) {
                                    loading.dismiss();
                                    showError(message);
                                }
                            });
                }).onStart();
            }

            @Override
            public void onError(String message) {
                loading.dismiss();
                showError(message);
            }
        });
    }

    private void showError(String message) {
        // The null listener only closes the dialog, and the screen stays for another try.
        new DialogMessage(this, getString(R.string.dialogTitle_warning), message, null).show();
    }

    private void showSuccess() {
        // This swaps the whole content view for the success page, so the register page is gone for
        // good. Back home and onBackClick both close the activity.
        ActivityRegisterPushSuccessBinding success = ActivityRegisterPushSuccessBinding.inflate(getLayoutInflater());
        success.tvStatusPush.setText(R.string.register_push_success);
        success.tvStatusPushDetail.setText(R.string.register_push_success_detail);
        success.btnBackHome.setOnClickListener(v -> finish());
        setContentView(success.getRoot());
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public void setMode(ActionBarMode mode) {

    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.register_push_title);
    }

    @Override
    public void onNextClick() {

    }

    @Override
    public void onBackClick() {
        finish();
    }
}
