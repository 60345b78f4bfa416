package vn.cyrorel.mbanking.activity.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.HomeRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.utility.MD5;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * Job: change the password from the drawer (114); the new one goes to the bank as MD5 with the
 * old one. Also the rules checked before any call, and Home's prompt when the password expires
 * within three days.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePassTest {

    /**
     * Taps the drawer's group 11, then its item 114.
     */
    private static ChangePass open(Home home) {
        HomeRobot.tapDrawer(home, 11);
        HomeRobot.tapDrawer(home, 114);
        // The started intent is taken from Home and the screen is built from it by hand.
        Intent toChange = shadowOf(home).getNextStartedActivity();
        assertEquals(ChangePass.class.getName(), toChange.getComponent().getClassName());
        return Robolectric.buildActivity(ChangePass.class, toChange).setup().get();
    }

    private static void enter(ChangePass screen, String oldPass, String newPass, String retype) {
        screen.binding.edtOldPass.setText(oldPass);
        screen.binding.edtNewPass.setText(newPass);
        screen.binding.edtRetypePass.setText(retype);
        // Submits once per call, overwriting all three fields each time.
        screen.nextLayout.performClick();
    }

    @Test
    public void changeFromDrawerSendsBothPasswords() throws Exception {
        try (BankServer bank = BankServer.start()) {
            ChangePass screen = open(HomeRobot.signIn());
            enter(screen, HomeRobot.PASSWORD, "Moi@12345", "Moi@12345");
            // Waits for the success dialog, so the request has been answered.
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains(screen.getString(R.string.change_pass_success)));
            assertTrue(bank.commands().contains("CHANGE_PWD"));
            // The request is made of KEY#value fields split by '|', and the regex keeps the
            // NEW_PWD value. If the field were missing, replaceAll would return the whole request
            // and this check would fail.
            assertEquals(MD5.toMD5("Moi@12345"), screen.queryTask.request.replaceAll(".*NEW_PWD#([^|]*).*", "$1"));
            // The old password is sent as MD5 too.
            assertEquals(MD5.toMD5(HomeRobot.PASSWORD), screen.queryTask.request.replaceAll(".*OLD_PWD#([^|]*).*", "$1"));
            assertTrue(AppRobot.dialogTexts().contains(screen.getString(R.string.change_pass_success)));
        }
    }

    @Test
    public void rulesRefuseBeforeAnyCall() throws Exception {
        try (BankServer bank = BankServer.start()) {
            ChangePass screen = open(HomeRobot.signIn());
            // Each row holds the old, new and retyped password, then the expected alert. The cases
            // are an empty old password, a mismatched retype, a new password equal to the old one,
            // and an invalid new one.
            String[][] cases = {
                    {"", "Moi@12345", "Moi@12345", screen.getString(R.string.change_pass_err_empty)},
                    {"Matkhau@1", "Moi@12345", "Moi@12346", screen.getString(R.string.change_pass_err_not_match)},
                    {"Matkhau@1", "Matkhau@1", "Matkhau@1", screen.getString(R.string.change_pass_err_same)},
                    {"Matkhau@1", "abc", "abc", screen.getString(R.string.change_pass_err_invalid)},
            };
            for (String[] c : cases) {
                enter(screen, c[0], c[1], c[2]);
                // The alert is shown as text on the screen, not in a dialog.
                assertEquals(c[3], screen.binding.txtAlert.getText().toString());
            }
            // Gives any request time to reach the bank before checking that CHANGE_PWD never
            // arrived.
            AppRobot.settle(200);
            assertFalse(bank.commands().contains("CHANGE_PWD"));
        }
    }

    @Test
    public void homePromptsWhenThePasswordExpiresSoon() throws Exception {
        try (BankServer bank = BankServer.start()) {
            HomeRobot.signIn();
            // 86400000 ms is a day and 3600000 ms an hour. The result is formatted to the day, so
            // at 10:00 on the 10th it gives the 12th.
            String inTwoDays = new SimpleDateFormat("dd/MM/yyyy").format(new Date(System.currentTimeMillis() + 2 * 86400000L + 3600000L));
            Preference.getInstance(AppRobot.app()).setString(Preference.KEY_EXP_PWD_DATE, inTwoDays);
            // A new Home reads the stored date when it is created.
            Home home = Robolectric.buildActivity(Home.class).setup().get();
            assertTrue(AppRobot.dialogTexts().contains(inTwoDays));
            // Pressing OK on the prompt opens ChangePass.
            AppRobot.shownDialog().findViewById(R.id.OK).performClick();
            assertEquals(ChangePass.class.getName(), HomeRobot.started(home));
        }
    }
}
