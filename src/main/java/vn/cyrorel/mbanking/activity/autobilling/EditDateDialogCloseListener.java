/*
 * Forwards an error dialog's close click, with the owner and dialog captured at construction, to
 * one of two static EditDateReplyListener helpers picked by the action code.
 */
package vn.cyrorel.mbanking.activity.autobilling;

/**
 * DialogErrorRegisterAuto close callback for EditDateReplyListener.
 * Calls EditDateReplyListener.dismissErrorAndFinish or dismissSuccessAndFinish.
 */
public final class EditDateDialogCloseListener
        implements vn.cyrorel.mbanking.dialog.DialogErrorRegisterAuto.DialogRegisterAutoListener {
    public final int action;
    public final EditDateReplyListener owner;
    public final vn.cyrorel.mbanking.dialog.DialogErrorRegisterAuto dialog;

    public EditDateDialogCloseListener(EditDateReplyListener owner,
                                       vn.cyrorel.mbanking.dialog.DialogErrorRegisterAuto dialog,
                                       int action) {
        this.action = action;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void clickClose() {
        // Action 0 selects the error helper; every other value, not just 1, selects the success
        // helper, which still receives the error dialog.
        switch (action) {
            case 0:
                EditDateReplyListener.dismissErrorAndFinish(owner, dialog);
                break;
            default:
                EditDateReplyListener.dismissSuccessAndFinish(owner, dialog);
        }
    }
}
