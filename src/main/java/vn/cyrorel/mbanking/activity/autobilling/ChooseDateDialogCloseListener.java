/*
 * Holds the owner and dialog captured when the error dialog was built, and on close forwards both
 * to a static ChooseDateRegisterReplyHandler helper chosen by the action code.
 */
package vn.cyrorel.mbanking.activity.autobilling;

/**
 * DialogErrorRegisterAuto close callback for ChooseDateRegisterReplyHandler.
 * Calls ChooseDateRegisterReplyHandler.dismissErrorDialogOnError or dismissErrorDialogOnFailure.
 */
public final class ChooseDateDialogCloseListener
        implements vn.cyrorel.mbanking.dialog.DialogErrorRegisterAuto.DialogRegisterAutoListener {
    public final int action;
    public final ChooseDateRegisterReplyHandler owner;
    public final vn.cyrorel.mbanking.dialog.DialogErrorRegisterAuto dialog;

    public ChooseDateDialogCloseListener(ChooseDateRegisterReplyHandler owner,
                                         vn.cyrorel.mbanking.dialog.DialogErrorRegisterAuto dialog,
                                         int action) {
        this.action = action;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void clickClose() {
        // Only action 0 takes the error path; any other value, including unexpected ones, takes
        // the failure path.
        switch (action) {
            case 0:
                ChooseDateRegisterReplyHandler.dismissErrorDialogOnError(owner, dialog);
                break;
            default:
                ChooseDateRegisterReplyHandler.dismissErrorDialogOnFailure(owner, dialog);
        }
    }
}
