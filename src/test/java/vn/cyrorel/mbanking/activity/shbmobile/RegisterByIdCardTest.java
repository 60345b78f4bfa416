package vn.cyrorel.mbanking.activity.shbmobile;

import static org.junit.Assert.assertEquals;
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

/**
 * Job: register for SHB Mobile with the chip ID card, from the login screen's Register link. The
 * link asks the bank which eKYC features are on (api/ekyc/fpt/ekyc-flag); with SHBMOBILE on (the
 * stand-in's seed) it opens the ID card screen, which hands over to the card and face flow (terms,
 * OCR, chip, liveness: BiometricRegistrationTest).
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterByIdCardTest {

    @Test
    public void registerOpensTheIdCardFlow() throws Exception {
        try (BankServer bank = BankServer.start()) {
            AppRobot.freshApp();
            Login login = AppRobot.startAtLogin();
            login.findViewById(R.id.txtRegister).performClick();
            AppRobot.settleUntil(() -> AppRobot.nextStarted(login) != null);
            Intent toCard = shadowOf(login).getNextStartedActivity();
            assertEquals(InputIdentityCardSHBMobileActivity.class.getName(), toCard.getComponent().getClassName());
            InputIdentityCardSHBMobileActivity card = Robolectric.buildActivity(InputIdentityCardSHBMobileActivity.class, toCard).setup().get();
            assertEquals(AddNewBiometricActivity.class.getName(), HomeRobot.started(card));
        }
    }
}
