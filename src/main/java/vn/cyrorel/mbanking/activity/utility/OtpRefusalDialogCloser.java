package vn.cyrorel.mbanking.activity.utility;

import vn.cyrorel.mbanking.dialog.DialogErrorRegisterAuto;

/**
 * Close of a refused OTP confirmation of NotificationSettingsActivity (code 2 of
 * RegisterErrorDialogCloseListener): the screen stays open to try again.
 */
final class OtpRefusalDialogCloser {

    private OtpRefusalDialogCloser() {
    }

    static void dismissDialogOnError(DialogErrorRegisterAuto dialog) {
        dialog.dismiss();
    }
}
