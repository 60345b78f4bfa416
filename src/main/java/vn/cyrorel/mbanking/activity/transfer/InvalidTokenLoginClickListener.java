/*
 * Sends the user back to login when the confirm reply reports an invalid token. The new-task and
 * clear-task flags empty the existing back stack, and this screen is finished as well.
 */
package vn.cyrorel.mbanking.activity.transfer;

import android.content.Intent;
import android.view.View;

import vn.cyrorel.mbanking.activity.Login;

class InvalidTokenLoginClickListener implements View.OnClickListener {

    public final ConfirmTransferSHSListener listener;

    public InvalidTokenLoginClickListener(ConfirmTransferSHSListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.listener.activity, Login.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.listener.activity.startActivity(intent);
        this.listener.activity.finish();
    }
}
