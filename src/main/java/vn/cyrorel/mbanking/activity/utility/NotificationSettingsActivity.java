package vn.cyrorel.mbanking.activity.utility;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.controller.notification.NotificationSettingController;
import vn.cyrorel.mbanking.databinding.ActivityNotificationSettingsBinding;
import vn.cyrorel.mbanking.dialog.DialogErrorRegisterAuto;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.flow.NewOTPTransVerificationFlow;
import vn.cyrorel.mbanking.model.sms.checkVat.ResponseCheckVat;
import vn.cyrorel.mbanking.model.sms.confirmVat.ResponseConfirmVat;
import vn.cyrorel.mbanking.model.sms.deleteSMS.ResponseDeleteSMSService;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * How the bank tells the customer of account changes (home drawer 117, and the news list when the
 * bank asks for it): SMS banking (charged) and push notifications, plus the promotion and other
 * pushes. The bank says what is on now; a change must keep at least one of SMS and push, is
 * confirmed with an OTP, and then the screen closes. Changing only the promotion or other pushes
 * needs no OTP.
 */
public class NotificationSettingsActivity extends BaseActivity {
    /**
     * Device-side keys for the promotion and other pushes; both count as on when never stored.
     */
    public static final String KEY_PUSH_PROMOTION = "KEY_PUSH_PROMOTION";
    public static final String KEY_PUSH_OTHER = "KEY_PUSH_OTHER";

