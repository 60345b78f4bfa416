/*
 * Receives the OTP the user entered in the verification flow, closes that flow, and sends the code
 * to the confirm API through the activity reached from the create-transfer listener.
 */
package vn.cyrorel.mbanking.activity.transfer;

import vn.cyrorel.mbanking.flow.NewOTPTransVerificationFlow;

class TransferSHSOtpListener implements NewOTPTransVerificationFlow.IOTPTransVerificationFlow {
    public final CreateTransferSHSListener listener;
    public final NewOTPTransVerificationFlow verifyFlow;

    public TransferSHSOtpListener(CreateTransferSHSListener listener, NewOTPTransVerificationFlow newOTPTransVerificationFlow) {
        this.listener = listener;
        this.verifyFlow = newOTPTransVerificationFlow;
    }

    @Override
    public void onOTPConfirmed(String otp) {
        this.verifyFlow.dissmiss();
        TransferConfirmSHSActivity.confirmWithOtp(this.listener.activity, otp);
    }
}
