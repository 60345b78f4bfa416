package com.ralleza.config;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import com.ralleza.common.VNPConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The hotel licence check (VNPConfigBuilder.build): the phone comes first, then the licence must
 * open with the app's key; a licence the library has no key for is refused. (The bank's empty
 * licence: BookingHotelMainActivityTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class VNPDefaultConfigTest {

    private static Error build(String licence, String phone) {
        // The remaining two constructor arguments are passed as they stand.
        return new VNPDefaultConfig.VNPConfigBuilder(licence, phone, "SHB", "SHB")
                .setLanguage(VNPConstants.LANGUAGE.VN).build();
    }

    @Test
    public void aPhoneAndALicenceTheLibraryCanOpenAreNeeded() {
        // Well-formed Base64, so the second refusal comes from decryption.
        String licence = Base64.encodeToString(new byte[48], Base64.NO_WRAP);
        // The phone is checked first: with an empty phone, the same licence gives the phone error,
        // not the licence error.
        assertEquals("phone error, don't null or empty", build(licence, "").getCause().getMessage());
        assertEquals("can't decrypt licenseKey", build(licence, "0912345678").getCause().getMessage());
    }
}
