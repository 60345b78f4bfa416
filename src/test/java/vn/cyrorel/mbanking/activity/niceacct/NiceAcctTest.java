package vn.cyrorel.mbanking.activity.niceacct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.transfer.TransferRobot;

/**
 * Job: a nice account number is looked up at the bank and chosen with the bank's fee
 * (NiceAcctActivity, getListAccountNice), its fee account and terms (PrepareNiceAcctActivity),
 * confirmed with the SMS OTP (NiceAcctConfirmActivity, REGIST_ACCT_NICE); the number becomes a new
 * current account and the fee is paid. Also: the bank refuses a number that is not 10 digits.
 */
@RunWith(RobolectricTestRunner.class)
public class NiceAcctTest {

    /** The numbers the bank lists for these digits, once this many have come. */
    private static RecyclerView search(NiceAcctActivity nice, String digits, int count) throws Exception {
        // The search runs on the Continue tap; the same button later moves on with the chosen
        // number.
        nice.binding.edtNumber.setText(digits);
        nice.binding.btnContinue.performClick();
        RecyclerView numbers = nice.binding.rcyListNumber;
        // With count -1 no item count can match, so the wait ends only when a dialog shows, as the
        // refusal does.
        AppRobot.settleUntil(() -> numbers.getAdapter().getItemCount() == count || AppRobot.shownDialog() != null);
        // Layout creates the rows so getChildAt(0) finds the first number.
        numbers.measure(0, 0);
        numbers.layout(0, 0, 1080, 1920);
        return numbers;
    }

    @Test
    public void chosenNumberBecomesANewAccountWithTheOtp() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginBinh();
            NiceAcctActivity nice = TransferRobot.start(NiceAcctActivity.class, new Intent(AppRobot.app(), NiceAcctActivity.class));
            // five of a kind: 1,000,000 and 10% VAT
            search(nice, "8888866666", 1).getChildAt(0).findViewById(R.id.cbAcct).performClick();
            nice.binding.btnContinue.performClick();

            PrepareNiceAcctActivity prepare = TransferRobot.next(nice, PrepareNiceAcctActivity.class);
            // Fee 1,000,000 plus 10% VAT of 100,000 gives 1,100,000.
            assertEquals("1,100,000 VND", ((TextView) prepare.findViewById(R.id.txtFee)).getText().toString());
            // The fee account is filled from the bank; the wait ends once the field holds digits
            // only.
            AppRobot.settleUntil(() -> ((TextView) prepare.findViewById(R.id.fromAccountNumber)).getText().toString().matches("\\d+"));
            ((CheckBox) prepare.findViewById(R.id.cbPolicy)).setChecked(true);
            prepare.findViewById(R.id.btn_continue).performClick();

            NiceAcctConfirmActivity confirm = TransferRobot.next(prepare, NiceAcctConfirmActivity.class);
            confirm.findViewById(R.id.btnConfirm).performClick();
            // Binh's CIF is 1000002; the OTP is the one the bank issued for it.
            TransferRobot.enterCode(bank.otp("1000002"));

            TransferRobot.next(confirm, NiceAcctCompleteActivity.class);
            // The new account opens empty; 0.5 is the tolerance for the double balance.
            assertEquals(0, TransferRobot.balance("8888866666"), 0.5);
            // The fee is taken from 1000020001: 3,000,000 − 1,100,000 = 1,900,000.
            assertEquals(3000000 - 1100000, bank.balance("1000020001"));
        }
    }

    @Test
    public void aNumberOfOtherLengthIsRefused() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginBinh();
            NiceAcctActivity nice = TransferRobot.start(NiceAcctActivity.class, new Intent(AppRobot.app(), NiceAcctActivity.class));
            search(nice, "123456789012", -1);
            assertTrue(AppRobot.dialogTexts().matches("(?s).*(10 chu so|10 digits).*"));
            // The refusal leaves the list empty.
            assertEquals(0, nice.binding.rcyListNumber.getAdapter().getItemCount());
        }
    }
}
