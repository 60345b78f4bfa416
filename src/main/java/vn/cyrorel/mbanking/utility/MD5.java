package vn.cyrorel.mbanking.utility;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digest used for the password fields (PWD, TRANPWD) the gateway expects: the UTF-8 bytes of
 * the text, hashed, as 32 lower-case hex digits. For example "123456" gives
 * "e10adc3949ba59abbe56e057f20f883e".
 */
public class MD5 {

    public static String toMD5(String text) {
        // A null text is hashed as "", so null and "" give the same digest.
        if (text == null) {
            text = "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(text.getBytes(StandardCharsets.UTF_8));
            // MD5 gives 16 bytes, so the result is always 32 characters.
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The high nibble comes first. The mask drops the sign of negative bytes, so every
                // byte gives two digits, e.g. 0x0A gives "0a".
                sb.append(Character.forDigit((b >> 4) & 0xF, 16));
                sb.append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform provides MD5.
            throw new IllegalStateException(e);
        }
    }
}
