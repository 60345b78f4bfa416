/*
 * Converts between hex strings and byte arrays and wraps javax.crypto Cipher for symmetric
 * encryption with a raw key. The algorithm and transformation names come from StringCipher.decode
 * at each call. The public pair is not symmetric: encrypt takes raw key bytes and returns hex
 * text, while decrypt takes the key as hex text and the ciphertext as raw bytes. Both convert
 * between text and bytes with the platform default charset. Every cipher failure propagates to the
 * caller as one of the declared checked exceptions.
 */
package com.brarador.ticketlib.Utils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class MHHelper {

    private static final String HEX = StringCipher.decode("");

    /**
     * Writes the high nibble first, then the low one; the 0x0f mask undoes sign extension, so b =
     * -1 gives (b >> 4) & 0x0f = 15.
     */
    private static void appendHex(StringBuffer sb, byte b) {
        sb.append(StringCipher.decode("").charAt((b >> 4) & 0x0f));
        sb.append(StringCipher.decode("").charAt(b & 0x0f));
    }

    public static String decrypt(String key, byte[] data) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The key arrives as hex and is turned into raw bytes before the private overload runs the
        // cipher.
        byte[] result = decrypt(toByte(key), data);
        return new String(result);
    }

    public static String encrypt(String data, byte[] keyData) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The plaintext is encoded with the platform default charset, and the ciphertext bytes are
        // returned as hex.
        return toHex(encrypt(keyData, data.getBytes()));
    }

    public static byte[] toByte(String hexString) {
        // Two hex digits make one byte, so an odd-length input silently drops its last character;
        // "0aff" gives {10, -1}.
        byte[] result = new byte[hexString.length() / 2];
        for (int i = 0; i < result.length; i++) {
            int index = i * 2;
            // Parsed as a full int and then narrowed, so "ff" becomes 255 and then the byte -1; a
            // non-hex pair throws NumberFormatException.
            result[i] = Integer.valueOf(hexString.substring(index, index + 2), 16).byteValue();
        }
        return result;
    }

    public static String toHex(byte[] buf) {
        if (buf == null) {
            return "";
        }
        // Sized for exactly two characters per byte.
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            MHHelper.appendHex(result, buf[i]);
        }
        return result.toString();
    }

    private static byte[] encrypt(byte[] keyData, byte[] clear) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // A new Cipher is created on every call, so no cipher state is shared between calls or
        // threads.
        SecretKeySpec skeySpec = new SecretKeySpec(keyData, StringCipher.decode(""));
        Cipher cipher = Cipher.getInstance(StringCipher.decode(""));
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] result = cipher.doFinal(clear);

        return result;
    }

    private static byte[] decrypt(byte[] keyData, byte[] encrypted) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec skeySpec = new SecretKeySpec(keyData, StringCipher.decode(""));
        Cipher cipher = Cipher.getInstance(StringCipher.decode(""));
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        return cipher.doFinal(encrypted);
    }
}
