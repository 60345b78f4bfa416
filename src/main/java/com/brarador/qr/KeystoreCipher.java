/*
 * Encrypts and decrypts strings with AES in CTR mode without padding, using one data key that is
 * made once, stored in PrefsStore in encrypted form and then cached in memory. The stored data key
 * is itself sealed with a second AES key kept in AndroidKeyStore under a fixed alias. So encrypt
 * and decrypt both go through initKey, which needs getKeystoreKey to read or write the stored key.
 * Every ciphertext is Base64 text of the encrypted bytes followed by their IV. hashToUuid stands
 * apart and turns any string into a UUID-like identifier.
 */
package com.brarador.qr;

import android.annotation.TargetApi;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import java.security.Key;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Sử dụng thuật toán mã hóa AES/CTR/NoPadding
 * IV sinh ngẫu nhiên, lưu ở cuối
 * Key AES được lưu ở PrefsStore, sau khi được mã hóa bằng key ở AndroidKeyStore
 */
class KeystoreCipher {
    /**
     * Alias of the wrapping key in AndroidKeyStore; with a different alias getKeystoreKey creates
     * a new key, which cannot unwrap a data key stored under the old one.
     */
    private static final String KEY_ALIAS = "bidv";
    private static final String KEY_ALGORITHM_AES = "AES";
    private PrefsStore prefs = null;
    /**
     * Filled lazily by initKey and then reused by every later call on this instance.
     */
    private SecretKey secretKey = null;
    /**
     * Shared by the data key and the wrapping key, so getKeystoreKey limits its key to CTR with no
     * padding.
     */
    private final String transformation = "AES/CTR/NoPadding";
    private final String defaultValue = "";

    public KeystoreCipher(PrefsStore prefsStore) {
        this.prefs = prefsStore;
    }

    public String decrypt(String value) {
        // initKey returns at once when secretKey is already set; if it fails, secretKey stays null
        // and decryptWithKey's catch returns the input unchanged.
        initKey();
        return decryptWithKey(value, secretKey);
    }

    public String encrypt(String value) {
        // On any failure encryptWithKey returns null, not the input.
        initKey();
        return encryptWithKey(value, secretKey);
    }

