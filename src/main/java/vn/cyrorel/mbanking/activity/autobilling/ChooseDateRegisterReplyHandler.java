package vn.cyrorel.mbanking.activity.autobilling;

import vn.cyrorel.mbanking.dialog.DialogErrorRegisterAuto;
import vn.cyrorel.mbanking.dialog.DialogRegisterAutoSuccess;

/**
 * The reply handler of ChooseDateBilling's register-now call, as the listener classes of this
 * package (ChooseDateDialogCloseListener, DialogActionDispatcher) reach it: each of its dialogs
 * closes the screen when dismissed.
 */
class ChooseDateRegisterReplyHandler {
    public final ChooseDateBilling activity;

    public ChooseDateRegisterReplyHandler(ChooseDateBilling chooseDateBilling) {
        this.activity = chooseDateBilling;
    }

    public static void dismissSuccessDialog(ChooseDateRegisterReplyHandler owner, DialogRegisterAutoSuccess dialog) {
        dialog.dismiss();
        owner.activity.finish();
    }

    public static void dismissErrorDialogOnError(ChooseDateRegisterReplyHandler owner, DialogErrorRegisterAuto dialog) {
        dialog.dismiss();
        owner.activity.finish();
    }

    public static void dismissErrorDialogOnFailure(ChooseDateRegisterReplyHandler owner, DialogErrorRegisterAuto dialog) {
        dialog.dismiss();
        owner.activity.finish();
    }
}
