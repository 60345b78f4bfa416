/*
 * Keeps settings in a private SharedPreferences file under keys hashed by a KeystoreCipher, and
 * most values are encrypted by the same cipher before they are stored. The writers share one
 * editor and commit synchronously, so each put or remove is on disk when it returns. The readers
 * catch every exception and fall back to the caller's default or to null. A missing key, a value
 * written by a different put method and a failed decryption therefore look alike to a caller.
 */
package com.brarador.qr;

import android.content.Context;
import android.content.SharedPreferences;

class PrefsStore {

    SharedPreferences preferences;
    /**
     * One editor serves the object's whole lifetime, and every write reuses it and commits at
     * once.
     */
    SharedPreferences.Editor editor;
    KeystoreCipher cipher;

    public PrefsStore(Context context) {
        preferences = context.getSharedPreferences("com.brarador.qr", Context.MODE_PRIVATE);
        editor = preferences.edit();
        cipher = new KeystoreCipher(this);
    }

    public void putEncryptedLong(String key, long value) {
        String encryptedKey = cipher.hashToUuid(key);
        String encryptedValue = cipher.encrypt((value + ""));
        editor.putString(encryptedKey, encryptedValue);
        editor.commit();
    }

    public void putEncryptedString(final String key, final String value) {
        long timeStamp0 = System.currentTimeMillis();
        final String encryptedKey = cipher.hashToUuid(key);
        String encryptedValue = cipher.encrypt(value);
        editor.putString(encryptedKey, encryptedValue);
        editor.commit();
    }

    /**
     * Only the key is hashed and the value is stored as given, so read it back with getRawString;
     * the encrypted getters would try to decrypt it.
     */
    public void putRawString(String key, String value) {
        String encryptedKey = cipher.hashToUuid(key);
        String encryptedValue = value;
        editor.putString(encryptedKey, encryptedValue);
        editor.commit();
    }

    public void remove(String key) {
        String encryptedKey = cipher.hashToUuid(key);
        editor.remove(encryptedKey);
        editor.commit();
    }

    /**
     * For an absent key, getString hands back the default as plain text and that text goes to
     * decrypt. If decrypting or parsing fails, the catch returns def.
     */
    public int getEncryptedInt(final String key, int def) {
        int value = def;
        try {
            long timeStamp0 = System.currentTimeMillis();
            String encryptedKey = cipher.hashToUuid(key);
            String encryptedValue = preferences.getString(encryptedKey, value + "");
            value = Integer.parseInt(cipher.decrypt(encryptedValue));
        } catch (Exception e) {
            value = def;
        }
        return value;
    }

    public void putEncryptedInt(final String key, final int value) {
        long timeStamp0 = System.currentTimeMillis();
        final String encryptedKey = cipher.hashToUuid(key);
        String encryptedValue = cipher.encrypt(value + "");
        editor.putString(encryptedKey, encryptedValue);
        editor.commit();
    }

    /**
     * Booleans are stored unencrypted; only the key is hashed.
     */
    public void putBoolean(final String key, final boolean value) {
        final String encryptedKey = cipher.hashToUuid(key);
        editor.putBoolean(encryptedKey, value);
        editor.commit();
    }

    /**
     * The default is an int widened to long, and it is returned whenever decrypting or parsing
     * throws.
     */
    public long getEncryptedLong(String key, int def) {
        long value = def;
        try {
            String encryptedKey = cipher.hashToUuid(key);
            String encryptedValue = preferences.getString(encryptedKey, value + "");
            value = Long.parseLong(cipher.decrypt(encryptedValue));
        } catch (Exception e) {
            value = def;
        }
        return value;
    }

    public String getRawString(String key) {
        String value;
        try {
            String encryptedKey = cipher.hashToUuid(key);
            value = preferences.getString(encryptedKey, null);
        } catch (Exception e) {
            value = null;
        }
        return value;
    }

    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        boolean value;
        try {
            String encryptedKey = cipher.hashToUuid(key);
            value = preferences.getBoolean(encryptedKey, defaultValue);
        } catch (Exception e) {
            value = defaultValue;
        }
        return value;
    }

    public String getEncryptedStringOrDefault(String key, String defaultValue) {
        String value;
        try {
            long timeStamp0 = System.currentTimeMillis();
            String encryptedKey = cipher.hashToUuid(key);
            String encryptedValue = defaultValue;
            // hasKey is checked first so the plain-text default is returned directly and never
            // goes to decrypt.
            if (!hasKey(key))
                return defaultValue;
            encryptedValue = preferences.getString(encryptedKey, defaultValue);
            value = cipher.decrypt(encryptedValue);
        } catch (Exception e) {
            value = defaultValue;
        }
        return value;
    }

    public String getEncryptedString(String key) {
        String value;
        try {
            long timeStamp0 = System.currentTimeMillis();
            String encryptedKey = cipher.hashToUuid(key);
            // An absent key passes null to decrypt, and any exception from that becomes a null
            // result.
            String encryptedValue = preferences.getString(encryptedKey, null);
            value = cipher.decrypt(encryptedValue);
        } catch (Exception e) {
            value = null;
        }
        return value;
    }


    public boolean hasKey(String key) {
        return preferences.contains(cipher.hashToUuid(key));
    }

    /**
     * Clears the whole preferences file, including entries that were not written through this
     * class.
     */
    public void clearAll() {
        editor.clear();
        editor.commit();
    }
}
