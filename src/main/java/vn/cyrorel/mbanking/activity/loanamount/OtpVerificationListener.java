/*
 * One object holds a numeric selector plus an owner and two argument slots typed as Object, and
 * serves both the OTP verification flow and the token flow. Each callback reads type, casts the
 * three slots to the types its chosen target expects, and calls that target's static method with
 * the callback's string as the last argument. The two callbacks split on different type values, so
 * one instance can send onFinish and onOTPConfirmed to unrelated targets; type 1, for example,
 * reaches LoanRepaymentActivity from one and PassbookSmsOtpStep from the other.
 */
package vn.cyrorel.mbanking.activity.loanamount;

import android.app.Activity;

import vn.cyrorel.mbanking.flow.NewGetSHBTokenFlow;
import vn.cyrorel.mbanking.flow.NewOTPTransVerificationFlow;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseOTPLoanAmount;

// Forwards OTP and token flow callbacks to the screen selected by type
public final class OtpVerificationListener implements NewOTPTransVerificationFlow.IOTPTransVerificationFlow, NewGetSHBTokenFlow.CreateMBTokenFlowListener {

    /**
     * type picks the target. In onFinish, 2 goes to ConfirmPaymentInformationActivity and every
     * other value to LoanRepaymentActivity. In onOTPConfirmed, 0 goes to
     * PassbookOtpRequestListener and every other value to PassbookSmsOtpStep.
     */
    public final int type;
    public final Object owner;
    /**
     * Argument order differs by target: the type 2 path reads first as a String and second as an
     * Activity, while the default onFinish path reads them the other way round, so a slot mismatch
     * fails at the cast with ClassCastException.
     */
    public final Object first;
    public final Object second;

    public OtpVerificationListener(final int type, final Object owner, final Object first, final Object second) {
        this.type = type;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onFinish(final String hasJailBroken) {
        switch (this.type) {
            case 2:
                ConfirmPaymentInformationActivity.completeSmartOtpPayment((ConfirmPaymentInformationActivity)this.owner, (String)this.first, (Activity)this.second, hasJailBroken);
                return;
            default:
                LoanRepaymentActivity.goToSuccessFromSmartOtp((LoanRepaymentActivity)this.owner, (Activity)this.first, (String)this.second, hasJailBroken);
                return;
        }
    }

    @Override
    public final void onOTPConfirmed(final String smartOTPtransactionCode) {
        switch (this.type) {
            case 0:
                PassbookOtpRequestListener.onOtpEntered((PassbookOtpRequestListener)this.owner, (NewOTPTransVerificationFlow)this.first, (ResponseOTPLoanAmount)this.second, smartOTPtransactionCode);
                return;
            default:
                PassbookSmsOtpStep.runOtpFinishCallback((PassbookSmsOtpStep)this.owner, (NewOTPTransVerificationFlow)this.first, (ResponseOTPLoanAmount)this.second, smartOTPtransactionCode);
                return;
        }
    }
}
