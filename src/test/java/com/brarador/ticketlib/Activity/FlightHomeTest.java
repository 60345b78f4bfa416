package com.brarador.ticketlib.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.brarador.ticketlib.Config.VMB20TicketConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.HomeRobot;
import vn.cyrorel.mbanking.R;

/**
 * Job: the flight-ticket home, from Home's drawer (payments, item 164, Home.startBambooTicket). Home configures the
 * library from the bank's settings; the bank's licence for it is empty, so configure refuses
 * and the ticket home is not opened: the job ends there, on Home.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightHomeTest {

    @Test
    public void drawerItem164ConfiguresTheLibraryAndStopsAtTheLicence() throws Exception {
        // The stub bank is closed when the try block ends.
        try (BankServer bank = BankServer.start()) {
            Home home = HomeRobot.signIn();
            // Item 5 opens the payments group.
            HomeRobot.tapDrawer(home, 5);
            // the payments group opens once the bank has answered its check (is-collection)
            AppRobot.settleUntil(() -> home.headerLeftDrawer.getVisibility() == View.VISIBLE);
            HomeRobot.tapDrawer(home, 164);
            // Reads back the configuration Home set from the bank's settings.
            VMB20TicketConfig.VMB20TicketInputBuilder config = VMB20TicketConfig.getConfig(home);
            assertEquals(HomeRobot.MOBILE, config.getPhone());
            assertEquals("10", config.getTemplate());
            assertEquals(R.style.BambooTheme, config.getTheme());
            // Nothing is started: configure refused for the empty licence, so the job stays on
            // Home.
            assertNull(HomeRobot.started(home));
        }
    }
}
