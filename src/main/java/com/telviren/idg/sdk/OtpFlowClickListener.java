package com.telviren.idg.sdk;

import android.view.View;

import vn.cyrorel.mbanking.flow.NewOTPTransVerificationFlow;

public final class OtpFlowClickListener implements View.OnClickListener {
    public final NewOTPTransVerificationFlow flow;
    public final int variant;

    public OtpFlowClickListener(NewOTPTransVerificationFlow newOTPTransVerificationFlow, int i) {
        this.variant = i;
        this.flow = newOTPTransVerificationFlow;
    }

    @Override
    public final void onClick(View view) {

        // Variant 0 runs the start dialog. Any other value opens accessibility settings.
        switch (this.variant) {
            case 0:
                NewOTPTransVerificationFlow.runOnStartDialog(this.flow, view);
                return;
            default:
                NewOTPTransVerificationFlow.openAccessibilitySettings(this.flow, view);
                return;
        }
    }
}
