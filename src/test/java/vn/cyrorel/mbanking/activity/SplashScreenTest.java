package vn.cyrorel.mbanking.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDisplayManager;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.dialog.PreventRemotingBottomSheet;
import vn.cyrorel.mbanking.utility.Preference;

/** Job: start. The launcher asks the bank for the current version and opens Login. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /** A fresh install's launcher intent, notifications allowed. */
    private static Intent launcher() throws Exception {
        AppRobot.freshApp();
        Application app = (Application) AppRobot.app();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** The launcher started with this intent, once it has started its next screen. */
    private static SplashScreen launched(Intent launch) throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        AppRobot.settleUntil(() -> AppRobot.nextStarted(splash) != null);
        return splash;
    }

    @Test
    public void launcherChecksTheVersionThenOpensLogin() throws Exception {
        try (BankServer bank = BankServer.start()) {
            SplashScreen splash = launched(launcher());
            Application app = (Application) AppRobot.app();

            assertEquals(Login.class.getName(), AppRobot.nextStarted(splash));
            // GET_CUR_VER's answer is kept: the version for the update check, and the device
            // manager flag that switches activation to the *_V2 commands.
            assertEquals("4.0.0,5.24.1", Preference.getInstance(app).getString(Preference.KEY_SETTING_VERSION));
            assertTrue(AppConst.IS_LOGIN_V2);
        }
    }

    /** A reminder push that names no product type starts the app as a plain launch does. */
    @Test
    public void aReminderPushWithoutAProductTypeOpensLogin() throws Exception {
        try (BankServer bank = BankServer.start()) {
            SplashScreen splash = launched(launcher().putExtra("key", "PUSH_REMIND"));

            assertEquals(Login.class.getName(), AppRobot.nextStarted(splash));
        }
    }

    /** The phone is turned while the sign-in screen warns that it is cast: it comes back, still warning. */
    @Test
    public void theSignInScreenTurnsWhileItWarnsThatItIsCast() throws Exception {
        try (BankServer bank = BankServer.start()) {
            Intent launch = launcher();
            ShadowDisplayManager.addDisplay("w360dp-h640dp"); // the screen is cast to another display
            SplashScreen splash = launched(launch);
            ActivityController<Login> login = Robolectric.buildActivity(Login.class, shadowOf(splash).getNextStartedActivity()).setup();
            AppRobot.settle(200);

            login.recreate();
            AppRobot.settle(200);
            PreventRemotingBottomSheet warning = (PreventRemotingBottomSheet) login.get().getSupportFragmentManager()
                    .findFragmentByTag(PreventRemotingBottomSheet.TAG);
            assertEquals(AppRobot.string(R.string.prevent_remoting_title), warning.getBinding().tvTitle.getText().toString());
        }
    }
}
