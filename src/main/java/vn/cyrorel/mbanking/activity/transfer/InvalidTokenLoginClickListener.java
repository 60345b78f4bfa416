package vn.cyrorel.mbanking.activity.transfer;

import android.content.Intent;
import android.view.View;

import vn.cyrorel.mbanking.activity.Login;

/**
 * Sends the user back to Login in a fresh task, clearing the back stack, after an invalid-token
 * status.
 */
class InvalidTokenLoginClickListener implements View.OnClickListener {

    public final ConfirmTransferSHSListener this$1;

    public InvalidTokenLoginClickListener(ConfirmTransferSHSListener listener) {
        this.this$1 = listener;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.this$1.this$0, Login.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.this$1.this$0.startActivity(intent);
        this.this$1.this$0.finish();
    }
}
