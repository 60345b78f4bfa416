/*
 * Routes one click to a static handler on one of several dialog classes, chosen by the integer
 * kind fixed at construction. target is cast to the class that kind selects, so the pair must
 * match; kind 3, for example, needs a CreditSecureQuesDialog, or the cast throws
 * ClassCastException. Kinds 0 to 8 each map to one handler, and every other value goes to
 * PreventRemotingBottomSheet.
 */
package vn.cyrorel.mbanking.dialog;

import android.view.View;

/** Forwards a click to the dialog handler selected by {@code kind}. */
public final class ViewClickRouter implements View.OnClickListener {
    /**
     * Selects the handler; it is final, so one router instance always calls the same handler.
     */
    public final int kind;
    /**
     * Instance passed, after the cast, to the selected handler along with the clicked view.
     */
    public final Object target;

    public ViewClickRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                CompareCardLayoutListener.forwardItemClick((CompareCardLayoutListener) this.target, v);
                break;
            case 1:
                AddressBottomSheet.onCloseClicked((AddressBottomSheet) this.target, v);
                break;
            case 2:
                CompareCardBottomSheet.confirmSelection((CompareCardBottomSheet) this.target, v);
                break;
            case 3:
                CreditSecureQuesDialog.confirmClick((CreditSecureQuesDialog) this.target, v);
                break;
            case 4:
                DialogErrorRegisterAuto.handleCloseClick((DialogErrorRegisterAuto) this.target, v);
                break;
            case 5:
                DialogLicensePlate.onCancelClick((DialogLicensePlate) this.target, v);
                break;
            case 6:
                DialogMessageConfirm.handleClick((DialogMessageConfirm) this.target, v);
                break;
            case 7:
                DialogRegisterAutoSuccess.handleClick((DialogRegisterAutoSuccess) this.target, v);
                break;
            case 8:
                NotifyDialog.dismissOnCloseClick((NotifyDialog) this.target, v);
                break;
            default:
                // Default branch: any kind outside 0 to 8, such as 9 or -1, casts target to
                // PreventRemotingBottomSheet.
                PreventRemotingBottomSheet.onActionClick((PreventRemotingBottomSheet) this.target, v);
        }
    }
}
