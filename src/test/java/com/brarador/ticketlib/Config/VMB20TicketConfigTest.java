package com.brarador.ticketlib.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.util.Base64;

import com.brarador.ticketlib.Utils.CommonData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import vn.cyrorel.mbanking.config.ListAPI;

/**
 * Job: open the flight tickets from the bank (drawer item 164, Home.setUpBambooTicket). The
 * licence the bank holds is read first; without it the ticket screens don't open.
 */
@RunWith(RobolectricTestRunner.class)
public class VMB20TicketConfigTest {

    private static VMB20TicketConfig homeConfig(String licence) {
        return new VMB20TicketConfig.VMB20TicketInputBuilder(licence, "0912345678")
                .setLanguage(VMB20TicketConfig.LANGUAGE.VN)
                .setBankToken(ListAPI.KEY_BANK_TOKEN)
                .setNA(false)
                .setTemplate(VMB20TicketConfig.TEMPLATE.TEMPLATE10.getValue())
                .build();
    }

    @Test
    public void flightEntryStopsAtTheBanksEmptyLicence() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        VMB20TicketConfig config = homeConfig(ListAPI.KEY_LICENSE_VNPAY);
        Error error = config.configure(home, config);
        assertNotNull(error);
        assertEquals("licenseKey error format", error.getCause().getMessage());
        // the configuration is in force for the screens, the ticket home is not opened
        assertEquals("10", VMB20TicketConfig.getConfig(home).getTemplate());
        assertNull(Shadows.shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aLicenceTheLibraryHasNoKeyForIsRefused() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        String licence = Base64.encodeToString(new byte[48], Base64.NO_WRAP);
        VMB20TicketConfig config = homeConfig(licence);
        Error error = config.configure(home, config);
        assertEquals("can't decrypt licenseKey", error.getCause().getMessage());
        assertEquals("", CommonData.getAesKeyFlight());
    }
}
