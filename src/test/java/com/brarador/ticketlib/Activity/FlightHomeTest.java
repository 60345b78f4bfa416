package com.brarador.ticketlib.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brarador.ticketlib.Config.VMB20TicketConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.HomeRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * Job: the flight-ticket home, from Home's drawer (payments, item 164, Home.startBambooTicket). Home configures the
 * library from the bank's settings; the bank's licence for it is empty, so configure refuses
 * and the ticket home is not opened: the job ends there, on Home.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightHomeTest {

    @Test
    public void drawerItem164ConfiguresTheLibraryAndStopsAtTheLicence() throws Exception {
        try (BankServer bank = BankServer.start()) {
            Home home = HomeRobot.signIn();
            // What drawer item 164 (under payments) runs; the payments group opens only after the
            // bank's block check (C06, FptSdkManager.isCollection), which doesn't reach the bank
            // stand-in yet, so the item's call is made here as Home$9 makes it.
            Home.startBambooTicket(home, VMB20TicketConfig.LANGUAGE.VN,
                    Preference.getInstance(home).getString(Preference.KEY_USERNAME));
            VMB20TicketConfig.VMB20TicketInputBuilder config = VMB20TicketConfig.getConfig(home);
            assertEquals(HomeRobot.MOBILE, config.getPhone());
            assertEquals("10", config.getTemplate());
            assertEquals(R.style.BambooTheme, config.getTheme());
            assertNull(HomeRobot.started(home));
        }
    }
}
