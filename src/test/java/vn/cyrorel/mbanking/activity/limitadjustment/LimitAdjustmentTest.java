package vn.cyrorel.mbanking.activity.limitadjustment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.transfer.TransferRobot;

/**
 * Job: the daily transfer limits are adjusted (drawer 119, LimitAdjustmentStep1Activity, the SMS
 * OTP, UPDATE_TRANSFER_LIMIT) and shown as the new ones. Also the rule: without the terms accepted
 * nothing is sent; and a wrong OTP shows the bank's refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class LimitAdjustmentTest {

    /**
     * Fills both limits and leaves the terms box as it is; each test decides whether to tick it.
     */
    private static LimitAdjustmentStep1Activity open(String in, String out) {
        LimitAdjustmentStep1Activity limits = TransferRobot.start(LimitAdjustmentStep1Activity.class,
                new Intent(AppRobot.app(), LimitAdjustmentStep1Activity.class));
        limits.binding.edtInTransfer.setText(in);
        limits.binding.edtOutTransfer.setText(out);
        return limits;
    }

    @Test
    public void limitsAreChangedWithTheOtp() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginBinh();
            LimitAdjustmentStep1Activity limits = open("150000000", "80000000");
            limits.binding.cbPolicy.setChecked(true);
            limits.binding.txtNext.performClick();
            // The OTP the bank issued for CIF 1000002, the customer loginBinh logs in.
            TransferRobot.enterCode(bank.otp("1000002"));
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains(AppRobot.string(R.string.limit_adjustment_done)));

            // The new in-transfer limit, 150000000, shows on the screen however it is formatted.
            assertTrue(limits.binding.txtInTransfer.getText().toString().contains("150"));
            assertTrue(bank.commands().contains("UPDATE_TRANSFER_LIMIT"));
        }
    }

    @Test
    public void aWrongOtpIsRefused() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginBinh();
            LimitAdjustmentStep1Activity limits = open("150000000", "80000000");
            limits.binding.cbPolicy.setChecked(true);
            limits.binding.txtNext.performClick();
            // A code the bank never issued.
            TransferRobot.enterCode("111111");
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains("Ma OTP khong dung"));
            assertTrue(AppRobot.dialogTexts().contains("Ma OTP khong dung | ")); // the whole text: the bank's "vi$en" reply, split
        }
    }

    @Test
    public void nothingIsSentWithoutTheTermsAccepted() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginBinh();
            LimitAdjustmentStep1Activity limits = open("150000000", "80000000");
            // Next with the terms box unticked.
            limits.binding.txtNext.performClick();
            AppRobot.settle(300);

            assertTrue(AppRobot.dialogTexts().contains(AppRobot.string(R.string.register_policy_warning)));
            // The warning replaces the request: UPDATE_TRANSFER_LIMIT never reaches the bank.
            assertEquals(false, bank.commands().contains("UPDATE_TRANSFER_LIMIT"));
        }
    }
}
