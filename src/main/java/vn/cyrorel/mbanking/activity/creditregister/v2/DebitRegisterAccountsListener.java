package vn.cyrorel.mbanking.activity.creditregister.v2;

import android.app.Dialog;
import android.view.View;

import com.android.volley.VolleyError;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.creditregister.CreditRegisterApiServices;
import vn.cyrorel.mbanking.adapter.creditregister.DebitRegisterAccountAdapter;
import vn.cyrorel.mbanking.dialog.CreditRegisterListDialog;
import vn.cyrorel.mbanking.dialog.DialogErrorSecureQues;
import vn.cyrorel.mbanking.model.GetDebitRegisterAccountResponse;

/**
 * Receives the customer's accounts for DebitRegisterVer2FirstActivity: the first account becomes
 * both the issuing and the fee account, and each selector gets its list (PressItemListener 0 and
 * 1). With no usable account an error closes the screen.
 */
class DebitRegisterAccountsListener implements CreditRegisterApiServices.CardCallApiListener<GetDebitRegisterAccountResponse> {
    public final DebitRegisterVer2FirstActivity activity;

    public DebitRegisterAccountsListener(DebitRegisterVer2FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(GetDebitRegisterAccountResponse responseData) {
        activity.binding.progressBar.setVisibility(View.GONE);
        if (responseData.casas != null && responseData.casas.size() > 0) {
            activity.binding.btnNext.setEnabled(true);
            activity.registerRequest.listAccount = responseData.casas;
            activity.registerRequest.account = responseData.casas.get(0);
            activity.casaAccount = responseData.casas.get(0);
            activity.showSourceAccount(activity.registerRequest.account);
            activity.showPaymentAccount(activity.casaAccount);
            activity.accountAdapter = new DebitRegisterAccountAdapter(activity.getApplicationContext(),
                    activity.registerRequest.listAccount, activity.registerRequest.account, new PressItemListener(this, 0));
            activity.accountDialog = new CreditRegisterListDialog(activity, activity.accountAdapter);
            activity.paymentAccountAdapter = new DebitRegisterAccountAdapter(activity.getApplicationContext(),
                    activity.registerRequest.listAccount, activity.casaAccount, new PressItemListener(this, 1));
            activity.paymentAccountDialog = new CreditRegisterListDialog(activity, activity.paymentAccountAdapter);
        } else {
            Dialog dialog = new DialogErrorSecureQues(activity, activity.getString(R.string.not_valid_account_message),
                    activity.getString(R.string.not_valid_account_message));
            dialog.setOnDismissListener(d -> activity.finish());
            dialog.show();
        }
    }

    @Override
    public void onError(VolleyError error) {
        activity.binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * A row of the issuing-account list was tapped.
     */
    public static void selectSourceAccount(DebitRegisterAccountsListener listener, int position) {
        DebitRegisterVer2FirstActivity activity = listener.activity;
        activity.registerRequest.account = activity.accountAdapter.getSelectedItem();
        activity.showSourceAccount(activity.registerRequest.listAccount.get(position));
        activity.accountDialog.dismiss();
    }

    /**
     * A row of the fee-account list was tapped.
     */
    public static void selectPaymentAccount(DebitRegisterAccountsListener listener, int position) {
        DebitRegisterVer2FirstActivity activity = listener.activity;
        activity.casaAccount = activity.paymentAccountAdapter.getSelectedItem();
        activity.showPaymentAccount(activity.registerRequest.listAccount.get(position));
        activity.paymentAccountDialog.dismiss();
    }
}
