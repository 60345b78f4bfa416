/*
 * Routes the close button of the error dialogs raised by ConfirmTransferSHSListener to one of its
 * three finish helpers, chosen by the action type given at construction. Each helper dismisses the
 * dialog and finishes the confirmation activity.
 */
package vn.cyrorel.mbanking.activity.transfer;

import vn.cyrorel.mbanking.dialog.DialogErrorRegisterAuto;

public  final class ConfirmTransferDialogListener implements DialogErrorRegisterAuto.DialogRegisterAutoListener {
    public final int ActionType;
    public final ConfirmTransferSHSListener owner;
    public final DialogErrorRegisterAuto registrationDialog;

    public ConfirmTransferDialogListener(ConfirmTransferSHSListener listener, DialogErrorRegisterAuto registerDialog, int _ActionType) {
        this.ActionType = _ActionType;
        this.owner = listener;
        this.registrationDialog = registerDialog;
    }

    @Override
    public final void clickClose() {
        // 0 comes from a failed request in onError, 1 from response status 30, and any other value
        // from the remaining statuses.
        switch (this.ActionType) {
            case 0:
                ConfirmTransferSHSListener.finishAfterUpdateError(this.owner, this.registrationDialog);
                break;
            case 1:
                ConfirmTransferSHSListener.finishAfterAuthError(this.owner, this.registrationDialog);
                break;
            default:
                ConfirmTransferSHSListener.finishAfterStatusError(this.owner, this.registrationDialog);
                break;
        }

    }
}
