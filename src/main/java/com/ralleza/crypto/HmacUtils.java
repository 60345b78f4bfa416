package com.ralleza.crypto;

import com.brarador.vexemphim.crypto.HmacSha256;

/**
 * Signature of the hotel requests: HMAC-SHA256, as the movie library's HmacSha256.
 */
public class HmacUtils {

    /**
     * Data comes first and the key second. Swapped arguments still give a digest, just not the
     * expected one.
     */
    public static byte[] sign(byte[] data, byte[] key) throws Exception {
        return HmacSha256.hmacSha256(data, key);
    }
}
