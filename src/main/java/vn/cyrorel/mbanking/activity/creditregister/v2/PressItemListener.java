/*
 * Forwards a press on an adapter item to a DebitRegisterAccountsListener, passing along the
 * pressed index. Mode 0 routes it to source-account selection, and any other mode routes it to
 * payment-account selection.
 */
package vn.cyrorel.mbanking.activity.creditregister.v2;

import vn.cyrorel.mbanking.interfaces.CreditAdapterListener;

public final class PressItemListener implements CreditAdapterListener {
    public final int mode;
    public final DebitRegisterAccountsListener owner;

    public PressItemListener(DebitRegisterAccountsListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onPressItem(int it) {
        // mode picks which handler of the owner receives the pressed item
        switch (mode) {
            case 0:
                DebitRegisterAccountsListener.selectSourceAccount(this.owner, it);
                break;
            // Mode 1, or any other non-zero value, ends up here.
            default:
                DebitRegisterAccountsListener.selectPaymentAccount(this.owner, it);
                break;
        }
    }
}
