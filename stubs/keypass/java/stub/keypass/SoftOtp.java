/*
 * Stands in for the OTP arithmetic inside the Keypass soft-token native library
 * (libKeypassSoftTokenSdk-1.5.2.so). The token keeps a secret seed (hex) handed out at activation.
 * The moving factor is the one OtpSdk.getTotalMovingValueOfNow() computes: server time in seconds
 * (device time plus the stored offset) divided by the time step (60 s).
 * <ul>
 * <li>time OTP: RFC 4226 HOTP (HMAC-SHA1, dynamic truncation, 6 digits) over the moving factor,
 * i.e. RFC 6238 TOTP;</li>
 * <li>challenge/response OTP: the same truncation over HMAC-SHA1(seed, factor(8 bytes) || challenge).</li>
 * </ul>
 * The bank's stand-in verifies with the same methods.
 */
package stub.keypass;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class SoftOtp {

    public static final int TIME_STEP_SECONDS = 60;
    public static final int DIGITS = 6;

    private SoftOtp() {
    }

    /** Moving factor of the given server time in ms. */
    public static long movingFactor(long serverTimeMs) {
        return serverTimeMs / 1000 / TIME_STEP_SECONDS;
    }

    /** RFC 4226 HOTP of the 8-byte big-endian counter. */
    public static String hotp(String seedHex, long counter) {
        return truncate(hmac(seedHex, ByteBuffer.allocate(8).putLong(counter).array()));
    }

    /** Challenge/response OTP: HMAC over the counter followed by the challenge's UTF-8 bytes. */
    public static String crOtp(String seedHex, String challenge, long counter) {
        byte[] q = challenge == null ? new byte[0] : challenge.getBytes(StandardCharsets.UTF_8);
        byte[] msg = ByteBuffer.allocate(8 + q.length).putLong(counter).put(q).array();
        return truncate(hmac(seedHex, msg));
    }

    /** True when the OTP matches the challenge within one time step either side of the given time. */
    public static boolean verifyCrOtp(String seedHex, String challenge, String otp, long serverTimeMs) {
        long t = movingFactor(serverTimeMs);
        for (long c = t - 1; c <= t + 1; c++) {
            if (crOtp(seedHex, challenge, c).equals(otp)) {
                return true;
            }
        }
        return false;
    }

    static String truncate(byte[] h) {
        int off = h[h.length - 1] & 0x0f;
        int bin = ((h[off] & 0x7f) << 24) | ((h[off + 1] & 0xff) << 16) | ((h[off + 2] & 0xff) << 8) | (h[off + 3] & 0xff);
        int mod = 1;
        for (int i = 0; i < DIGITS; i++) {
            mod *= 10;
        }
        String s = Integer.toString(bin % mod);
        while (s.length() < DIGITS) {
            s = "0" + s;
        }
        return s;
    }

    static byte[] hmac(String seedHex, byte[] msg) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(fromHex(seedHex), "HmacSHA1"));
            return mac.doFinal(msg);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] fromHex(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }
}
