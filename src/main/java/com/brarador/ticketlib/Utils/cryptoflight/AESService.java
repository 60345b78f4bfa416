/*
 * Wraps the JCA Cipher to encrypt and decrypt strings with a caller-supplied key and IV, and
 * generates random IVs. The algorithm, transformation and charset names come from
 * AESService$HMAC256.decodeString rather than literals, so the first call here triggers that
 * class's table setup. encrypt and decrypt handle keys identically and mirror each other.
 */
package com.brarador.ticketlib.Utils.cryptoflight;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESService {

    public static final int AES_KEYLENGTH = 128;
    public static final int IV_LENGTH = 16;

    /**
     * The key string becomes raw key bytes in the platform default charset, so its byte length
     * sets the key size. The whole array is processed by one doFinal call, and the result is
     * decoded with the named charset.
     */
    public static String decrypt(String key, byte[] encrypted, byte[] iv) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, 0, raw.length, AESService$HMAC256.decodeString(""));
        Cipher cipher = Cipher.getInstance(AESService$HMAC256.decodeString(""));
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv));
        byte[] original = cipher.doFinal(encrypted);

        return new String(original, AESService$HMAC256.decodeString(""));
    }

    /**
     * The clear text is encoded with the named charset before a single doFinal call.
     */
    public static byte[] encrypt(String key, String clear, byte[] iv) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, 0, raw.length, AESService$HMAC256.decodeString(""));
        Cipher cipher = Cipher.getInstance(AESService$HMAC256.decodeString(""));
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(clear.getBytes(AESService$HMAC256.decodeString("")));
        return encrypted;
    }

    /**
     * Returns IV_LENGTH (16) fresh bytes from a new SecureRandom on each call.
     */
    public static byte[] generateIV() {
        SecureRandom secureRandom = new SecureRandom();
        byte[] bytes = new byte[IV_LENGTH];
        secureRandom.nextBytes(bytes);
        return bytes;
    }
}
