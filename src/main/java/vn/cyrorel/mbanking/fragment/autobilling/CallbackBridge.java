/*
 * Routes dialog callbacks to one stored target object. Both `finish` overloads cast the target to
 * `FragmentAutoRegistration` and pass the selected account, plus the int code for bills, to its
 * static handlers. `confirm` casts the target to `DialogMessageConfirm` and dismisses it. The
 * target's runtime type must match whichever callback fires, or the cast throws
 * `ClassCastException`.
 */
package vn.cyrorel.mbanking.fragment.autobilling;

import vn.cyrorel.mbanking.dialog.DialogCodeBilling;
import vn.cyrorel.mbanking.dialog.DialogMessageConfirm;
import vn.cyrorel.mbanking.dialog.DialogSourceAccount;
import vn.cyrorel.mbanking.model.AccountInfo;

public final class CallbackBridge
        implements DialogSourceAccount.DialogSourceAccountListener,
        DialogCodeBilling.DialogSourceAccountListener,
        DialogMessageConfirm.DialogMessageConfirmListener
{
    public final Object target;

    public CallbackBridge(Object target) {
        this.target = target;
    }

    @Override // DialogSourceAccount.DialogSourceAccountListener
    public final void finish(AccountInfo account) {
        FragmentAutoRegistration.onSourceAccountSelected(
                (FragmentAutoRegistration) target, account);
    }

    @Override // DialogCodeBilling.DialogSourceAccountListener
    public final void finish(AccountInfo account, int viettel) {
        FragmentAutoRegistration.onBillSelected(
                (FragmentAutoRegistration) target, account, viettel);
    }

    @Override // DialogMessageConfirm.DialogMessageConfirmListener
    public final void confirm() {
        ((DialogMessageConfirm) target).dismiss();
    }
}
