package vn.cyrorel.mbanking.activity.overdraft;

import android.content.DialogInterface;

import com.android.volley.VolleyError;

import vn.cyrorel.mbanking.activity.loanamount.LoanAmountApiService;
import vn.cyrorel.mbanking.dialog.DialogError;

/**
 * Gets the terms link of the overdraft; without it the screen shows an error and closes.
 */
class CloseOdTermInfoListener implements LoanAmountApiService.GetOdOpenInfo {
    public final OverDraftCloseOdTermActivity activity;

    public CloseOdTermInfoListener(OverDraftCloseOdTermActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(LoanAmountApiService.OdOpenInfo model) {
        if (model.openingLink != null && !model.openingLink.isEmpty()) {
            activity.loadTerm(model.openingLink);
        } else {
            onShowDialogError(model);
        }
    }

    @Override
    public void onShowDialogError(LoanAmountApiService.OdOpenInfo model) {
        activity.hideLoading();
        DialogError dialogError = new DialogError(activity);
        dialogError.setOnDismissListener(new CloseOdTermDismissListener(this, 0));
        dialogError.show();
    }

    @Override
    public void onError(VolleyError error) {
        activity.hideLoading();
        DialogError dialogError = new DialogError(activity);
        dialogError.setOnDismissListener(new CloseOdTermDismissListener(this, 1));
        dialogError.show();
    }

    public static void onFinishDismissed(CloseOdTermInfoListener listener, DialogInterface dialog) {
        listener.activity.finish();
    }

    public static void onErrorDismissed(CloseOdTermInfoListener listener, DialogInterface dialog) {
        listener.activity.finish();
    }
}
