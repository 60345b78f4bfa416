package vn.cyrorel.mbanking.activity.autobilling;

import vn.cyrorel.mbanking.dialog.DialogErrorRegisterAuto;
import vn.cyrorel.mbanking.dialog.DialogRegisterAutoSuccess;

/**
 * The reply handler of ChooseDateBilling's register-now call, as the listener classes of this
 * package (ChooseDateDialogCloseListener, DialogActionDispatcher) reach it: each of its dialogs
 * closes the screen when dismissed.
 */
class ChooseDateBilling$1 {
    public final ChooseDateBilling this$0;

    public ChooseDateBilling$1(ChooseDateBilling chooseDateBilling) {
        this.this$0 = chooseDateBilling;
    }

    /**
     * The success and both error paths end alike: the dialog is dismissed first, then the screen
     * closes and returns to whatever started it.
     */
    public static void dismissSuccessDialog(ChooseDateBilling$1 owner, DialogRegisterAutoSuccess dialog) {
        dialog.dismiss();
        owner.this$0.finish();
    }

    public static void dismissErrorDialogOnError(ChooseDateBilling$1 owner, DialogErrorRegisterAuto dialog) {
        dialog.dismiss();
        owner.this$0.finish();
    }

    public static void dismissErrorDialogOnFailure(ChooseDateBilling$1 owner, DialogErrorRegisterAuto dialog) {
        dialog.dismiss();
        owner.this$0.finish();
    }
}
