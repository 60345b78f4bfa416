package vn.cyrorel.mbanking.activity.overdraft;

import android.content.DialogInterface;

/**
 * Dismiss listener for the rate detail callback. The error path uses kind 0, and the failed-status
 * path uses kind 1.
 */
public final class RateDetailDismissListener implements DialogInterface.OnDismissListener {
    public final OverdraftRateDetailActivity$1 target;
    public final int kind;

    public RateDetailDismissListener(OverdraftRateDetailActivity$1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Both handlers finish the activity; kind only picks which of them runs.
        switch (kind) {
            case 0:
                OverdraftRateDetailActivity$1.onErrorDismissed(target, dialog);
                break;
            default:
                OverdraftRateDetailActivity$1.onFinishDismissed(target, dialog);
                break;
        }
    }
}
