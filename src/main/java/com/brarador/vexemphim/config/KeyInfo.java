package com.brarador.vexemphim.config;

/**
 * The request keys read from the licence by VXPConfigBuilder.build(): the AES key that encrypts a
 * request body, the MAC key that signs it and the key id sent with it.
 */
public class KeyInfo {
    /**
     * The fields are fixed once built. The key texts are kept as given, with no check of length or
     * format.
     */
    private final String encryptKey;
    private final String macKey;
    private final String keyId;

    public KeyInfo(String encryptKey, String macKey, String keyId) {
        this.encryptKey = encryptKey;
        this.macKey = macKey;
        this.keyId = keyId;
    }

    public String getEncryptKey() {
        return encryptKey;
    }

    public String getMacKey() {
        return macKey;
    }

    public String getKeyId() {
        return keyId;
    }
}
