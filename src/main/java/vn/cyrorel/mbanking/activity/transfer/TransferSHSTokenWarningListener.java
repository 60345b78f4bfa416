/*
 * OK handler for the warning shown when the mobile token is not activated. It opens the token
 * registration screen, marked with POSITION INSIDE, and this confirmation screen stays open
 * beneath it.
 */
package vn.cyrorel.mbanking.activity.transfer;

import android.content.Intent;

import vn.cyrorel.mbanking.activity.utility.MobileTokenRegisterActivity;
import vn.cyrorel.mbanking.dialog.DialogMessage;

class TransferSHSTokenWarningListener implements DialogMessage.DialogMessageListener {
    public final CreateTransferSHSListener listener;

    public TransferSHSTokenWarningListener(CreateTransferSHSListener listener) {
        this.listener = listener;
    }

    @Override
    public void okClick() {
        Intent intent = new Intent(this.listener.activity, MobileTokenRegisterActivity.class);
        intent.putExtra("POSITION", "INSIDE");
        this.listener.activity.startActivity(intent);
    }
}