    /**
     * Tạo ra 1 uuid từ chuỗi băm SHA-256 của key
     *
     * @param key chuỗi đầu vào
     * @return uuid, chuỗi hex nếu không tạo được uuid, hoặc key nếu lỗi
     */
    public String hashToUuid(String key) {
        try {
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            sha256.update(key.getBytes("UTF-8"));
            byte[] by = sha256.digest();
            StringBuilder s = new StringBuilder();
            for (byte aByte : by) {
                int d = aByte;
                // Masking with 0xf5 drops the sign extension and clears the bits worth 2 and 8, so
                // byte 0xFF gives "F5" and 0x03 gives "01"; the 64-character hex string is then
                // hashed by UUID.nameUUIDFromBytes with MD5 into a version 3 UUID.
                d &= 0xf5;
                String hex = Integer.toHexString(d);
                if (hex.length() == 1) {
                    s.append('0');
                }
                s.append(hex.toUpperCase());
            }

            try {
                return UUID.nameUUIDFromBytes(s.toString().getBytes()).toString();
            } catch (Exception e) {
                return s.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any hashing failure the caller gets its own input back.
            return key;
        }
    }

    private void initKey() {
        try {
            // Three paths: unwrap the stored key, rebuild it from four stored parts, or generate
            // and store a new one; exceptions are only logged, so secretKey can remain null.
            if (secretKey == null) {
                if (prefs.hasKey("")) {
                    String secretKeyHex1 = prefs.getRawString("");
                    String secretKeyHex = decryptWithKey(secretKeyHex1, getKeystoreKey());
                    // The unwrapped value is Base64 of the raw key bytes, as the generation branch
                    // writes it.
                    byte[] key = Base64.decode(secretKeyHex, Base64.DEFAULT);
                    secretKey = new SecretKeySpec(key, KEY_ALGORITHM_AES);
                } else if (prefs.hasKey("")) {
                    // key cũ được lưu thành 4 phần
                    Key keystoreKey = getKeystoreKey();
                    String keyPart1 = decryptWithKey(prefs.getRawString(""), keystoreKey);
                    String keyPart2 = decryptWithKey(prefs.getRawString(""), keystoreKey);
                    String keyPart3 = decryptWithKey(prefs.getRawString(""), keystoreKey);
                    String keyPart4 = decryptWithKey(prefs.getRawString(""), keystoreKey);
                    // Parts are joined in the order 1, 4, 3, 2 before Base64 decoding.
                    String keySeed = keyPart1 + keyPart4 + keyPart3 + keyPart2;
                    byte[] key = Base64.decode(keySeed, Base64.DEFAULT);
                    secretKey = new SecretKeySpec(key, KEY_ALGORITHM_AES);
                } else {
                    KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
                    SecureRandom random = new SecureRandom();
                    // 128 bits gives 16 key bytes, which Base64.DEFAULT writes as 24 characters
                    // followed by a line break.
                    keyGenerator.init(128, random);
                    Key key = keyGenerator.generateKey();
                    secretKey = new SecretKeySpec(key.getEncoded(), KEY_ALGORITHM_AES);
                    String keyHex = Base64.encodeToString(secretKey.getEncoded(), Base64.DEFAULT);
                    // The key is wrapped with the keystore key first, so prefs receive only
                    // ciphertext.
                    String secretKeyEncrypted = encryptWithKey(keyHex, getKeystoreKey());
                    prefs.putRawString("", secretKeyEncrypted);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String encryptWithKey(String text, Key key) {
        try {
            // Null or empty text comes back unchanged, with no IV attached.
            if (TextUtils.isEmpty(text)) return text;

            Cipher c = Cipher.getInstance(transformation);
            c.init(Cipher.ENCRYPT_MODE, key);
            // The provider picks a fresh IV at init; CTR needs a new one per message so that
            // keystreams are not reused.
            byte[] iv = c.getIV();
            byte[] encodedBytes = c.doFinal(text.getBytes());
            // CTR adds no padding, so ciphertext length equals the plaintext byte length; a 5-byte
            // text gives 5 + 16 = 21 bytes before Base64.
            int bytesSize = encodedBytes.length + iv.length;
            byte[] bytes = new byte[bytesSize];
            System.arraycopy(encodedBytes, 0, bytes, 0, encodedBytes.length);
            // The IV takes the last iv.length bytes, where decryptWithKey reads it.
            System.arraycopy(iv, 0, bytes, bytesSize - iv.length, iv.length);
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private Key getKeystoreKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // A KeyStore must be loaded before aliases can be queried; AndroidKeyStore takes null
            // here.
            keyStore.load(null);
            if (keyStore.containsAlias(KEY_ALIAS)) {
                return keyStore.getKey(KEY_ALIAS, null);
            }

            // Reached only while the alias is absent, so the wrapping key is made once per device.
            KeyGenerator generator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(
                    KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
            // Block mode and padding must match the transformation, or the keystore rejects
            // Cipher.init.
            builder.setBlockModes("CTR");
            builder.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE);
            KeyGenParameterSpec spec = builder.build();
            generator.init(spec);
            return generator.generateKey();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private String decryptWithKey(String message, Key key) {
        try {
            if (TextUtils.isEmpty(message)) return message;

            Cipher c = Cipher.getInstance(transformation);
            // NO_WRAP matches the form encryptWithKey produces.
            byte[] encodedBytes = Base64.decode(message, Base64.NO_WRAP);
            // The last getBlockSize() bytes (16 for AES) are the IV and the rest is ciphertext;
            // for 21 bytes, bytes 0–4 are ciphertext and 5–20 the IV.
            IvParameterSpec ivParameterSpec = new IvParameterSpec(
                    encodedBytes,
                    encodedBytes.length - c.getBlockSize(),
                    c.getBlockSize());
            c.init(Cipher.DECRYPT_MODE, key, ivParameterSpec);
            byte[] decrypted = c.doFinal(encodedBytes, 0, encodedBytes.length - c.getBlockSize());
            return new String(decrypted, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure, such as text that is not Base64, the message is returned unchanged.
            return message;
        }
    }
}
