/*
 * Forwards a view click to one of two static handlers, chosen by an integer mode fixed at
 * construction, passing the stored target cast to that handler's type.
 */
package vn.cyrorel.mbanking.flow;

import android.view.View;

public final class RoutedClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public RoutedClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 requires a RequestChallengeWorker target, and any other mode requires a
        // NewGetSHBTokenFlow; a mismatched target throws ClassCastException.
        switch (mode) {
            case 0:
                OTPTransVerificationFlow.RequestChallengeWorker.openAccessibilitySettings(
                        (OTPTransVerificationFlow.RequestChallengeWorker) this.target, view);
                return;
            default:
                NewGetSHBTokenFlow.openAccessibilitySettings((NewGetSHBTokenFlow) this.target, view);
                return;
        }
    }
}
