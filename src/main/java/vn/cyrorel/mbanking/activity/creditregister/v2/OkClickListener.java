/*
 * Relays a dialog's OK press to one of two static handlers on a DebitCardCreateListener. The mode
 * given at construction fixes which handler runs, so one listener class serves both confirmations.
 */
package vn.cyrorel.mbanking.activity.creditregister.v2;

import vn.cyrorel.mbanking.dialog.DialogMessage;

public final class OkClickListener implements DialogMessage.DialogMessageListener {
    public final int mode;
    public final DebitCardCreateListener owner;

    public OkClickListener(DebitCardCreateListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void okClick() {
        // mode picks which handler of the owner runs on confirmation
        switch (mode) {
            case 0:
                DebitCardCreateListener.openTokenRegisterAgain(this.owner);
                break;
            // Any mode other than 0, negative values included, takes this branch.
            default:
                DebitCardCreateListener.openTokenRegister(this.owner);
                break;
        }
    }
}
