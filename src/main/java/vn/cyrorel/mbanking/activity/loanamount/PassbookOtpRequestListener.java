/*
 * Receives the answer to the passbook OTP request and routes it to the matching verification step
 * on ConfirmFinalizationOfPassbook. A successful reply either starts the SMS OTP flow or hands its
 * challenge code and request id to the screen's smart OTP path. A server rejection shows a
 * bilingual error dialog, and a transport failure goes to the screen's checkNetwork. onOtpEntered
 * is the static hook that lets another class pass in an entered SMS code, which closes the flow
 * and settles the passbook.
 */
package vn.cyrorel.mbanking.activity.loanamount;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.telviren.idg.sdk.DialogActionListener;

import vn.cyrorel.mbanking.dialog.DialogErrorLoanAmount;
import vn.cyrorel.mbanking.flow.NewOTPTransVerificationFlow;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseOTPLoanAmount;

class PassbookOtpRequestListener implements LoanAmountApiService.GetOTPLoanAmountListener {
    /**
     * The screen receives the callbacks, while activity serves as the error dialog's context;
     * showOTP passes the same activity for both.
     */
    public final ConfirmFinalizationOfPassbook screen;
    public final Activity activity;

    public PassbookOtpRequestListener(ConfirmFinalizationOfPassbook confirmFinalizationOfPassbook, Activity activity) {
        this.screen = confirmFinalizationOfPassbook;
        this.activity = activity;
    }

    // Closes the OTP dialog and finalizes the passbook with the entered OTP.
    private void confirmOtp(NewOTPTransVerificationFlow flow, ResponseOTPLoanAmount verify, String otpValue) {
        flow.dissmiss();
        // The request id comes from the OTP response that started this flow, so the code is sent
        // with its own request.
        String reqId = verify.data.getReqId();
        ConfirmFinalizationOfPassbook.finalizeWithOtp(this.screen, reqId, otpValue);
    }

    public static void onOtpEntered(PassbookOtpRequestListener listener, NewOTPTransVerificationFlow flow,
            ResponseOTPLoanAmount verify, String otpValue) {
        listener.confirmOtp(flow, verify, otpValue);
    }

    @Override
    public void onFinish(ResponseOTPLoanAmount responseOTPLoanAmount) {
        // The comparison ignores case, so "sms_otp" also counts; every other verify type goes to
        // the smart OTP path, and the return keeps the SMS branch from starting that path too.
        if (responseOTPLoanAmount.data.getVerifyType().equalsIgnoreCase("SMS_OTP")) {
            NewOTPTransVerificationFlow flow = NewOTPTransVerificationFlow.getInstance(this.screen);
            flow.setAutoDismiss(true);
            // The listener is given this object, the flow and the original response, the three
            // values onOtpEntered takes besides the code.
            flow.setListener(new OtpVerificationListener(0, this, flow, responseOTPLoanAmount)).onStart();
            return;
        }
        String challengeCode = responseOTPLoanAmount.data.getChallengeCode();
        String reqId = responseOTPLoanAmount.data.getReqId();
        this.screen.callSmartOTP(this.activity, challengeCode, reqId);
    }

    @Override
    public void onShowDialogError(ResponseOTPLoanAmount responseOTPLoanAmount) {
        DialogErrorLoanAmount dialogErrorLoanAmount = new DialogErrorLoanAmount(this.activity, responseOTPLoanAmount.statusDetail.respDescEn, responseOTPLoanAmount.statusDetail.respDescVn, null);
        dialogErrorLoanAmount.setListener(new DialogActionListener(this.screen, 4));
        dialogErrorLoanAmount.show();
    }

    @Override
    public void onError(VolleyError volleyError) {
        this.screen.checkNetwork(volleyError);
    }
}
