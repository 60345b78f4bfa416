package com.telviren.idg.sdk;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.PublicKey;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encryption of the 3D face scan before it is sent: the payload under a one-time AES key, and that
 * key under the server's RSA public key. Both results are base64 text.
 */
public final class CryptoUtils {
    private CryptoUtils() {
    }

    /**
     * AES (ECB, PKCS#5 padding) of the UTF-8 text under the 16-byte key, base64 with line breaks.
     */
    public static String encryptWithKey(byte[] key, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // AES accepts only 16, 24 or 32 byte keys. Any other length fails in init.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        // Base64.DEFAULT breaks lines every 76 characters and ends with a newline, unlike the
        // NO_WRAP output below.
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
    }

    /**
     * RSA (PKCS#1 v1.5) of the bytes under the public key, as base64 bytes without line breaks.
     */
    public static byte[] encryptWithPublicKey(PublicKey publicKey, byte[] data) throws Exception {
        // PKCS#1 v1.5 limits the input to the key size minus 11 bytes: 245 bytes for a 2048-bit
        // key. Longer data throws.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return Base64.encode(cipher.doFinal(data), Base64.NO_WRAP);
    }
}
