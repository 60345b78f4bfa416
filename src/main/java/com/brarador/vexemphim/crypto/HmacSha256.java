package com.brarador.vexemphim.crypto;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * A stateless helper that makes a new Mac instance on every call.
 */
public class HmacSha256 {
    private static final String SHA256_ALGORITHM = "HmacSHA256";

    /**
     * Hashes data with HMAC/SHA256
     *
     * @param data the data to authenticate
     * @param key  the key used for the MAC
     * @return the MAC of the data
     */
    public static byte[] hmacSha256(byte[] data, byte[] key) throws InvalidKeyException, NoSuchAlgorithmException {
        // get a hmac_sha256 Mac instance
        Mac mac = Mac.getInstance(SHA256_ALGORITHM);

        // initialize it with a hmac_sha256 key from the raw key bytes
        mac.init(new SecretKeySpec(key, SHA256_ALGORITHM));

        // compute the hmac on input data bytes
        mac.update(data);
        // The result is always 32 bytes long, whatever the length of the input.
        return mac.doFinal();
    }
}
