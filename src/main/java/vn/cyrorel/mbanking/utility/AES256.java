package vn.cyrorel.mbanking.utility;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256 helpers for partner data: decryption of a partner's deep-link parameters (AES-CBC with a
 * zero IV and a key derived by PBKDF2-HMAC-SHA256, 65536 rounds, the same scheme as
 * activity.ekyc.Encrypt256), and the HMAC-SHA256 signature of the account-opening upload.
 */
public class AES256 {
    /**
     * Passphrase and salt shared with the telecom partner whose deep links carry encrypted phone,
     * rank and name. They are the partner's secret and are not part of this source.
     */
    private static final String PARTNER_PASSPHRASE = "YOUR_PARTNER_DEEPLINK_KEY";
    private static final String SALT = "SALT_PLACEHOLDER";

    /**
     * Decrypts one Base64 deep-link parameter; "" when it cannot be decrypted.
     */
    public static String decryptAes(String cipherText) {
        try {
            // The key is derived again on every call, and 65536 PBKDF2 rounds make each call
            // noticeably costly.
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
            // 256 is the key length in bits, which gives an AES-256 key. The salt is used as its
            // UTF-8 bytes.
            KeySpec spec = new PBEKeySpec(PARTNER_PASSPHRASE.toCharArray(), SALT.getBytes(StandardCharsets.UTF_8), 65536, 256);
            SecretKeySpec key = new SecretKeySpec(factory.generateSecret(spec).getEncoded(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Sixteen zero bytes, the AES block size. The encrypting side must use the same IV.
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(new byte[16]));
            // A wrong key or damaged text usually fails the padding check. That failure, like a
            // null input, ends in the catch.
            byte[] plain = cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtils.LogDebug("decryptAes: " + e);
            return "";
        }
    }

    /**
     * HMAC-SHA256 of data under key, as lower-case hex.
     */
    public static String signHmacSHA256V2(String data, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // The key string's UTF-8 bytes are used directly as the HMAC key, with no derivation.
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte becomes two hex digits, high nibble first, and the masks drop the
                // sign. Byte 0xAB gives "ab", so the result is always 64 characters.
                sb.append(Character.forDigit((b >> 4) & 0xF, 16));
                sb.append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // A failure, such as a null key or data, gives "" and never a 64-character signature.
            return "";
        }
    }
}
