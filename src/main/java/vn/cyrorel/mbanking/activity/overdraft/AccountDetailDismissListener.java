/*
 * Routes a dialog dismissal to one of two static callbacks on AccountDetailRefreshListener, chosen
 * by the kind fixed at construction, so one listener class serves both the success dialog and the
 * error dialog.
 */
package vn.cyrorel.mbanking.activity.overdraft;

import android.content.DialogInterface;

public final class AccountDetailDismissListener implements DialogInterface.OnDismissListener {
    public final AccountDetailRefreshListener target;
    public final int kind;

    public AccountDetailDismissListener(AccountDetailRefreshListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Kind 0 selects the success callback; every other value falls through to the error
        // callback.
        switch (kind) {
            case 0:
                AccountDetailRefreshListener.onSuccessDismissed(target, dialog);
                break;
            default:
                AccountDetailRefreshListener.onErrorDismissed(target, dialog);
                break;
        }
    }
}
