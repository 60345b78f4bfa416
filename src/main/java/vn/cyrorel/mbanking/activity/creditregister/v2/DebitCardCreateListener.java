package vn.cyrorel.mbanking.activity.creditregister.v2;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.creditregister.CreditRegisterApiServices;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.dialog.DialogError;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.flow.NewGetSHBTokenFlow;
import vn.cyrorel.mbanking.flow.NewOTPTransVerificationFlow;
import vn.cyrorel.mbanking.model.CreateCreditResponse;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.mk.token.sdk.SdkNative;

/**
 * Reply to the debit card application of DebitRegisterVer2ThirdActivity. Status "0" asks for the
 * OTP of verifyInfo (SMS_OTP typed, any other type signed by the token app); a reply without
 * verifyInfo, or status "28" for a token-app customer, means the token app must be registered
 * first (OkClickListener 1 and 0).
 */
class DebitCardCreateListener implements CreditRegisterApiServices.CreateCreditListener {
    public final DebitRegisterVer2ThirdActivity activity;

    public DebitCardCreateListener(DebitRegisterVer2ThirdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(CreateCreditResponse response) {
        activity.createResponse = response;
        if ("0".equals(response.status)) {
            if (response.verifyInfo == null || (!"SMS_OTP".equalsIgnoreCase(response.verifyInfo.verifyType)
                    && !SdkNative.getInstance().checkAppActivated())) {
                showTokenWarning(1);
            } else if ("SMS_OTP".equalsIgnoreCase(response.verifyInfo.verifyType)) {
                NewOTPTransVerificationFlow otpFlow = NewOTPTransVerificationFlow.getInstance(activity);
                otpFlow.setListener(otp -> {
                    otpFlow.dissmiss();
                    activity.goToSuccess(otp);
                }).onStart();
            } else if (!TextUtils.isEmpty(response.verifyInfo.challengeCode)) {
                NewGetSHBTokenFlow.getInstance(activity, "INSIDE")
                        .setListener(activity::goToSuccess)
                        .onStart(response.verifyInfo.challengeCode);
            }
        } else if ("28".equals(response.status) && BusinessUtils.getAuthMethod(activity) == AppConst.AUTH_METHOD_MTOKEN) {
            showTokenWarning(0);
        } else {
            new DialogError(activity, response.statusDetail == null ? "" : response.statusDetail.respDescEn,
                    response.statusDetail == null ? "" : response.statusDetail.respDescVn).show();
        }
    }

    private void showTokenWarning(int mode) {
        DialogMessage dialog = new DialogMessage(activity, activity.getString(R.string.Warning),
                activity.getString(R.string.mobile_token_inactive_warning), null);
        dialog.setListener(new OkClickListener(this, mode));
        dialog.show();
    }

    @Override
    public void onError(VolleyError error) {
        new DialogError(activity).show();
    }

    /**
     * OK of the warning after a "28" reply: the token registration opens.
     */
    public static void openTokenRegisterAgain(DebitCardCreateListener listener) {
        listener.activity.openMobileTokenRegister();
    }

    /**
     * OK of the warning when no usable verification was offered: the token registration opens.
     */
    public static void openTokenRegister(DebitCardCreateListener listener) {
        listener.activity.openMobileTokenRegister();
    }
}
