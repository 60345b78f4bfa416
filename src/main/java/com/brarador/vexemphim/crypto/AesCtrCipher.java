/*
 * Encrypts and decrypts UTF-8 text with AES in counter mode without padding, so the ciphertext is
 * exactly as long as the plaintext bytes. randomIv makes a fresh 16-byte IV from SecureRandom. The
 * caller must keep that IV with the ciphertext and pass the same key and IV to decrypt. A key and
 * IV pair must not be used for two messages, because CTR would then produce the same keystream for
 * both.
 */
package com.brarador.vexemphim.crypto;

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

public class AesCtrCipher {
    public static final int KEY_SIZE = 128;
    public static final int IV_SIZE = 16; // AES Block size, not the key size

    public static byte[] randomIv() {
        byte[] iv = new byte[IV_SIZE];
        SecureRandom random = new SecureRandom();
        random.nextBytes(iv);

        return iv;
    }

    public static byte[] encrypt(String key, String dataString, byte[] iv)
            throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The key string's bytes, in the platform default charset, become the raw AES key; they
        // must come to 16, 24 or 32 bytes, or init throws InvalidKeyException.
        byte[] keyBytes = key.getBytes();

        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, 0, keyBytes.length, "AES");
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));
        // Counter mode needs no padding, so a 5-byte plaintext yields 5 bytes of ciphertext.
        return cipher.doFinal(dataString.getBytes("UTF-8"));
    }

    public static String decrypt(String key, byte[] data, byte[] iv)
            throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] keyBytes = key.getBytes();

        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, 0, keyBytes.length, "AES");
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));
        // In CTR a wrong key or IV does not fail here; it yields wrong bytes, which the UTF-8
        // decoding then turns into replacement characters.
        byte[] output = cipher.doFinal(data);
        return new String(output, "UTF-8");
    }
}
