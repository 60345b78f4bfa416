package vn.cyrorel.mbanking.activity.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.fragment.transfer.FragmentInterBenList;
import vn.cyrorel.mbanking.fragment.transfer.FragmentInterBenListAdd;
import vn.cyrorel.mbanking.type.ActionBarMode;

/**
 * The older interbank (domestic, by bank branch) transfer: saved domestic payees, or a new one
 * whose bank, city and branch come back from InterBenTransferChooseBank into this screen's intent.
 * Goes on to InterBenStep2Transfer.
 */
public class InterBenTransfer extends IntraBenTransfer {

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.inter_titleActionBar);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void actionTabOne() {
        setMode(ActionBarMode.LEFT);
        changeFrag(new FragmentInterBenList());
    }

    @Override
    public void actionTabTwo() {
        setMode(ActionBarMode.LEFT_RIGHT);
        changeFrag(new FragmentInterBenListAdd());
    }

    @Override
    public void nextFrm() {
        // The cast holds only while the add tab is shown, since only actionTabTwo puts
        // FragmentInterBenListAdd in place.
        FragmentInterBenListAdd fragment = (FragmentInterBenListAdd) currentFragment;
        ToggleButton chkState = findViewById(R.id.chkState);
        // The bank receiver of the form copies the chosen bank, city and branch onto this intent.
        Bundle bank = getIntent().getExtras();
        String accountNo = fragment.accountNoInput.getText().toString().trim();
        String accountName = fragment.acctNameInput.getText().toString().trim();

        // Checked in order: account number, bank, then name; the first missing one shows its
        // warning and stops.
        if (accountNo.equals("")) {
            warn(R.string.alert_NoAccount);
            return;
        }
        if (bank == null || bank.getString("KEY_BANK_CODE") == null) {
            warn(R.string.alert_NoBank);
            return;
        }
        if (accountName.equals("")) {
            warn(R.string.alert_NoDesName);
            return;
        }

        Intent intent = new Intent(this, InterBenStep2Transfer.class);
        // The bank, city and branch extras go on first, so the account number and name typed in
        // the form replace any from the bank broadcast.
        intent.putExtras(bank);
        intent.putExtra("KEY_ACCOUNT_NO", accountNo);
        intent.putExtra("KEY_ACCOUNT_NAME", accountName);
        // The full bank code is the same value as the short one here.
        intent.putExtra("KEY_BANK_CODE_FULL", bank.getString("KEY_BANK_CODE"));
        // "1" saves the payee; a missing toggle counts as "0".
        intent.putExtra("KEY_SAVE_BEN", chkState != null && chkState.isChecked() ? "1" : "0");
        intent.putExtra("KEY_ACCOUNT_DESC", "_NULL_");
        startActivity(intent);
    }

    private void warn(int message) {
        new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
                getResources().getString(message), null).show();
    }
}
