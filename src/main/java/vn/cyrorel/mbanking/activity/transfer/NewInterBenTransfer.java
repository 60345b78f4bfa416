package vn.cyrorel.mbanking.activity.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.fragment.transfer.FragmentNewInterBenList;
import vn.cyrorel.mbanking.fragment.transfer.FragmentNewInterBenListAdd;
import vn.cyrorel.mbanking.type.ActionBarMode;

/**
 * Interbank transfer, first step: saved interbank payees, or a new one by account (the bank is
 * chosen in InterBenTransferChooseBank, which also says whether the bank takes 24/7 transfers) or
 * by card. Both lead to NewInterBenStep2Transfer with the payee as an AccountInfo under
 * "KEY_RESULT_OBJECT".
 */
public class NewInterBenTransfer extends IntraBenTransfer {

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
        changeFrag(new FragmentNewInterBenList());
    }

    @Override
    public void actionTabTwo() {
        setMode(ActionBarMode.LEFT_RIGHT);
        changeFrag(new FragmentNewInterBenListAdd());
    }

    /**
     * By account: a bank must be chosen, and for a non-24/7 bank the holder name must be typed.
     * By card: the card holder must have been found.
     */
    @Override
    public void nextFrm() {
        // This cast holds only while the new-payee tab is shown.
        FragmentNewInterBenListAdd fragment = (FragmentNewInterBenListAdd) currentFragment;
        RadioGroup selType = findViewById(R.id.selType);
        ToggleButton chkState = findViewById(R.id.chkState);

        // radio_two is the by-card option; any other selection is checked as by-account.
        if (selType.getCheckedRadioButtonId() == R.id.radio_two) {
            if (fragment.cardNumberInput.getText().toString().trim().equals("")) {
                warn(R.string.alert_NoCard);
                return;
            }
            if (!fragment.isHasInfor) {
                warn(R.string.Fast247_txtNoAccountInfo);
                return;
            }
        } else {
            String accountNo = fragment.accountNoInput.getText().toString().trim();
            if (accountNo.equals("")) {
                warn(R.string.alert_NoAccount);
                return;
            }
            // BankCode stays null until a bank has been chosen.
            if (fragment.accountInfo.BankCode == null) {
                warn(R.string.alert_NoBank);
                return;
            }
            // For a 24/7 bank the typed name is not read, and accountInfo keeps the name it
            // already holds.
            if (!fragment.accountInfo.isFastTransfer) {
                String name = fragment.accountNameInput.getText().toString().trim();
                if (name.equals("")) {
                    warn(R.string.alert_NoDesName);
                    return;
                }
                fragment.accountInfo.AccountName = name;
            }
            // The typed number is copied into accountInfo only on the account path; a card payee
            // goes as the fragment filled it.
            fragment.accountInfo.AccountNo = accountNo;
        }

        Intent intent = new Intent(this, NewInterBenStep2Transfer.class);
        // If the layout has no chkState, the payee is not saved ("0").
        intent.putExtra("KEY_SAVE_BEN", chkState != null && chkState.isChecked() ? "1" : "0");
        intent.putExtra("KEY_RESULT_OBJECT", fragment.accountInfo);
        startActivity(intent);
    }

    private void warn(int message) {
        new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
                getResources().getString(message), null).show();
    }
}
