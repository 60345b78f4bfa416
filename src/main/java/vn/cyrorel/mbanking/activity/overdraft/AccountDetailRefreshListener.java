package vn.cyrorel.mbanking.activity.overdraft;

import android.content.DialogInterface;

import com.android.volley.VolleyError;

import vn.cyrorel.mbanking.activity.loanamount.LoanAmountApiService;
import vn.cyrorel.mbanking.dialog.DialogError;
import vn.cyrorel.mbanking.model.ResponseLoanAmount;

/**
 * Refreshes the overdraft from its account detail; a refusal keeps the list's values, a failed
 * request closes the screen.
 */
class AccountDetailRefreshListener implements LoanAmountApiService.GetLoanAmountDetailsListener {
    public final OverdraftAccountDetailActivity activity;

    public AccountDetailRefreshListener(OverdraftAccountDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(ResponseLoanAmount model) {
        if (model.data != null) {
            model.data.overdraft = true;
            if (model.data.title == null) model.data.title = activity.loanAmount.title;
            activity.loanAmount = model.data;
            activity.bindData(model.data);
        }
    }

    @Override
    public void onShowDialogError(ResponseLoanAmount model) {
        DialogError dialogError = model.statusDetail == null ? new DialogError(activity)
                : new DialogError(activity, model.statusDetail.respDescEn, model.statusDetail.respDescVn);
        dialogError.setOnDismissListener(new AccountDetailDismissListener(this, 0));
        dialogError.show();
    }

    @Override
    public void onError(VolleyError error) {
        DialogError dialogError = new DialogError(activity);
        dialogError.setOnDismissListener(new AccountDetailDismissListener(this, 1));
        dialogError.show();
    }

    public static void onSuccessDismissed(AccountDetailRefreshListener listener, DialogInterface dialog) {
        dialog.dismiss();
    }

    public static void onErrorDismissed(AccountDetailRefreshListener listener, DialogInterface dialog) {
        listener.activity.finish();
    }
}
