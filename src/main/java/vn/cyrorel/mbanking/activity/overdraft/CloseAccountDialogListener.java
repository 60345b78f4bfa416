/*
 * Bridges a DialogMessage OK click to one of two static methods on CloseAccountTokenWarningHandler
 * that open mobile token registration; the kind passed to the constructor picks which one, so the
 * same class serves both prompts.
 */
package vn.cyrorel.mbanking.activity.overdraft;

import vn.cyrorel.mbanking.dialog.DialogMessage;

public final class CloseAccountDialogListener implements DialogMessage.DialogMessageListener {
    public final CloseAccountTokenWarningHandler target;
    public final int kind;

    public CloseAccountDialogListener(CloseAccountTokenWarningHandler target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void okClick() {
        // Kind 0 opens registration through the finish path; any other value uses the retry path.
        switch (kind) {
            case 0:
                CloseAccountTokenWarningHandler.openMobileTokenRegisterFromFinish(target);
                break;
            default:
                CloseAccountTokenWarningHandler.openMobileTokenRegisterFromFinishRetry(target);
                break;
        }
    }
}
