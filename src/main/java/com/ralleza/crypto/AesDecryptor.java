package com.ralleza.crypto;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Opens the hotel licence: AES/CBC/PKCS5Padding with the app key as UTF-8 bytes. A key that is
 * not 16, 24 or 32 bytes long is refused by the cipher.
 */
public class AesDecryptor {

    public static String decrypt(String key, byte[] encrypted, byte[] iv) throws Exception {
        // Key length counts UTF-8 bytes, not characters. Sixteen ASCII characters give AES-128,
        // but each accented letter adds bytes.
        SecretKeySpec spec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, spec, new IvParameterSpec(iv));
        // The IV must be 16 bytes. A wrong key or damaged data usually fails here as a padding
        // error.
        return new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
    }
}
