/*
 * First step of a stock-account beneficiary transfer. The two tabs switch between a beneficiary
 * list fragment and an add fragment, each with its own action-bar mode. nextFrm checks the entered
 * account and then launches StockBenStep2Transfer with the assembled account number, the name, the
 * save flag and the TOPUP_SHS type as extras.
 */
package vn.cyrorel.mbanking.activity.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import com.telviren.idg.sdk.fj;
import com.telviren.idg.sdk.ViewHelpers;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.fragment.transfer.FragmentStockBenList;
import vn.cyrorel.mbanking.fragment.transfer.FragmentStockBenListAdd;
import vn.cyrorel.mbanking.type.ActionBarMode;

public class StockBenTransfer extends IntraBenTransfer2 {
    @Override
    public void actionTabOne() {
        // The list tab shows only the left action-bar button; the add tab below shows both, so its
        // right button can lead to nextFrm.
        setMode(ActionBarMode.LEFT);
        changeFrag(new FragmentStockBenList());
    }

    @Override
    public void actionTabTwo() {
        setMode(ActionBarMode.LEFT_RIGHT);
        changeFrag(new FragmentStockBenListAdd());
    }

    @Override
    public void nextFrm() {
        EditText editText = (EditText) findViewById(R.id.txtAccountNo);
        TextView textView = (TextView) findViewById(R.id.txtAcctName);
        TextView textView2 = (TextView) findViewById(R.id.txtPreAccountNo);
        TextView textView3 = (TextView) findViewById(R.id.tv_sub_account);
        ToggleButton toggleButton = (ToggleButton) findViewById(R.id.chkState);
        if (ViewHelpers.textEquals(editText, "")) {
            new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.empty_shs_account), null).show();
        } else if (fj.a(editText) < 6) {
            new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.message_length_shs_10_character), null).show();
        } else if (textView.getText().toString().equals("")) {
            new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.message_length_shs_10_character), null).show();
        } else {
            // The account number passed on is the prefix text, the typed number and the
            // sub-account text joined with no separator; for example, "ABC", "123456" and "X" give
            // "ABC123456X".
            String str = textView2.getText().toString() + editText.getText().toString() + textView3.getText().toString();
            Intent intent = new Intent(this, StockBenStep2Transfer.class);
            intent.putExtra("KEY_ACCOUNT_NO", str);
            intent.putExtra("KEY_ACCOUNT_NAME", textView.getText().toString());
            // Save-beneficiary flag as a string: "1" when the toggle is on, otherwise "0".
            String str2 = "0";
            if (toggleButton.isChecked()) {
                str2 = "1";
            }
            intent.putExtra("KEY_SAVE_BEN", str2);
            // The next step stores this value as the bank name of the transfer record.
            intent.putExtra("KEY_TRANSTYPE", "TOPUP_SHS");
            startActivity(intent);
        }
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.transfer_shs_type);
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }
}
