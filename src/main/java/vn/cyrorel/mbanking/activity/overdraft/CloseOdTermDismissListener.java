/*
 * Forwards a dialog dismissal, together with the dialog itself, to the finish or error callback of
 * CloseOdTermInfoListener, selected by the kind value given to the constructor.
 */
package vn.cyrorel.mbanking.activity.overdraft;

import android.content.DialogInterface;

public final class CloseOdTermDismissListener implements DialogInterface.OnDismissListener {
    public final CloseOdTermInfoListener target;
    public final int kind;

    public CloseOdTermDismissListener(CloseOdTermInfoListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Only kind 0 reaches the finish callback; any other kind is treated as the error case.
        switch (kind) {
            case 0:
                CloseOdTermInfoListener.onFinishDismissed(target, dialog);
                break;
            default:
                CloseOdTermInfoListener.onErrorDismissed(target, dialog);
                break;
        }
    }
}
