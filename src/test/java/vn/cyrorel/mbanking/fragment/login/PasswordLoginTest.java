package vn.cyrorel.mbanking.fragment.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.config.ListAPI;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * Job: log in with the password on an activated device; Home shows the customer's name and the
 * default account's balance (the dashboard job: the default account the login names is kept and
 * its balance asked for, GET_ACCT_BALANCE_HOMESCREEN_N). Also the rules around it: an empty field is refused before any call,
 * a wrong password shows the error and counts towards the ten-minute lockout.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    /**
     * The CIF, username and active code together make Login open FragmentLoginActived, the
     * password-only form. A fresh app without them opens FragmentLogin.
     */
    private static Login activatedLogin() throws Exception {
        AppRobot.freshApp();
        Preference prefs = Preference.getInstance(AppRobot.app());
        // an activated device has launched before: the first launch's one-time wipe is done
        prefs.setBoolean("KEY_CLEAR_DATA", true);
        prefs.setString(Preference.KEY_CIF_CODE, "1000001");
        prefs.setString(Preference.KEY_USERNAME, "0912345678");
        prefs.setString(Preference.KEY_ACTIVE_CODE, "246810");
        Login login = AppRobot.startAtLogin();
        assertTrue(login.currentFragment instanceof FragmentLoginActived);
        return login;
    }

    private static void typeAndTap(Login login, String password) {
        ((EditText) login.findViewById(R.id.edtPassword)).setText(password);
        login.findViewById(R.id.relLogin).performClick();
    }

    @Test
    public void passwordLoginOpensHomeWithNameAndBalance() throws Exception {
        try (BankServer bank = BankServer.start()) {
            Login login = activatedLogin();
            typeAndTap(login, "Matkhau@1");
            // Login records the Home start only after the login reply, so this waits for the
            // intent.
            AppRobot.settleUntil(() -> AppRobot.nextStarted(login) != null);
            Intent toHome = shadowOf(login).getNextStartedActivity();
            assertEquals(Home.class.getName(), toHome.getComponent().getClassName());
            assertEquals("NGUYEN VAN AN", Preference.getInstance(login).getString(Preference.KEY_USER_ALIAS));

            // Robolectric only records started intents, so Home is built here from the captured
            // one.
            Home home = Robolectric.buildActivity(Home.class, toHome).setup().get();
            // The balance comes from a later GET_ACCT_BALANCE_HOMESCREEN_N call. The shown
            // 25,000,000 is the grouped form of the default account's balance.
            AppRobot.settleUntil(() -> AppRobot.texts(home.getWindow().getDecorView()).contains("25,000,000"));
            String shown = AppRobot.texts(home.getWindow().getDecorView());
            assertTrue(shown, shown.contains("NGUYEN VAN AN"));
            assertTrue(shown, shown.contains("1000012345"));
            assertTrue(shown, shown.contains("25,000,000"));
            assertEquals("1000012345", Preference.getInstance(home).getString(Preference.KEY_DEFAUL_ACCOUNT));
        }
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyCall() throws Exception {
        try (BankServer bank = BankServer.start()) {
            Login login = activatedLogin();
            typeAndTap(login, "");
            AppRobot.settle(100);
            assertTrue(AppRobot.dialogTexts().contains(AppRobot.string(R.string.alert_input_pass)));
            // A null loginWorker shows that the empty field stopped the login before any worker
            // was made.
            assertNull(((FragmentLoginActived) login.currentFragment).loginWorker);
        }
    }

    @Test
    public void wrongPasswordShowsTheErrorAndCountsTowardsTheLockout() throws Exception {
        try (BankServer bank = BankServer.start()) {
            Login login = activatedLogin();
            FragmentLoginActived fragment = (FragmentLoginActived) login.currentFragment;
            fragment.loginFailCount = ListAPI.COUNT_BLOCK; // the earlier failures of this session

            typeAndTap(login, "Sai@12345");
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains(AppRobot.string(R.string.login_text_Error2)));
            assertTrue(AppRobot.dialogTexts().contains(AppRobot.string(R.string.login_text_Error2)));
            // This failure pushes the count one past COUNT_BLOCK and stores the block start time,
            // which is what triggers the lockout.
            assertEquals(ListAPI.COUNT_BLOCK + 1, fragment.loginFailCount);
            assertTrue(Preference.getInstance(login).getLong(Preference.KEY_COUNT_BLOCK_LAST_TIME, -1) > 0);
            AppRobot.shownDialog().dismiss();

            // Blocked for ten minutes: even the right password is not sent.
            fragment.loginWorker = null;
            // The worker was cleared just before, so a null worker afterwards proves the right
            // password was never sent.
            typeAndTap(login, "Matkhau@1");
            AppRobot.settle(100);
            assertTrue(AppRobot.dialogTexts().contains(AppRobot.string(R.string.login_limit)));
            assertNull(fragment.loginWorker);
        }
    }
}
