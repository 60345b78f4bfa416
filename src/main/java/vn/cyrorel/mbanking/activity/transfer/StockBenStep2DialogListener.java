package vn.cyrorel.mbanking.activity.transfer;

import vn.cyrorel.mbanking.dialog.DialogErrorRegisterAuto;

/**
 * Close handler for StockBenStep2Transfer$6 dialogs. Action type 0 means an error, and every other
 * value takes the success route.
 */
public  final class StockBenStep2DialogListener implements DialogErrorRegisterAuto.DialogRegisterAutoListener {
    public final int ActionType;
    public final StockBenStep2Transfer$6 owner;
    public final DialogErrorRegisterAuto registrationDialog;

    public StockBenStep2DialogListener(StockBenStep2Transfer$6 listener, DialogErrorRegisterAuto registerDialog, int _ActionType) {
        this.ActionType = _ActionType;
        this.owner = listener;
        this.registrationDialog = registerDialog;
    }

    @Override
    public final void clickClose() {
        switch (this.ActionType) {
            case 0:
                StockBenStep2Transfer$6.dismissAndFinishOnError(this.owner, this.registrationDialog);
                break;
            default:
                StockBenStep2Transfer$6.dismissAndFinishOnSuccess(this.owner, this.registrationDialog);
                break;
        }

    }
}
