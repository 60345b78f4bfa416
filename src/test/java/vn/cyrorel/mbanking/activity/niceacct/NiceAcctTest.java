package vn.cyrorel.mbanking.activity.niceacct;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.transfer.TransferRobot;

/**
 * Job: a nice account number is chosen (NiceAcctActivity), its fee account and terms
 * (PrepareNiceAcctActivity), confirmed with the SMS OTP (NiceAcctConfirmActivity,
 * REGIST_ACCT_NICE); the number becomes a new current account.
 */
@RunWith(RobolectricTestRunner.class)
public class NiceAcctTest {

    @Test
    public void chosenNumberBecomesANewAccountWithTheOtp() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginBinh();
            NiceAcctActivity nice = TransferRobot.start(NiceAcctActivity.class, new Intent(AppRobot.app(), NiceAcctActivity.class));
            nice.binding.edtNumber.setText("8888866666");
            nice.binding.btnContinue.performClick();

            PrepareNiceAcctActivity prepare = TransferRobot.next(nice, PrepareNiceAcctActivity.class);
            AppRobot.settleUntil(() -> ((TextView) prepare.findViewById(R.id.fromAccountNumber)).getText().toString().matches("\\d+"));
            ((CheckBox) prepare.findViewById(R.id.cbPolicy)).setChecked(true);
            prepare.findViewById(R.id.btn_continue).performClick();

            NiceAcctConfirmActivity confirm = TransferRobot.next(prepare, NiceAcctConfirmActivity.class);
            confirm.findViewById(R.id.btnConfirm).performClick();
            TransferRobot.enterCode(bank.otp("1000002"));

            TransferRobot.next(confirm, NiceAcctCompleteActivity.class);
            assertEquals(0, TransferRobot.balance("8888866666"), 0.5);
        }
    }
}
