package vn.cyrorel.mbanking.activity.creditregister.v2;

import vn.cyrorel.mbanking.dialog.DialogMessage;

/**
 * Forwards a dialog's OK press to one of two static handlers on the owner. The owner is fixed at
 * construction.
 */
public final class OkClickListener implements DialogMessage.DialogMessageListener {
    public final int mode;
    public final DebitRegisterVer2ThirdActivity$2 owner;

    public OkClickListener(DebitRegisterVer2ThirdActivity$2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void okClick() {
        // mode picks which handler of the owner runs on confirmation
        switch (mode) {
            case 0:
                DebitRegisterVer2ThirdActivity$2.openTokenRegisterAgain(this.owner);
                break;
            // Any mode other than 0, including negative values, runs openTokenRegister.
            default:
                DebitRegisterVer2ThirdActivity$2.openTokenRegister(this.owner);
                break;
        }
    }
}
