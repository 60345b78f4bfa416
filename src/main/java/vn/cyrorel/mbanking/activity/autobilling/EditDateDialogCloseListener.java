package vn.cyrorel.mbanking.activity.autobilling;

/**
 * DialogErrorRegisterAuto close callback for EditDateAutoBill$4.
 * Calls EditDateAutoBill$4.dismissErrorAndFinish or dismissSuccessAndFinish.
 */
public final class EditDateDialogCloseListener
        implements vn.cyrorel.mbanking.dialog.DialogErrorRegisterAuto.DialogRegisterAutoListener {
    /**
     * 0 selects the error dismissal; every other value selects the success dismissal.
     */
    public final int action;
    public final EditDateAutoBill$4 owner;
    public final vn.cyrorel.mbanking.dialog.DialogErrorRegisterAuto dialog;

    public EditDateDialogCloseListener(EditDateAutoBill$4 owner,
                                       vn.cyrorel.mbanking.dialog.DialogErrorRegisterAuto dialog,
                                       int action) {
        this.action = action;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void clickClose() {
        // Any non-zero action is treated as success, so a wrong value here closes the screen
        // through the success path.
        switch (action) {
            case 0:
                EditDateAutoBill$4.dismissErrorAndFinish(owner, dialog);
                break;
            default:
                EditDateAutoBill$4.dismissSuccessAndFinish(owner, dialog);
        }
    }
}
