/*
 * One dismiss listener shared by four overdraft screens: the kind given at construction decides
 * both which static callback runs and which class the untyped target is cast to, so the caller
 * must pair each kind with the matching target.
 */
package vn.cyrorel.mbanking.activity.overdraft;

import android.content.DialogInterface;

public final class OverdraftDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Cast only at dismiss time; a target whose class does not match its kind throws
     * ClassCastException there.
     */
    public final Object target;
    public final int kind;

    public OverdraftDismissListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        final DialogInterface d = dialog;
        // Kinds 0 to 2 map to fixed handlers; any other value goes to OverDraftDetailActivity.
        switch (kind) {
            case 0:
                CloseOdTermWebViewClient.onPageFinishedDismissed((CloseOdTermWebViewClient) target, d);
                break;
            case 1:
                OverDraftOpenInfoListener.onErrorDismissed((OverDraftOpenInfoListener) target, d);
                break;
            case 2:
                SessionExpiredDismissHandler.handleDismiss((SessionExpiredDismissHandler) target, d);
                break;
            default:
                OverDraftDetailActivity.onDismissFinish((OverDraftDetailActivity) target, d);
                break;
        }
    }
}
