/*
 * Decrypts Base64 AES-256-CBC text with a key derived from a passphrase by PBKDF2-HMAC-SHA256
 * (65536 rounds, fixed SALT) and returns UTF-8 plaintext. A helper turns bytes into lowercase hex.
 */
package vn.cyrorel.mbanking.activity.ekyc;

import android.util.Base64;

import com.telviren.idg.sdk.MiscUtils;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.spec.KeySpec;
import java.util.Formatter;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class Encrypt256 {

    private static final String CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding";
    private static final String KEY_SPEC_ALGORITHM = "AES";
    private static final String HMAC_SHA256 = "HmacSHA256";
    private static final String SALT = "SALT_PLACEHOLDER";

    /**
     * @param ciphertext The encrypted text should be encoded in Base64
     * @param passphrase Passphrase should be used to generate secret key
     * @return [String] plain string (plaintext)
     */
    @SuppressWarnings("unused")
    public static String decryptAES256(String ciphertext, String passphrase) throws Exception {
        try {
            String aesHex = "00000000000000000000000000000000";
            // Sixteen bytes, half the hex string's length, each set to zero.
            byte[] iv = new byte[aesHex.length() / 2];
            for (int j = 0; j < iv.length; j++) {
                iv[j] = 0;
            }
            IvParameterSpec IV = new IvParameterSpec(iv);

            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
            // SALT.getBytes() uses the platform default charset; the 256 asks for a 32-byte key,
            // which SecretKeySpec wraps as an AES key.
            KeySpec spec = new PBEKeySpec(passphrase.toCharArray(), SALT.getBytes(), 65536, 256);

            Key key = factory.generateSecret(spec);
            byte[] bytes = key.getEncoded();
            SecretKey secret = new SecretKeySpec(bytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secret, IV);
            // A wrong passphrase or corrupted input usually fails here, because the PKCS5 padding
            // must check out after decryption.
            byte[] decrypted = cipher.doFinal(Base64.decode(ciphertext, Base64.DEFAULT));

            return new String(decrypted, StandardCharsets.UTF_8);

        } catch (Exception e) {
            // Any failure, from key derivation to Base64 decoding, is rethrown as a plain
            // Exception whose message comes from MiscUtils and the prefix; the original exception
            // is not attached as the cause.
            throw new Exception(MiscUtils.appendExceptionMessage(e, new StringBuilder("[decryptAES256] Error: ")));
        }
    }

    private static String toHexString(final byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        Formatter formatter = new Formatter(sb);
        for (byte b : bytes) {
            // Writes two lowercase hex digits per byte and prints negative bytes unsigned, so {10,
            // -1} gives "0aff".
            formatter.format("%02x", b);
        }

        return sb.toString();
    }
}
