package vn.cyrorel.mbanking.activity.registeronline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.HomeRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.utility.MD5;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * Job: register a phone for the OTP method (online registration, step 3 as the earlier steps hand
 * it over): CONFIRM_REGISTER_MGOLD with the password sends an OTP, REGISTER_MGOLD with it
 * registers, and step 4 closes the flow. Also: a phone another customer holds is refused (E90).
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterMGoldTest {

    /**
     * Builds step 3 as the earlier steps would hand it over: signed in, the SMS-code method both
     * stored and in the extras, the password as its MD5 hash, and the number masked to all but its
     * first six digits, so "0987654321" shows as "xxxxxx4321". The number needs at least six
     * characters or substring throws. The confirm tap then sends CONFIRM_REGISTER_MGOLD.
     */
    private static RegisterOnlineStep3 step3(String mobile) throws Exception {
        HomeRobot.activatedLogin();
        Preference.getInstance(AppRobot.app()).setString("KEY_REG_ONLINE_AUTH", RegisterOnlineStep3.SMSCODE);
        Intent intent = new Intent(AppRobot.app(), RegisterOnlineStep3.class)
                .putExtra("KEY_REG_ONLINE_AUTH", RegisterOnlineStep3.SMSCODE)
                .putExtra("KEY_REG_ONLINE_CIFNO", HomeRobot.CIF)
                .putExtra("KEY_REG_ONLINE_PWD", MD5.toMD5(HomeRobot.PASSWORD))
                .putExtra("KEY_REG_ONLINE_MOBILE_NO", mobile)
                .putExtra("KEY_REG_ONLINE_MOBILE_NO_MASKING", "xxxxxx" + mobile.substring(6));
        RegisterOnlineStep3 step3 = Robolectric.buildActivity(RegisterOnlineStep3.class, intent).setup().get();
        step3.findViewById(R.id.btn_confirm).performClick();
        return step3;
    }

    @Test
    public void otpRegistersThePhone() throws Exception {
        try (BankServer bank = BankServer.start()) {
            RegisterOnlineStep3 step3 = step3(HomeRobot.MOBILE);
            // Waits for the dialog that has the code field, not just any dialog, since the code is
            // typed into it next.
            AppRobot.settleUntil(() -> AppRobot.shownDialog() != null && AppRobot.shownDialog().findViewById(R.id.edtTxt) != null);
            Dialog otp = AppRobot.shownDialog();
            ((EditText) otp.findViewById(R.id.edtTxt)).setText(bank.otp(HomeRobot.CIF));
            AppRobot.settle(700); // the time to read the SMS: the accept button drops taps within 600 ms of opening
            otp.findViewById(R.id.btn_accept).performClick();
            AppRobot.settleUntil(() -> AppRobot.nextStarted(step3) != null);
            assertEquals(RegisterOnlineStep4.class.getName(), HomeRobot.started(step3));
            assertTrue(bank.commands().contains("REGISTER_MGOLD"));
        }
    }

    @Test
    public void phoneOfAnotherCustomerIsRefused() throws Exception {
        try (BankServer bank = BankServer.start()) {
            // This number belongs to another customer, so the bank refuses it (E90). The refusal
            // shows as a dialog and REGISTER_MGOLD is never sent.
            RegisterOnlineStep3 step3 = step3("0987654321");
            String refused = step3.getString(R.string.REGISTER_ONLINE_STEP2_TEXT_REGISTERED);
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains(refused));
            assertTrue(AppRobot.dialogTexts().contains(refused));
            assertFalse(bank.commands().contains("REGISTER_MGOLD"));
        }
    }
}
