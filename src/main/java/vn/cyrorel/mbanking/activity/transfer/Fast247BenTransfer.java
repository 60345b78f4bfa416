/*
 * Beneficiary step of the fast 24/7 transfer, reusing IntraBenTransfer's two-tab screen: tab one
 * lists saved beneficiaries, and tab two holds a form for entering a new one by account or by
 * card. nextFrm checks that form and starts Fast247BenStep2Transfer with the beneficiary in intent
 * extras, typed ACQ_247AC or ACQ_247CARD.
 */
package vn.cyrorel.mbanking.activity.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import com.telviren.idg.sdk.ViewHelpers;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.fragment.transfer.Fragment247BenList;
import vn.cyrorel.mbanking.fragment.transfer.Fragment247BenListAdd;
import vn.cyrorel.mbanking.type.ActionBarMode;

public class Fast247BenTransfer extends IntraBenTransfer {
    @Override
    public String getTitleForActionBar() {
        return getString(R.string.Fast247_titleActionBar);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void actionTabOne() {
        // Tab one uses LEFT mode, while tab two sets LEFT_RIGHT along with the add form.
        setMode(ActionBarMode.LEFT);
        changeFrag(new Fragment247BenList());
    }
    @Override
    public void actionTabTwo() {
        setMode(ActionBarMode.LEFT_RIGHT);
        changeFrag(new Fragment247BenListAdd());
    }
    @Override
    public void nextFrm() {
        // The cast takes the current fragment to be the add form that actionTabTwo installs.
        Fragment247BenListAdd intraBenListAdd = (Fragment247BenListAdd) currentFragment;
        EditText txtAccountNo = findViewById(R.id.txtAccountNo);
        EditText txtAcctName = findViewById(R.id.txtAcctName);
        RadioGroup selType  = findViewById(R.id.selType);
        TextView txtPlace  = findViewById(R.id.txtPlace);
        EditText txtBankName2 = findViewById(R.id.txtBankName2);
        EditText txtCardNumber = findViewById(R.id.txtCardNumber);
        EditText txtAcctName2 = findViewById(R.id.txtAcctName2);
        ToggleButton txtCheckBen = findViewById(R.id.chkState);
        ToggleButton txtCheckBen2 = findViewById(R.id.chkState2);
        Intent intent = new Intent(this, Fast247BenStep2Transfer.class);

        int checkedId = selType.getCheckedRadioButtonId();
        // The first radio option is by account number, the second by card number.
        if (checkedId == R.id.radio_one) {

                // Account checks run in order: bank chosen, account number entered, then lookup
                // finished.
                if (intraBenListAdd.bankCode==null) {
                    new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
                            getResources().getString(R.string.alert_NoBank), null).show();
                    return;

                }

                if (ViewHelpers.textEquals(txtAccountNo, "")) {
                    new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
                            getResources().getString(R.string.alert_NoAccount), null).show();
                    return;
                }

                // If the lookup has not filled in the beneficiary yet, the dialog button reruns
                // queryAccount with the current text, and the user must press Next again
                // afterwards.
                if (!intraBenListAdd.isHasInfor) {
                    new DialogMessage(this, "Sample Bank", getResources().getString(R.string.fast247_errWait), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String accountNoInput = txtAccountNo.getText().toString();
                            intraBenListAdd.queryAccount(accountNoInput);
                        }
                    }).show();
                    return;
                }

                intent.putExtra("KEY_TRANSTYPE", "ACQ_247AC");
                intent.putExtra("KEY_BANK_CODE", intraBenListAdd.bankCode);
                intent.putExtra("KEY_BANK_NAME", intraBenListAdd.bankName);
                intent.putExtra("KEY_ACCOUNT_NO", txtAccountNo.getText().toString());
                intent.putExtra("KEY_ACCOUNT_NAME", txtAcctName.getText().toString());
                intent.putExtra("KEY_SAVE_BEN", txtCheckBen.isChecked() ?  "1" : "0");
                // This sentinel tells step two to build its default description.
                intent.putExtra("KEY_ACCOUNT_DESC", "_NULL_");
                startActivity(intent);

        } else if (checkedId == R.id.radio_two) {

                if (ViewHelpers.textEquals(txtCardNumber, "")) {
                    new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
                            getResources().getString(R.string.alert_NoCard), null).show();
                    return;
                }

                // Same wait-and-retry as the account branch, rerunning the card lookup.
                if (!intraBenListAdd.isHasInfor) {
                    new DialogMessage(this, "Sample Bank", getResources().getString(R.string.fast247_errWait), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String accountNoInput = txtCardNumber.getText().toString();
                            intraBenListAdd.queryCard(accountNoInput);

                        }
                    }).show();
                    return;
                }

                intent.putExtra("KEY_TRANSTYPE", "ACQ_247CARD");
                // Step two takes the first six characters of this trimmed card number as the bank
                // code.
                intent.putExtra("KEY_ACCOUNT_NO", txtCardNumber.getText().toString().trim());
                intent.putExtra("KEY_ACCOUNT_NAME", txtAcctName2.getText().toString().trim());
                intent.putExtra("KEY_BANK_NAME", txtBankName2.getText().toString().trim());
                intent.putExtra("KEY_SAVE_BEN", txtCheckBen2.isChecked() ?  "1" : "0");
                intent.putExtra("KEY_ACCOUNT_DESC", "_NULL_");
                startActivity(intent);
        }
    }

}
