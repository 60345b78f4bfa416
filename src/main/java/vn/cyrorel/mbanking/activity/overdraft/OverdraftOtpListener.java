/*
 * Receives the confirmed OTP from a NewOTPTransVerificationFlow and passes it, along with that
 * flow, to one of three overdraft screens. The kind given to the constructor decides which screen
 * gets it and what the untyped target is cast to.
 */
package vn.cyrorel.mbanking.activity.overdraft;

import vn.cyrorel.mbanking.flow.NewOTPTransVerificationFlow;

public final class OverdraftOtpListener implements NewOTPTransVerificationFlow.IOTPTransVerificationFlow {
    public final Object target;
    public final NewOTPTransVerificationFlow flow;
    public final int kind;

    public OverdraftOtpListener(Object target, NewOTPTransVerificationFlow flow, int kind) {
        this.kind = kind;
        this.target = target;
        this.flow = flow;
    }

    @Override
    public final void onOTPConfirmed(String otp) {
        final NewOTPTransVerificationFlow f = flow;
        // Kind 0 goes to the debit-account change, kind 1 to the close-account activity, and any
        // other value to OverDraftThirdActivity.
        switch (kind) {
            case 0:
                ChangeDebitAccountReplyListener.onOtpFlowSuccess((ChangeDebitAccountReplyListener) target, f, otp);
                break;
            case 1:
                ((OverDraftCloseAccountActivity) target).onVerifyFlowDone(f, otp);
                break;
            default:
                OverDraftThirdActivity.invokeFinishOtpVerification((OverDraftThirdActivity) target, f, otp);
                break;
        }
    }
}
