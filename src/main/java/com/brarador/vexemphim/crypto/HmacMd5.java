package com.brarador.vexemphim.crypto;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * A stateless helper that makes a new Mac instance on every call.
 */
public class HmacMd5 {
    private static final String MD5_ALGORITHM = "HmacMD5";

    /**
     * Hashes data with HMAC/MD5
     *
     * @param data the data to authenticate
     * @param key  the key used for the MAC
     * @return the MAC of the data
     */
    public static byte[] hmacMd5(byte[] data, byte[] key) throws InvalidKeyException, NoSuchAlgorithmException {
        // get a hmac_md5 Mac instance
        Mac mac = Mac.getInstance(MD5_ALGORITHM);

        // initialize it with a hmac_md5 key from the raw key bytes
        mac.init(new SecretKeySpec(key, MD5_ALGORITHM));

        // compute the hmac on input data bytes
        mac.update(data);
        // The result is always 16 bytes long, whatever the length of the input.
        return mac.doFinal();
    }
}
