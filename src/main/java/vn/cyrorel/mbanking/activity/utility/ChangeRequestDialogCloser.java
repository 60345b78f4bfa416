package vn.cyrorel.mbanking.activity.utility;

import vn.cyrorel.mbanking.dialog.DialogErrorRegisterAuto;

/**
 * Closes of the messages of the change request of NotificationSettingsActivity (codes 0 and 1 of
 * RegisterErrorDialogCloseListener): a refusal, or a change the bank applied without an OTP; the
 * screen stays open either way.
 */
final class ChangeRequestDialogCloser {

    private ChangeRequestDialogCloser() {
    }

    static void dismissDialogOnError(DialogErrorRegisterAuto dialog) {
        dialog.dismiss();
    }

    static void dismissDialogOnSuccess(DialogErrorRegisterAuto dialog) {
        dialog.dismiss();
    }
}
