package vn.mk.token.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vn.mk.otp.OtpSdk;

/**
 * Rules of the soft token behind the Smart OTP jobs, through SdkNative as the app calls it: the
 * PIN guards the token, the time OTPs are RFC 4226 HOTP over the minutes of server time, the
 * challenge OTP binds the challenge to the same minute, and deleting the tokens deactivates it.
 */
@RunWith(RobolectricTestRunner.class)
public class SoftTokenOtpTest {
    /** The RFC 4226 test secret "12345678901234567890". */
    private static final String SEED = "3132333435363738393031323334353637383930";

    @Before
    public void activatedToken() {
        OtpSdk.init(RuntimeEnvironment.getApplication());
        OtpSdk.saveActivationData("0", "https://tokenprd.bank.example/keypass.wsmobile/", "TSN0001", "1", "1000001");
        OtpSdk.saveKey(SEED);
        OtpSdk.saveKey_v2("{\"tokenSN\":\"TSN0001\",\"userID\":\"1000001\",\"userName\":\"0912345678\"}");
        SdkNative.getInstance().setPin("246813");
    }

    @Test
    public void pinOpensTheTokenAndAWrongPinIsRefused() {
        assertTrue(SdkNative.getInstance().checkAppActivated());
        assertEquals("0", new String(SdkNative.getInstance().loginPin("246813")));
        assertEquals("21", new String(SdkNative.getInstance().loginPin("111111")));

        assertEquals("21", new String(SdkNative.getInstance().changePin("111111", "135790")));
        assertEquals("0", new String(SdkNative.getInstance().changePin("246813", "135790")));
        assertEquals("21", new String(SdkNative.getInstance().loginPin("246813")));
        assertEquals("0", new String(SdkNative.getInstance().loginPin("135790")));
    }

    @Test
    public void syncOtpsAreHotpOfTheServerMinute() {
        // Server time set to the second minute of the epoch: the moving factor is 1, so the two sync
        // OTPs are the RFC 4226 values for counters 1 and 2.
        OtpSdk.saveTimeOffset(String.valueOf(60 - System.currentTimeMillis() / 1000));
        assertEquals("287082|359152", new String(SdkNative.getInstance().getAdvanceOTPForSync()));
    }

    @Test
    public void challengeOtpBindsTheChallengeToTheMinute() throws Exception {
        OtpSdk.saveTimeOffset("0");
        String otp = new String(SdkNative.getInstance().getCRotpWithTransactionInfo("", "48213975"));
        long minute = System.currentTimeMillis() / 60000;
        assertTrue(otp.equals(expected(minute, "48213975")) || otp.equals(expected(minute - 1, "48213975")));
        assertFalse(otp.equals(new String(SdkNative.getInstance().getCRotpWithTransactionInfo("", "48213976"))));

        assertTrue(SdkNative.getInstance().deleteAllExistingTokens());
        assertFalse(SdkNative.getInstance().checkAppActivated());
        assertEquals("", new String(SdkNative.getInstance().getCRotpWithTransactionInfo("", "48213975")));
        assertEquals("[]", new String(SdkNative.getInstance().getUserListInJson()));
    }

    private static String expected(long counter, String challenge) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        byte[] key = new byte[SEED.length() / 2];
        for (int i = 0; i < key.length; i++) {
            key[i] = (byte) Integer.parseInt(SEED.substring(2 * i, 2 * i + 2), 16);
        }
        mac.init(new SecretKeySpec(key, "HmacSHA1"));
        byte[] q = challenge.getBytes(StandardCharsets.UTF_8);
        byte[] h = mac.doFinal(ByteBuffer.allocate(8 + q.length).putLong(counter).put(q).array());
        int off = h[h.length - 1] & 0x0f;
        int bin = ((h[off] & 0x7f) << 24) | ((h[off + 1] & 0xff) << 16) | ((h[off + 2] & 0xff) << 8) | (h[off + 3] & 0xff);
        return String.format("%06d", bin % 1000000);
    }
}
