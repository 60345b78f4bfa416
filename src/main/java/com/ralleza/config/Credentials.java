package com.ralleza.config;

import com.ralleza.model.PaymentParams;

/**
 * The keys the licence gave the requests (VNPConfigBuilder.build stores them in PaymentParams):
 * the AES key of the body, the HMAC key of its signature, and the client's bank code and key id,
 * sent beside the body and signed with it.
 */
public class Credentials {
    private final PaymentParams settings;

    /**
     * Keeps the PaymentParams it is given, not a copy. Each getter reads it when called, so values
     * set later are seen.
     */
    public Credentials(PaymentParams settings) {
        this.settings = settings;
    }

    // licence "aesKey"
    public String getAesKey() {
        return settings.getBankCode();
    }

    // licence "macKey"
    public String getHmacKey() {
        return settings.getOrderInfo();
    }

    // licence "bankCode"
    public String getClientId() {
        return settings.getOrderType();
    }

    // licence "keyId"
    public String getClientSecret() {
        return settings.getIpAddress();
    }
}
