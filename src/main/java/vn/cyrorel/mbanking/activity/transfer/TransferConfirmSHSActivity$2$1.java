package vn.cyrorel.mbanking.activity.transfer;

import vn.cyrorel.mbanking.flow.NewOTPTransVerificationFlow;

/**
 * OTP listener. Closes the verification flow first, then sends the entered OTP to the confirm API.
 */
class TransferConfirmSHSActivity$2$1 implements NewOTPTransVerificationFlow.IOTPTransVerificationFlow {
    public final TransferConfirmSHSActivity$2 this$1;
    public final NewOTPTransVerificationFlow val$verifyFlow;

    public TransferConfirmSHSActivity$2$1(TransferConfirmSHSActivity$2 transferConfirmSHSActivity$2, NewOTPTransVerificationFlow newOTPTransVerificationFlow) {
        this.this$1 = transferConfirmSHSActivity$2;
        this.val$verifyFlow = newOTPTransVerificationFlow;
    }

    @Override
    public void onOTPConfirmed(String otp) {
        this.val$verifyFlow.dissmiss();
        TransferConfirmSHSActivity.confirmWithOtp(this.this$1.this$0, otp);
    }
}
