/*
 * Handles the close button of error dialogs raised by StockLimitCheckReplyHandler, forwarding to
 * one of its two static finish helpers along with the dialog it was built for.
 */
package vn.cyrorel.mbanking.activity.transfer;

import vn.cyrorel.mbanking.dialog.DialogErrorRegisterAuto;

/**
 * Close handler for StockLimitCheckReplyHandler dialogs. Action type 0 means an error, and every other
 * value takes the success route.
 */
public  final class StockBenStep2DialogListener implements DialogErrorRegisterAuto.DialogRegisterAutoListener {
    /**
     * Fixed at construction; it alone decides which helper runs when the dialog closes.
     */
    public final int ActionType;
    public final StockLimitCheckReplyHandler owner;
    public final DialogErrorRegisterAuto registrationDialog;

    /**
     * The dialog passed here should be the one this listener is attached to, since that is the
     * dialog the helper receives on close.
     */
    public StockBenStep2DialogListener(StockLimitCheckReplyHandler listener, DialogErrorRegisterAuto registerDialog, int _ActionType) {
        this.ActionType = _ActionType;
        this.owner = listener;
        this.registrationDialog = registerDialog;
    }

    @Override
    public final void clickClose() {
        switch (this.ActionType) {
            case 0:
                StockLimitCheckReplyHandler.dismissAndFinishOnError(this.owner, this.registrationDialog);
                break;
            default:
                StockLimitCheckReplyHandler.dismissAndFinishOnSuccess(this.owner, this.registrationDialog);
                break;
        }

    }
}
