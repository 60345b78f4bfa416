package com.brarador.ticketlib.Config;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.Base64;

import com.brarador.ticketlib.Utils.CommonData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vn.cyrorel.mbanking.config.ListAPI;

/**
 * The flight library's licence check (VMB20TicketConfig.configure) behind drawer item 164: a licence that decodes
 * but that the library has no key for is refused and no flight key is kept. (The bank's empty licence: FlightHomeTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class VMB20TicketConfigTest {

    /**
     * Built as Home builds it; the phone is non-empty, so the phone check cannot be what refuses.
     */
    private static VMB20TicketConfig homeConfig(String licence) {
        return new VMB20TicketConfig.VMB20TicketInputBuilder(licence, "0912345678")
                .setLanguage(VMB20TicketConfig.LANGUAGE.VN)
                .setBankToken(ListAPI.KEY_BANK_TOKEN)
                .setNA(false)
                .setTemplate(VMB20TicketConfig.TEMPLATE.TEMPLATE10.getValue())
                .build();
    }

    @Test
    public void aLicenceTheLibraryHasNoKeyForIsRefused() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // 48 bytes encoded without line breaks decode cleanly, so the refusal must come from
        // decryption, not from decoding.
        String licence = Base64.encodeToString(new byte[48], Base64.NO_WRAP);
        VMB20TicketConfig config = homeConfig(licence);
        // configure returns the Error rather than throwing it; the reason is in its cause.
        Error error = config.configure(home, config);
        assertEquals("can't decrypt licenseKey", error.getCause().getMessage());
        // After a refusal the flight key stays empty, so no later screen holds a key.
        assertEquals("", CommonData.getAesKeyFlight());
    }
}
