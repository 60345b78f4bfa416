package vn.cyrorel.mbanking.utility;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256-CBC of short fields sent to the gateway (the saving booking token, a card PIN), as
 * Base64 without line breaks. The key is the SHA-256 of the bank's field secret, which is not part
 * of this source; the IV is zero.
 */
public class AESCryptUtils {
    private static final String FIELD_SECRET = "YOUR_FIELD_SECRET_KEY";

    private static Cipher cipher(int mode) throws Exception {
        // SHA-256 always yields 32 bytes, which is the AES-256 key length whatever the secret's
        // length.
        byte[] key = MessageDigest.getInstance("SHA-256").digest(FIELD_SECRET.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // A new Cipher is made on every call; Cipher objects hold state and are not meant to be
        // shared between threads.
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        return cipher;
    }

    /**
     * "" when the text cannot be encrypted.
     */
    public static String encrypt(String plainText) {
        try {
            // A null plainText throws inside the try and gives "".
            byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the output on one line, and decrypt expects the same form.
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * "" when the text cannot be decrypted.
     */
    public static String decrypt(String cipherText) {
        try {
            // Null input, bad Base64 or text encrypted under another key ends in the catch.
            byte[] out = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(cipherText, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
