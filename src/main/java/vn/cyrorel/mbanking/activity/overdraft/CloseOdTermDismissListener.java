package vn.cyrorel.mbanking.activity.overdraft;

import android.content.DialogInterface;

/**
 * Dismiss listener for the close-term screen callback; kind picks the handler.
 */
public final class CloseOdTermDismissListener implements DialogInterface.OnDismissListener {
    public final OverDraftCloseOdTermActivity$1 target;
    public final int kind;

    public CloseOdTermDismissListener(OverDraftCloseOdTermActivity$1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Kind 0 runs the finish handler; every other value runs the error handler.
        switch (kind) {
            case 0:
                OverDraftCloseOdTermActivity$1.onFinishDismissed(target, dialog);
                break;
            default:
                OverDraftCloseOdTermActivity$1.onErrorDismissed(target, dialog);
                break;
        }
    }
}
