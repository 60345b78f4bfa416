package vn.cyrorel.mbanking.activity.transfer;

import android.content.Intent;
import android.os.Bundle;

import vn.cyrorel.mbanking.model.AccountInfo;

/**
 * The interbank amount step under the name the domestic-payee screens start it by. It is
 * NewInterBenStep2Transfer; only its input differs: the payee comes as flat extras (KEY_ACCOUNT_NO,
 * KEY_ACCOUNT_NAME, KEY_BANK_CODE, KEY_BANK_NAME(_EN), KEY_CITY_CODE/NAME, KEY_BRANCH_CODE/NAME,
 * KEY_ACCOUNT_DESC), which are read here into the AccountInfo of a domestic transfer.
 */
public class InterBenStep2Transfer extends NewInterBenStep2Transfer {

    private Intent mIntent;

    @Override
    public Intent getIntent() {
        // Built once and cached, so every getIntent call returns the same intent with the same
        // payee.
        if (mIntent == null) {
            // A copy, so the intent the activity was started with is left unchanged.
            mIntent = new Intent(super.getIntent());
            Bundle b = mIntent.getExtras();
            // An intent that already carries KEY_RESULT_OBJECT is used as it is; with no extras
            // nothing is added.
            if (b != null && b.getParcelable("KEY_RESULT_OBJECT") == null) {
                AccountInfo info = new AccountInfo();
                info.AccountNo = b.getString("KEY_ACCOUNT_NO");
                info.AccountName = b.getString("KEY_ACCOUNT_NAME");
                info.BankCode = b.getString("KEY_BANK_CODE");
                info.BankCodeFull = b.getString("KEY_BANK_CODE_FULL");
                info.BankName = b.getString("KEY_BANK_NAME");
                info.BankNameEn = b.getString("KEY_BANK_NAME_EN");
                info.CityCode = b.getString("KEY_CITY_CODE");
                info.CityName = b.getString("KEY_CITY_NAME");
                info.BranchCode = b.getString("KEY_BRANCH_CODE");
                info.BranchName = b.getString("KEY_BRANCH_NAME");
                info.TxDesc = b.getString("KEY_ACCOUNT_DESC");
                // Payees from these flat extras are always a domestic transfer by branch, never a
                // 24/7 one.
                info.TransType = "DOMESTIC";
                info.isFastTransfer = false;
                mIntent.putExtra("KEY_RESULT_OBJECT", info);
            }
        }
        return mIntent;
    }
}
