package vn.cyrorel.mbanking.activity.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.HomeRobot;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.config.ServerHost;

/**
 * Jobs: FAQ, sharing the app, the cyber-safety page and the app version (drawer 12, 10, 302; the
 * login drawer's 9), and the airport lounge booking (drawer 86; the login drawer's e-lounge, 10).
 */
@RunWith(RobolectricTestRunner.class)
public class InformationTest {

    /**
     * getNextStartedActivity removes the intent it returns, so each tap's intent is read right
     * after that tap and before the next one.
     */
    @Test
    public void faqShareCyberSafetyAndVersion() throws Exception {
        try (BankServer bank = BankServer.start()) {
            Home home = HomeRobot.signIn();
            HomeRobot.tapDrawer(home, 12);
            assertEquals(Faq.class.getName(), HomeRobot.started(home));
            HomeRobot.tapDrawer(home, 10);
            Intent share = shadowOf(home).getNextStartedActivity();
            // Sharing goes through a chooser. The text is on the send intent the chooser carries
            // as EXTRA_INTENT.
            assertEquals(Intent.ACTION_CHOOSER, share.getAction());
            Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com"));
            HomeRobot.tapDrawer(home, 302);
            Intent cyber = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, cyber.getAction());
            assertTrue(cyber.getDataString().startsWith("https://cyberguard"));

            // The version screen is reached from the login drawer (row 9), not from Home.
            Login login = HomeRobot.activatedLogin();
            HomeRobot.tapRow(login.leftDrawerList, 9);
            Intent toVersion = shadowOf(login).getNextStartedActivity();
            VersionApp version = Robolectric.buildActivity(VersionApp.class, toVersion).setup().get();
            // The expected text comes from the package's own versionName, so a version change
            // needs no edit here.
            String versionName = version.getPackageManager().getPackageInfo(version.getPackageName(), 0).versionName;
            assertTrue(version.binding.txtVerionApp.getText().toString().contains(versionName));
        }
    }

    @Test
    public void airportLoungeBeforeAndAfterLogin() throws Exception {
        try (BankServer bank = BankServer.start()) {
            Home home = HomeRobot.signIn();
            // Drawer 8 opens the group that holds item 86. Item 86 is tapped only after the group
            // is open.
            HomeRobot.tapDrawer(home, 8);
            HomeRobot.tapDrawer(home, 86);
            Intent toLounge = shadowOf(home).getNextStartedActivity();
            AirportLoungeActivity lounge = Robolectric.buildActivity(AirportLoungeActivity.class, toLounge).setup().get();
            // The lounge screen and the booking screen after it must both load
            // ServerHost.of(LOUNGE_URL).
            assertEquals(ServerHost.of(AirportLoungeActivity.LOUNGE_URL), shadowOf(lounge.binding.txtContent).getLastLoadedUrl());

            Login login = HomeRobot.activatedLogin();
            HomeRobot.tapRow(login.leftDrawerList, 10);
            Intent toBooking = shadowOf(login).getNextStartedActivity();
            // Before login, row 10 opens ELoungueBooking rather than AirportLoungeActivity, yet it
            // loads the same page.
            assertEquals(ELoungueBooking.class.getName(), toBooking.getComponent().getClassName());
            ELoungueBooking booking = Robolectric.buildActivity(ELoungueBooking.class, toBooking).setup().get();
            assertEquals(ServerHost.of(AirportLoungeActivity.LOUNGE_URL), shadowOf(booking.binding.txtContent).getLastLoadedUrl());
        }
    }
}
