package vn.cyrorel.mbanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.utility.Preference;

/** Job: log out from Home back to Login; the bank closes the session. */
@RunWith(RobolectricTestRunner.class)
public class HomeLogoutTest {

    /**
     * Sends a raw request through the app's message class, bypassing the screens, and reduces the
     * reply to "ERR_CODE|TOKEN" for a single comparison.
     */
    private static String send(String request) {
        SHBMessage reply = new SHBMessage();
        reply.putToHash(new SHBMessage().Send(request));
        return reply.getValue("ERR_CODE") + "|" + reply.getValue("TOKEN");
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToLogin() throws Exception {
        try (BankServer bank = BankServer.start()) {
            Home home = HomeRobot.signIn();
            Preference prefs = Preference.getInstance(AppRobot.app());
            // Read before logging out: the last step replays this token to show the bank no longer
            // accepts it.
            String token = prefs.getString(Preference.KEY_TOKEN);
            assertTrue(bank.loggedIn(HomeRobot.CIF));
            home.findViewById(R.id.btnLogout).performClick();
            // The confirm dialog shows asynchronously. Clicking OK before it appears would find no
            // dialog.
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains(AppRobot.string(R.string.alert_exit)));
            AppRobot.shownDialog().findViewById(R.id.OK).performClick();
            // Gives the logout request time to reach the bank before the checks below.
            AppRobot.settle(500);

            assertEquals(Login.class.getName(), AppRobot.nextStarted(home));
            // Logout clears the stored password as well as returning to Login.
            assertNull(prefs.getString(Preference.KEY_PASSWORD));
            // The session token no longer opens anything at the bank.
            AppRobot.settleUntil(() -> !bank.loggedIn(HomeRobot.CIF));
            assertEquals("77|", send("CMD#GET_ACCT_LIST_HOMESCREEN_N|CIF_NO#1000001|TOKEN#" + token));
        }
    }
}
