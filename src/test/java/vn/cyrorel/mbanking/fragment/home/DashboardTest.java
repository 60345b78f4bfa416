package vn.cyrorel.mbanking.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.HomeRobot;
import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * Job: the home dashboard's quick balance: with no default account yet, the bank's default account
 * and its balance are shown (GET_ACCT_BALANCE_HOMESCREEN_N with ACCT_NO ALL) and kept as the
 * default (SETTING SET_ACCT_DEFAULT).
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    public void quickBalanceShowsAndKeepsTheDefaultAccount() throws Exception {
        try (BankServer bank = BankServer.start()) {
            Home home = HomeRobot.signIn();
            AppRobot.settleUntil(() -> AppRobot.texts(home.getWindow().getDecorView()).contains("25,000,000"));

            String shown = AppRobot.texts(home.getWindow().getDecorView());
            assertTrue(shown.contains("1000012345"));
            assertEquals("1000012345", Preference.getInstance(home).getString(Preference.KEY_DEFAUL_ACCOUNT));
        }
    }
}
