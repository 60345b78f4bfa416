/*
 * Computes a MAC over the whole input in one pass, keyed by the bytes passed as iv, with algorithm
 * names taken from AESService$HMAC256.decodeString.
 */
package com.brarador.ticketlib.Utils.cryptoflight;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HMAC256 {

    private static final String ALGORITHM = AESService$HMAC256.decodeString("");

    public HMAC256() {
    }

    public static byte[] createMac(byte[] input, byte[] iv)
            throws InvalidKeyException, NoSuchAlgorithmException {

        // A new Mac is created on each call, so calls share no state.
        Mac hmac = Mac.getInstance(AESService$HMAC256.decodeString(""));

        SecretKeySpec secretKey = new SecretKeySpec(iv, AESService$HMAC256.decodeString(""));
        hmac.init(secretKey);
        hmac.update(input);
        return hmac.doFinal();
    }

}
