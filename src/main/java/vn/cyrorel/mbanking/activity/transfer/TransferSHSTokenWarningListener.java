package vn.cyrorel.mbanking.activity.transfer;

import android.content.Intent;

import vn.cyrorel.mbanking.activity.utility.MobileTokenRegisterActivity;
import vn.cyrorel.mbanking.dialog.DialogMessage;

/**
 * Warning OK handler. Opens mobile-token registration with POSITION "INSIDE", and the confirm
 * screen stays open underneath.
 */
class TransferSHSTokenWarningListener implements DialogMessage.DialogMessageListener {
    public final CreateTransferSHSListener this$1;

    public TransferSHSTokenWarningListener(CreateTransferSHSListener listener) {
        this.this$1 = listener;
    }

    @Override
    public void okClick() {
        Intent intent = new Intent(this.this$1.this$0, MobileTokenRegisterActivity.class);
        intent.putExtra("POSITION", "INSIDE");
        this.this$1.this$0.startActivity(intent);
    }
}
