package com.ralleza.crypto;

import com.brarador.vexemphim.crypto.AesCtrCipher;

/**
 * Body cipher of the hotel requests: AES/CTR with a random 16-byte IV sent before the
 * ciphertext, as the movie library's AesCtrCipher does it.
 */
public class AesUtils {

    /**
     * Take a fresh IV for every encrypt. Under CTR, one IV used twice with the same key exposes
     * both plaintexts.
     */
    public static byte[] generateIv() {
        return AesCtrCipher.randomIv();
    }

    public static byte[] encrypt(String key, String data, byte[] iv) throws Exception {
        return AesCtrCipher.encrypt(key, data, iv);
    }

    public static String decrypt(String key, byte[] data, byte[] iv) throws Exception {
        return AesCtrCipher.decrypt(key, data, iv);
    }
}
