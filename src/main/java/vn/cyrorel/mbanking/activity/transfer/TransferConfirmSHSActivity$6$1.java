package vn.cyrorel.mbanking.activity.transfer;

import android.content.Intent;
import android.view.View;

import vn.cyrorel.mbanking.activity.Login;

/**
 * Sends the user back to Login in a fresh task, clearing the back stack, after an invalid-token
 * status.
 */
class TransferConfirmSHSActivity$6$1 implements View.OnClickListener {

    public final TransferConfirmSHSActivity$6 this$1;

    public TransferConfirmSHSActivity$6$1(TransferConfirmSHSActivity$6 transferConfirmSHSActivity$6) {
        this.this$1 = transferConfirmSHSActivity$6;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.this$1.this$0, Login.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.this$1.this$0.startActivity(intent);
        this.this$1.this$0.finish();
    }
}
