/*
 * Shared close handler for transfer error dialogs whose owners differ in type. The owner is kept
 * as a plain Object and cast only when the dialog closes. Each branch hands the dialog to a static
 * helper on the owner's class.
 */
package vn.cyrorel.mbanking.activity.transfer;

import vn.cyrorel.mbanking.dialog.DialogErrorRegisterAuto;

/**
 * The owner's type depends on ActionType: 0 needs CreateTransferSHSListener, 1 needs
 * StockBenStep2Transfer, and any other value needs TransferConfirmSHSActivity. A mismatch throws
 * ClassCastException on close.
 */
public  final class TransferDialogListener implements DialogErrorRegisterAuto.DialogRegisterAutoListener {
    public final int ActionType;
    public final Object owner;
    public final DialogErrorRegisterAuto registrationDialog;

    /**
     * The owner's type is not checked here, only when clickClose casts it.
     */
    public TransferDialogListener(Object _owner, DialogErrorRegisterAuto registerDialog, int _ActionType) {
        this.ActionType = _ActionType;
        this.owner = _owner;
        this.registrationDialog = registerDialog;
    }

    @Override
    public final void clickClose() {
        // Action type 0 is used by CreateTransferSHSListener.onTransferError, and 2 by the
        // activity's callApiConfirm when the request JSON cannot be built.
        switch (this.ActionType) {
            case 0:
                CreateTransferSHSListener.finishAfterTransferError((CreateTransferSHSListener) this.owner, this.registrationDialog);
                break;
            case 1:
                StockBenStep2Transfer.dismissDialogAndFinish((StockBenStep2Transfer)this.owner, this.registrationDialog);
                break;
            default:
                TransferConfirmSHSActivity.dismissErrorAndFinish((TransferConfirmSHSActivity)this.owner,this.registrationDialog);
                break;
        }

    }
}
