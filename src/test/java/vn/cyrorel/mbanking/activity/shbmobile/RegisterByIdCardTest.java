package vn.cyrorel.mbanking.activity.shbmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.HomeRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.biometric2345.AddNewBiometricActivity;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * Job: register for SHB Mobile with the chip ID card, from the login screen's Register link. The
 * link asks the bank which eKYC features are on (api/ekyc/fpt/ekyc-flag); with SHBMOBILE on (the
 * stand-in's seed) it opens the ID card screen. The card and face flow it hands over to (the
 * device-change variant) names the customer by the CIF on file, which a fresh install has not
 * got: the screen says so; a phone with a CIF on file goes on to the terms.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterByIdCardTest {

    @Test
    public void registerOpensTheIdCardFlow() throws Exception {
        try (BankServer bank = BankServer.start()) {
            // A fresh install has no CIF on file. That is the case the card screen refuses.
            AppRobot.freshApp();
            Login login = AppRobot.startAtLogin();
            login.findViewById(R.id.txtRegister).performClick();
            AppRobot.settleUntil(() -> AppRobot.nextStarted(login) != null);
            // This intent is kept and used to build the card screen twice, once without a CIF and
            // once with one.
            Intent toCard = shadowOf(login).getNextStartedActivity();
            assertEquals(InputIdentityCardSHBMobileActivity.class.getName(), toCard.getComponent().getClassName());
            InputIdentityCardSHBMobileActivity card = Robolectric.buildActivity(InputIdentityCardSHBMobileActivity.class, toCard).setup().get();
            // Without a CIF the screen shows the no-CIF dialog and starts nothing.
            assertTrue(AppRobot.dialogTexts().contains(AppRobot.string(R.string.register_shb_mobile_no_cif)));
            assertEquals(null, AppRobot.nextStarted(card));

            // With a CIF stored, the same intent goes on to AddNewBiometricActivity, the terms
            // step.
            Preference.getInstance(AppRobot.app()).setString(Preference.KEY_CIF_CODE, "1000001");
            card = Robolectric.buildActivity(InputIdentityCardSHBMobileActivity.class, toCard).setup().get();
            assertEquals(AddNewBiometricActivity.class.getName(), HomeRobot.started(card));
        }
    }
}
