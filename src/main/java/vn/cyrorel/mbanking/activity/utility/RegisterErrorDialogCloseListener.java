/*
 * Closes a DialogErrorRegisterAuto when its close control is tapped, choosing how by an integer
 * action code fixed at construction. Codes 0, 1, 2 and 6 hand the dialog to static helpers on
 * other classes, and every other code, including any value outside 0 to 20, calls dismiss() on the
 * dialog directly.
 */
package vn.cyrorel.mbanking.activity.utility;

import vn.cyrorel.mbanking.dialog.DialogErrorRegisterAuto;

public final class RegisterErrorDialogCloseListener implements DialogErrorRegisterAuto.DialogRegisterAutoListener {
    public final int actionCode;
    public final DialogErrorRegisterAuto dialog;

    /**
     * One listener is tied to one dialog and one code; both are final, so the closing routine
     * cannot change after construction.
     */
    public RegisterErrorDialogCloseListener(DialogErrorRegisterAuto dialog, int actionCode) {
        this.actionCode = actionCode;
        this.dialog = dialog;
    }

    @Override
    public final void clickClose() {
        // Example: actionCode 1 routes to the success closer of ChangeRequestDialogCloser, code 6
        // to NotificationSettingsActivity, while 7 and 42 both end in a plain dismiss().
        switch (actionCode) {
            case 0:
                ChangeRequestDialogCloser.dismissDialogOnError(dialog);
                break;
            case 1:
                ChangeRequestDialogCloser.dismissDialogOnSuccess(dialog);
                break;
            case 2:
                OtpRefusalDialogCloser.dismissDialogOnError(dialog);
                break;
            case 3:
                dialog.dismiss();
                break;
            case 4:
                dialog.dismiss();
                break;
            case 5:
                dialog.dismiss();
                break;
            case 6:
                NotificationSettingsActivity.dismissDialog(dialog);
                break;
            case 7:
                dialog.dismiss();
                break;
            case 8:
                dialog.dismiss();
                break;
            case 9:
                dialog.dismiss();
                break;
            case 10:
                dialog.dismiss();
                break;
            case 11:
                dialog.dismiss();
                break;
            case 12:
                dialog.dismiss();
                break;
            case 13:
                dialog.dismiss();
                break;
            case 14:
                dialog.dismiss();
                break;
            case 15:
                dialog.dismiss();
                break;
            case 16:
                dialog.dismiss();
                break;
            case 17:
                dialog.dismiss();
                break;
            case 18:
                dialog.dismiss();
                break;
            case 19:
                dialog.dismiss();
                break;
            case 20:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
