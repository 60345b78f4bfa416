package vn.cyrorel.mbanking.activity.migrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.HomeRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.transfer.TransferRobot;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * Job: the notices of the move to the new app. The dates the login gave decide what Home shows:
 * the coming-soon notice, the countdown (with the days left) and, past the last date, the forced
 * update, whose register button leads to the new app's registration without a way back; and the
 * change of password that enrols the customer in the new app, confirmed with the OTP.
 */
@RunWith(RobolectricTestRunner.class)
public class MigrationNoticeTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 86400000L;

    /** The windows the login gave; the ID check (is-collection) was fetched earlier today, so Home reuses it. */
    private static void windows(long announce, long countdown, long force) {
        Preference prefs = Preference.getInstance(AppRobot.app());
        // A cached ID check whose decision is FALSE, stored the way the login leaves it.
        prefs.setString(Preference.KEY_IS_COLLECTION_DATA, "{\"data\":{\"checkExist\":{\"decision\":\"FALSE\"}},\"validTime\":\"\"}");
        // Stamped now, so the check counts as fetched today and Home reuses it.
        prefs.setLong(Preference.KEY_IS_COLLECTION_DATE_TIME, System.currentTimeMillis());
        prefs.setLong(Preference.KEY_SAHA_START_ANNS, announce);
        prefs.setLong(Preference.KEY_SAHA_START_COUNTDOWN, countdown);
        prefs.setLong(Preference.KEY_SAHA_FORCE_MIGRATE, force);
    }

    private static Dialog homeWithWindows(long announce, long countdown, long force) throws Exception {
        windows(announce, countdown, force);
        // Each call builds a new Home, which reads the windows when it starts.
        Robolectric.buildActivity(Home.class).setup();
        // The notice may show either button, so the wait accepts a dialog holding either one.
        AppRobot.settleUntil(() -> AppRobot.shownDialog() != null && AppRobot.shownDialog().findViewById(R.id.btnRegisterNow) != null
                || AppRobot.shownDialog() != null && AppRobot.shownDialog().findViewById(R.id.btnLater) != null);
        return AppRobot.shownDialog();
    }

    @Test
    public void noticesFollowTheMigrationDates() throws Exception {
        try (BankServer bank = BankServer.start()) {
            HomeRobot.signIn();
            long now = System.currentTimeMillis();

            // Now falls inside the announce window: it opened a day ago and the countdown is still
            // 5 days off. That gives the coming-soon notice.
            Dialog comingSoon = homeWithWindows(now - DAY, now + 5 * DAY, now + 10 * DAY);
            assertTrue(comingSoon.findViewById(R.id.btnLater) != null);
            comingSoon.findViewById(R.id.btnLater).performClick();
            assertFalse(comingSoon.isShowing());
            // KEY_ACTION_SAHA records the notice shown: 1 for coming soon, and 2 for the countdown
            // below.
            assertEquals(1, Preference.getInstance(AppRobot.app()).getInt(Preference.KEY_ACTION_SAHA, 0));

            // The countdown began yesterday and the forced date is 36 hours (1.5 days) ahead. The
            // title is expected to hold 2.
            Dialog countdown = homeWithWindows(now - 10 * DAY, now - DAY, now + 36 * 3600000L);
            assertTrue(((TextView) countdown.findViewById(R.id.tv_title)).getText().toString().contains("2"));
            assertEquals(2, Preference.getInstance(AppRobot.app()).getInt(Preference.KEY_ACTION_SAHA, 0));
        }
    }

    @Test
    public void forcedUpdateLeadsToTheNewAppWithoutReturn() throws Exception {
        try (BankServer bank = BankServer.start()) {
            HomeRobot.signIn();
            long now = System.currentTimeMillis();
            // All three dates are past: announce 20 days ago, countdown 10 days ago, force
            // yesterday. That gives the forced update.
            windows(now - 20 * DAY, now - 10 * DAY, now - DAY);
            Home home = Robolectric.buildActivity(Home.class).setup().get();
            // Of these notices only the forced one is waited on by its logout button.
            AppRobot.settleUntil(() -> AppRobot.shownDialog() != null && AppRobot.shownDialog().findViewById(R.id.btnLogoutApp) != null);
            Dialog force = AppRobot.shownDialog();
            force.findViewById(R.id.btnRegisterNow).performClick();
            Intent toRegister = shadowOf(home).getNextStartedActivity();
            assertEquals(IntroRegisterActivity.class.getName(), toRegister.getComponent().getClassName());
            // The default is true, so the check also fails if the extra is absent.
            assertFalse(toRegister.getBooleanExtra("CAN_GO_BACK", true));
        }
    }
    @Test
    public void passwordChangedToEnrolInTheNewApp() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginBinh(); // an SMS OTP confirms her changes
            ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class,
                    new Intent(AppRobot.app(), ChangePasswordActivity.class)).setup().get();
            // a password holding the customer's last name is refused
            change.binding.edPassword.setText("Binh@2025x");
            // Both fields match, so the refusal comes from the name inside the password and not
            // from a mismatch.
            change.binding.edReenterPassword.setText("Binh@2025x");
            assertFalse(change.binding.btnContinue.isEnabled());

            change.binding.edPassword.setText("Moimatkhau@25");
            change.binding.edReenterPassword.setText("Moimatkhau@25");
            assertTrue(change.binding.btnContinue.isEnabled());
            change.binding.btnContinue.performClick();
            TransferRobot.enterCode("654321");
            // peek leaves the started intent in place for nextStarted() to read.
            AppRobot.settleUntil(() -> shadowOf(change).peekNextStartedActivity() != null);
            assertEquals(ChangePasswordSuccessActivity.class.getName(), AppRobot.nextStarted(change));
            // Reaching the success screen is not enough: the bank must also have received the
            // enrol command.
            assertTrue(bank.commands().contains("CHANGE_PWD_TO_ENROLL_SAHA"));
        }
    }
}
