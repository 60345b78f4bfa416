package vn.cyrorel.mbanking.activity.creditregister.v2;

import vn.cyrorel.mbanking.interfaces.CreditAdapterListener;

/**
 * Forwards a list item press, with its position, to one of two static handlers on the owner.
 */
public final class PressItemListener implements CreditAdapterListener {
    public final int mode;
    public final DebitRegisterVer2FirstActivity$1 owner;

    public PressItemListener(DebitRegisterVer2FirstActivity$1 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onPressItem(int it) {
        // mode picks which handler of the owner receives the pressed item
        switch (mode) {
            case 0:
                DebitRegisterVer2FirstActivity$1.selectSourceAccount(this.owner, it);
                break;
            // Any mode other than 0, including negative values, routes the press to
            // selectPaymentAccount.
            default:
                DebitRegisterVer2FirstActivity$1.selectPaymentAccount(this.owner, it);
                break;
        }
    }
}
