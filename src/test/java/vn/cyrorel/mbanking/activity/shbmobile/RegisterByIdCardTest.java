package vn.cyrorel.mbanking.activity.shbmobile;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.Login;

/**
 * Job: register for SHB Mobile with the chip ID card, from the login screen's Register link. The
 * link asks the bank which eKYC features are on (api/ekyc/fpt/ekyc-flag); the stand-in's flag does
 * not switch on SHBMOBILE, so the app shows the migration notice instead of the ID card screen,
 * which is where the job stops against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterByIdCardTest {

    @Test
    public void registerFollowsTheBanksFeatureFlag() throws Exception {
        try (BankServer bank = BankServer.start()) {
            AppRobot.freshApp();
            Login login = AppRobot.startAtLogin();
            login.findViewById(R.id.txtRegister).performClick();
            String notice = AppRobot.string(R.string.saha_migration_content_temp_saha);
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains(notice));
            assertTrue(AppRobot.dialogTexts().contains(notice));
            assertNull(AppRobot.nextStarted(login));
        }
    }
}
