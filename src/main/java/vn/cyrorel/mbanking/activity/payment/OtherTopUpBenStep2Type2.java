package vn.cyrorel.mbanking.activity.payment;

import android.content.Context;
import android.os.Bundle;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;

/**
 * Amount step of a top-up whose provider sets the price (service price type "1"): the amount due
 * for the account is looked up with GET_BILL_INFO (BILL_AMOUNT) and cannot be edited; the rest is
 * OtherTopUpBenStep2.
 */
public class OtherTopUpBenStep2Type2 extends OtherTopUpBenStep2 {

    @Override
    public void onSourceAccountsLoaded() {
        // Disabled before the lookup and never enabled again, so the amount is always the
        // provider's.
        amountInput.setEnabled(false);
        Bundle extras = getIntent().getExtras();
        // Without extras no lookup is made; the amount stays empty and nextFrm warns about the
        // empty amount.
        if (extras == null) {
            return;
        }
        getProgressbarDialog().show();
        // The account number typed for the top-up goes as BILL_ID.
        new GetAmountWorker(this, "").executeOnExecutor(SHBApplication.getInstance().gPool,
                String.format("CMD#GET_BILL_INFO|CIF_NO#%s|BILL_ID#%s|CATEGORY_ID#%s|SERVICE_ID#%s|CATEGORY_CODE#%s|SERVICE_CODE#%s|PARTNER_ID#%s|TOKEN#%s",
                        BusinessUtils.getCifCode(this), extras.getString("KEY_ACCOUNT_NO"), extras.getString("KEY_CATEGORY_ID"),
                        extras.getString("KEY_SERVICE_ID"), extras.getString("KEY_CATEGORY_CODE"), extras.getString("KEY_SERVICE_CODE"),
                        extras.getString("KEY_PARTNER_ID"), BusinessUtils.getToken(this)));
    }

    public class GetAmountWorker extends QueryAsyncTask {

        public GetAmountWorker(Context context, String asset) {
            super(context, asset, true);
        }

        @Override
        public final void onPostExecute(Object result) {
            super.onPostExecute(result);
            getProgressbarDialog().dismiss();
            // A null result or any ERR_CODE but "00" leaves the amount empty and shows the
            // no-account-info warning.
            if (result != null) {
                message.putToHash((String) result);
                if (message.getValue("ERR_CODE").equals("00")) {
                    // The amount goes through MoneyTextWatcher like typed input, so nextFrm still
                    // checks it against 5,000 and the balance.
                    amountInput.setText(message.getValue("BILL_AMOUNT"));
                    return;
                }
            }
            new DialogMessage(context, getString(R.string.dialogTitle_warning), getString(R.string.Fast247_txtNoAccountInfo), null).show();
        }
    }
}
