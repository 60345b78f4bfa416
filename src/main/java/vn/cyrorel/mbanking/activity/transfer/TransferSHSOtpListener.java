package vn.cyrorel.mbanking.activity.transfer;

import vn.cyrorel.mbanking.flow.NewOTPTransVerificationFlow;

/**
 * OTP listener. Closes the verification flow first, then sends the entered OTP to the confirm API.
 */
class TransferSHSOtpListener implements NewOTPTransVerificationFlow.IOTPTransVerificationFlow {
    public final CreateTransferSHSListener this$1;
    public final NewOTPTransVerificationFlow val$verifyFlow;

    public TransferSHSOtpListener(CreateTransferSHSListener listener, NewOTPTransVerificationFlow newOTPTransVerificationFlow) {
        this.this$1 = listener;
        this.val$verifyFlow = newOTPTransVerificationFlow;
    }

    @Override
    public void onOTPConfirmed(String otp) {
        this.val$verifyFlow.dissmiss();
        TransferConfirmSHSActivity.confirmWithOtp(this.this$1.this$0, otp);
    }
}
