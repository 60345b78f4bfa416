package vn.cyrorel.mbanking.activity.overdraft;

import android.content.DialogInterface;
import android.content.Intent;

import vn.cyrorel.mbanking.activity.Login;

/**
 * Closing the expired-session error of OverdraftDataServices: the task is cleared and login opens.
 */
class SessionExpiredDismissHandler {
    public final OverdraftDataServices services;

    public SessionExpiredDismissHandler(OverdraftDataServices services) {
        this.services = services;
    }

    public static void handleDismiss(SessionExpiredDismissHandler listener, DialogInterface dialog) {
        listener.handleDismiss(dialog);
    }

    private void handleDismiss(DialogInterface dialog) {
        Intent intent = new Intent(services.context, Login.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        services.context.startActivity(intent);
    }
}
