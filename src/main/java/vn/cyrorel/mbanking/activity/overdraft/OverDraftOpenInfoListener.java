package vn.cyrorel.mbanking.activity.overdraft;

import android.content.DialogInterface;

import com.android.volley.VolleyError;

import vn.cyrorel.mbanking.activity.loanamount.LoanAmountApiService;
import vn.cyrorel.mbanking.dialog.DialogError;

/**
 * Receives the offer loaded by OverDraftDetailActivity; any failure shows an error that closes the
 * screen.
 */
class OverDraftOpenInfoListener implements LoanAmountApiService.GetOdOpenInfo {
    public final OverDraftDetailActivity activity;

    public OverDraftOpenInfoListener(OverDraftDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(LoanAmountApiService.OdOpenInfo model) {
        OverDraftDetailActivity.dataDetail = model;
        activity.bindData(model);
    }

    @Override
    public void onShowDialogError(LoanAmountApiService.OdOpenInfo model) {
        activity.showError(null, null);
    }

    @Override
    public void onError(VolleyError error) {
        activity.binding.shimmerViewContainer.stopShimmerAnimation();
        DialogError dialogError = new DialogError(activity);
        dialogError.setOnDismissListener(new OverdraftDismissListener(this, 1));
        dialogError.show();
    }

    public static void onErrorDismissed(OverDraftOpenInfoListener listener, DialogInterface dialog) {
        listener.activity.finish();
    }
}
