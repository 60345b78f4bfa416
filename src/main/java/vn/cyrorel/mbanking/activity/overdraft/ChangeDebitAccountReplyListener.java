package vn.cyrorel.mbanking.activity.overdraft;

import com.android.volley.VolleyError;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.dialog.DialogError;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.flow.NewOTPTransVerificationFlow;
import vn.cyrorel.mbanking.model.OverDraftCreateOTPResponse;
import vn.cyrorel.mbanking.utility.BusinessUtils;

/**
 * Reply to the change request: starts OTP or token verification, or asks for a mobile token.
 */
class ChangeDebitAccountReplyListener implements OverdraftDataServices.OverdraftListener {
    public final OdChangeDebitAccountActivity activity;

    public ChangeDebitAccountReplyListener(OdChangeDebitAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError e) {
        new DialogError(activity).show();
    }

    @Override
    public void onFinish(OverDraftCreateOTPResponse response) {
        activity.otpResponse = response;
        if ("0".equals(response.status)) {
            if (response.verifyInfo == null) {
                DialogMessage dialog = new DialogMessage(activity, activity.getString(R.string.Warning), activity.getString(R.string.mobile_token_inactive_warning), null);
                dialog.setListener(new OverdraftMultiListener(this, 1));
                dialog.show();
            } else if ("SMS_OTP".equalsIgnoreCase(response.verifyInfo.verifyType)) {
                NewOTPTransVerificationFlow flow = NewOTPTransVerificationFlow.getInstance(activity);
                flow.setListener(new OverdraftOtpListener(this, flow, 0)).onStart();
            } else {
                activity.callSmartOTP(response.verifyInfo.challengeCode);
            }
        } else if ("28".equals(response.status) && BusinessUtils.getAuthMethod(activity) == AppConst.AUTH_METHOD_MTOKEN) {
            DialogMessage dialog = new DialogMessage(activity, activity.getString(R.string.Warning), activity.getString(R.string.mobile_token_inactive_warning), null);
            dialog.setListener(new OverdraftMultiListener(this, 0));
            dialog.show();
        } else {
            new DialogError(activity, response.statusDetail.respDescEn, response.statusDetail.respDescVn).show();
        }
    }

    public static void onOtpFlowSuccess(ChangeDebitAccountReplyListener listener, NewOTPTransVerificationFlow flow, String otp) {
        flow.dissmiss();
        listener.activity.confirmChange(otp);
    }

    public static void openMobileTokenRegister(ChangeDebitAccountReplyListener listener) {
        OdChangeDebitAccountActivity.openMobileTokenRegister(listener.activity);
    }

    public static void openMobileTokenRegisterOnFail(ChangeDebitAccountReplyListener listener) {
        OdChangeDebitAccountActivity.openMobileTokenRegister(listener.activity);
    }
}
