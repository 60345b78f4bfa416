/*
 * Forwards a click, together with a string tag fixed at construction, to one of two static
 * handlers chosen by the integer mode.
 */
package vn.cyrorel.mbanking.flow;

import android.view.View;

public final class SwitchClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final String tag;

    public SwitchClickListener(final int mode, final String tag, final Object target) {
        this.mode = mode;
        this.target = target;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 casts the target to RequestChallengeWorker and any other mode casts it to
        // NewGetSHBTokenFlow; a wrong target type throws.
        switch (mode) {
            case 0:
                OTPTransVerificationFlow.RequestChallengeWorker.retryOtpDialog(
                        (OTPTransVerificationFlow.RequestChallengeWorker) this.target, tag, view);
                return;
            default:
                NewGetSHBTokenFlow.runOnStartDialog((NewGetSHBTokenFlow) this.target, tag, view);
        }
    }
}
