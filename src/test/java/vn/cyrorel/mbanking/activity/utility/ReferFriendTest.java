package vn.cyrorel.mbanking.activity.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.HomeRobot;
import vn.cyrorel.mbanking.R;

/**
 * Job: refer a friend (drawer 17): the customer's code is shown and shared, the code of whoever
 * referred the customer goes to the bank (INTRO_FRIEND); an empty code or the customer's own is
 * refused first. Member-get-member (drawer 101) asks the bank for its campaign page.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferFriendTest {

    @Test
    public void codeIsSharedAndAReferrerSent() throws Exception {
        try (BankServer bank = BankServer.start()) {
            Home home = HomeRobot.signIn();
            HomeRobot.tapDrawer(home, 17);
            IntroFriend intro = Robolectric.buildActivity(IntroFriend.class, shadowOf(home).getNextStartedActivity()).setup().get();
            // The code the customer shares is his CIF.
            assertEquals(HomeRobot.CIF, intro.binding.txtCifCode.getText().toString());
            intro.binding.btnShareCode.performClick();
            Intent share = shadowOf(intro).getNextStartedActivity();
            Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(HomeRobot.CIF));

            // An empty code and the customer's own code are each refused with a dialog. Each
            // dialog is dismissed so the next check sees a new one.
            for (String refused : new String[] {"", HomeRobot.CIF}) {
                intro.binding.edtCode.setText(refused);
                intro.binding.btnCode.performClick();
                assertTrue(AppRobot.shownDialog() != null);
                AppRobot.shownDialog().dismiss();
            }
            // This gives any request time to reach the bank before asserting that none was sent.
            AppRobot.settle(200);
            assertFalse(bank.commands().contains("INTRO_FRIEND"));

            // The code of a different customer is accepted and sent.
            intro.binding.edtCode.setText("1000002");
            intro.binding.btnCode.performClick();
            AppRobot.settleUntil(() -> bank.commands().contains("INTRO_FRIEND"));
            assertTrue(bank.commands().contains("INTRO_FRIEND"));
        }
    }

    @Test
    public void memberGetMemberOpensFromTheDrawer() throws Exception {
        try (BankServer bank = BankServer.start()) {
            Home home = HomeRobot.signIn();
            HomeRobot.tapDrawer(home, 101);
            Intent toMgm = shadowOf(home).getNextStartedActivity();
            assertEquals(MGMWebViewActivity.class.getName(), toMgm.getComponent().getClassName());
            MGMWebViewActivity mgm = Robolectric.buildActivity(MGMWebViewActivity.class, toMgm).setup().get();
            // The campaign page comes from the bank, so either a loaded URL or an error dialog
            // ends the wait.
            AppRobot.settleUntil(() -> shadowOf(mgm.binding.webViewMGM).getLastLoadedUrl() != null || AppRobot.shownDialog() != null);
            assertTrue(shadowOf(mgm.binding.webViewMGM).getLastLoadedUrl() != null || AppRobot.shownDialog() != null);
        }
    }
}
