package vn.cyrorel.mbanking.activity.loanamount;

import android.app.Activity;

import com.android.volley.VolleyError;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.dialog.DialogErrorLoanAmount;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.utility.UiUtils;

/**
 * The error a loan screen shows when a call to the loan gateway fails: with no connection a
 * warning only; otherwise a server status (any with a 5 in it reads as "500"), another status, or
 * no reply at all (a timeout), each closing with onClose.
 */
public final class LoanErrorDialogs {
    /**
     * Only static helpers; no instances.
     */
    private LoanErrorDialogs() {
    }

    public static void checkNetwork(Activity activity, VolleyError error, DialogMessage.DialogMessageListener onClose) {
        // With no connection only a warning shows. onClose is not attached, so dismissing it does
        // nothing more.
        if (!UiUtils.isNetworkAvailable(activity)) {
            new DialogMessage(activity, activity.getResources().getString(R.string.dialogTitle_warning),
                    activity.getString(R.string.alert_NoConnect), null).show();
            return;
        }
        DialogErrorLoanAmount dialog;
        if (error != null && error.networkResponse != null) {
            // Any status whose digits contain a 5 reads as a server error. For example, 503 and
            // 500 do, but so do 405 and 415. Other statuses get the generic dialog.
            dialog = String.valueOf(error.networkResponse.statusCode).contains("5")
                    ? new DialogErrorLoanAmount(activity, "500") : new DialogErrorLoanAmount(activity);
        } else {
            // No error object or no HTTP response at all counts as a timeout.
            dialog = new DialogErrorLoanAmount(activity, "TIMEOUT");
        }
        dialog.setListener(onClose);
        dialog.show();
    }
}