    public ActivityNotificationSettingsBinding binding;
    public NotificationSettingController controller;
    public DialogLoading loading;
    /**
     * What the bank has now, as read when the screen opened.
     */
    public boolean smsOn;
    public boolean pushOn;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotificationSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The news list's request to come here is used up.
        Preference.getInstance(this).setBoolean("KEY_NAVIGATE_NOTIFI_SETTING", false);
        controller = new NotificationSettingController(this);
        loading = new DialogLoading(this);
        binding.cbPromotion.setChecked(Preference.getInstance(this).getBoolean(KEY_PUSH_PROMOTION, true));
        binding.cbOther.setChecked(Preference.getInstance(this).getBoolean(KEY_PUSH_OTHER, true));
        binding.cbSms.setOnCheckedChangeListener((buttonView, isChecked) -> showSmsFee(isChecked));
        binding.btnConfirm.setOnClickListener(v -> save());
        // The SMS and push boxes take the bank's values only when this answer arrives.
        loading.show();
        controller.checkRegistration(new NotificationSettingController.Listener<ResponseCheckVat>() {
            @Override
            public void onSuccess(ResponseCheckVat response) {
                loading.dismiss();
                // Only "Y" counts as on; any other value, or null, is off.
                smsOn = "Y".equals(response.getCheckSms());
                pushOn = "Y".equals(response.getCheckPush());
                binding.cbSms.setChecked(smsOn);
                binding.cbPush.setChecked(pushOn);
                // Called directly because setChecked fires the listener only when the state
                // changes, so an unchanged box would leave the fee notice stale.
                showSmsFee(smsOn);
            }

            @Override
            public void onError(String message) {
                loading.dismiss();
                DialogErrorRegisterAuto dialog = new DialogErrorRegisterAuto(NotificationSettingsActivity.this);
                dialog.setMessage(message);
                dialog.setDialogData(new RegisterErrorDialogCloseListener(dialog, 6));
                dialog.show();
            }
        });
    }

    private void showSmsFee(boolean smsChecked) {
        // The fee text is set each time; its cover shows only while SMS is unchecked.
        binding.tvSmsFee.setText(R.string.notification_setting_sms_fee);
        binding.rlSmsFeeDisable.setVisibility(smsChecked ? View.GONE : View.VISIBLE);
    }

    public void save() {
        // The boxes are read once, at the press. The callbacks below save these values, not
        // whatever the boxes show later.
        final boolean sms = binding.cbSms.isChecked();
        final boolean push = binding.cbPush.isChecked();
        final boolean promotion = binding.cbPromotion.isChecked();
        final boolean other = binding.cbOther.isChecked();
        // Refused before any call: at least one of SMS and push must stay on.
        if (!sms && !push) {
            showMessage(getString(R.string.notification_setting_err_no_channel), 6);
            return;
        }
        // For example, SMS and push give "ALL", only SMS gives "SMS", and only push gives "PUSH".
        String regFunc = sms && push ? "ALL" : (sms ? "SMS" : "PUSH");
        loading.show();
        // The SMS flag is sent as well as regFunc; the promotion and other pushes go as "Y" or
        // "N".
        controller.register(regFunc, sms ? "Y" : "N", promotion ? "Y" : "N", other ? "Y" : "N",
                new NotificationSettingController.Listener<ResponseDeleteSMSService>() {
                    @Override
                    public void onSuccess(ResponseDeleteSMSService response) {
                        loading.dismiss();
                        // With no verifyInfo no OTP is needed; otherwise the change waits for the
                        // OTP below.
                        if (response.getVerifyInfo() == null) {
                            // Only the promotion and other pushes changed: the bank applied it.
                            savePushChoices(promotion, other);
                            showMessage(getString(R.string.notification_setting_success), 1);
                            return;
                        }
                        askOtp(response, promotion, other);
                    }

                    @Override
                    public void onError(String message) {
                        loading.dismiss();
                        showMessage(message, 0);
                    }
                });
    }

    private void askOtp(final ResponseDeleteSMSService response, final boolean promotion, final boolean other) {
        final NewOTPTransVerificationFlow flow = NewOTPTransVerificationFlow.getInstance(this);
        flow.setPhoneNum(BusinessUtils.getMobile(this));
        // The listener gets the typed OTP. The flow closes first, so only the loading dialog shows
        // during the confirm call.
        flow.setListener(otp -> {
            flow.dissmiss();
            loading.show();
            // The messageId and reqId from the register answer tie this OTP to that request.
            controller.confirm(otp, response.getMessageId(), response.getVerifyInfo().getReqId(),
                    new NotificationSettingController.Listener<ResponseConfirmVat>() {
                        @Override
                        public void onSuccess(ResponseConfirmVat confirmed) {
                            loading.dismiss();
                            // Push choices are stored only after confirmation, so a refused OTP
                            // leaves the stored ones unchanged.
                            savePushChoices(promotion, other);
                            DialogErrorRegisterAuto dialog = new DialogErrorRegisterAuto(NotificationSettingsActivity.this);
                            dialog.setMessage(getString(R.string.notification_setting_success));
                            // Closing this popup ends the screen with RESULT_OK.
                            dialog.setDialogData(() -> dismissAndFinish(NotificationSettingsActivity.this, dialog));
                            dialog.show();
                        }

                        @Override
                        public void onError(String message) {
                            loading.dismiss();
                            showMessage(message, 2);
                        }
                    });
        }).onStart();
    }

    /**
     * Stored on the device only, and only after the bank has accepted the change.
     */
    private void savePushChoices(boolean promotion, boolean other) {
        Preference.getInstance(this).setBoolean(KEY_PUSH_PROMOTION, promotion);
        Preference.getInstance(this).setBoolean(KEY_PUSH_OTHER, other);
    }

    /**
     * A message popup whose close goes through RegisterErrorDialogCloseListener with the given
     * code.
     */
    private void showMessage(String message, int closeCode) {
        DialogErrorRegisterAuto dialog = new DialogErrorRegisterAuto(this);
        dialog.setMessage(message);
        dialog.setDialogData(new RegisterErrorDialogCloseListener(dialog, closeCode));
        dialog.show();
    }

    /**
     * Close of a message that leaves the screen as it is.
     */
    public static void dismissDialog(DialogErrorRegisterAuto dialog) {
        dialog.dismiss();
    }

    /**
     * Close of the confirmation: the change is done, so the screen closes with RESULT_OK.
     */
    public static void dismissAndFinish(NotificationSettingsActivity activity, DialogErrorRegisterAuto dialog) {
        dialog.dismiss();
        // The result is set before finish so the caller receives it.
        activity.setResult(RESULT_OK);
        activity.finish();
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
        return getString(R.string.notification_setting_title);
    }

    @Override
    public void onNextClick() {

    }

    @Override
    public void onBackClick() {
        finish();
    }
}
