/*
 * Relays the dismissal of a report error dialog back to RateDetailReportsListener, choosing the
 * error or finish callback by the kind given to the constructor; both callbacks close the rate
 * detail activity.
 */
package vn.cyrorel.mbanking.activity.overdraft;

import android.content.DialogInterface;

public final class RateDetailDismissListener implements DialogInterface.OnDismissListener {
    public final RateDetailReportsListener target;
    public final int kind;

    public RateDetailDismissListener(RateDetailReportsListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Kind 0 comes from the network-error dialog and kind 1 from the status-error dialog.
        switch (kind) {
            case 0:
                RateDetailReportsListener.onErrorDismissed(target, dialog);
                break;
            default:
                RateDetailReportsListener.onFinishDismissed(target, dialog);
                break;
        }
    }
}
