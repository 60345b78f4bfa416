/*
 * Keeps one process-wide VXPConfigBuilder and defines it. The builder collects caller settings
 * into a ConfigParams object. Its build() checks the license key and phone, decrypts the license
 * key with AesCtrCipher, and copies keys and server settings from the decrypted JSON into
 * ConfigParams and ServerConfig. Font and money-format settings skip ConfigParams and go straight
 * to the FontProvider and MoneyFormatter statics. Callers register the builder with setConfig;
 * getConfig returns null until then.
 */
package com.brarador.vexemphim.config;

import android.graphics.Typeface;
import android.util.Base64;

import com.brarador.vexemphim.common.MoneyFormatter;
import com.brarador.vexemphim.common.StringUtils;
import com.brarador.vexemphim.common.VXPConstants;
import com.brarador.vexemphim.crypto.AesCtrCipher;
import com.brarador.vexemphim.data.ConfigParams;

import org.json.JSONObject;

public class VXPDefaultConfig {
    /**
     * Static, so one builder serves the whole process; setConfig replaces the reference without
     * copying the builder.
     */
    private static VXPConfigBuilder configBuilder;

    public static void setConfig(VXPConfigBuilder configBuilder) {
        VXPDefaultConfig.configBuilder = configBuilder;
    }

    public static VXPConfigBuilder getConfig() {
        return configBuilder;
    }

    public static class VXPConfigBuilder {
        /**
         * Single store for every builder value. Setters, getters and build() use ConfigParams
         * fields under other names: the license key sits in the ip address field and the phone in
         * the order id.
         */
        private ConfigParams params = new ConfigParams();

        /**
         * Neither value is checked here; build() is where an empty license key or phone is
         * rejected.
         */
        public VXPConfigBuilder(String licenseKeyValue, String phoneValue) {
            this.params.setIpAddress(licenseKeyValue);
            this.params.setOrderId(phoneValue);
        }

        /**
         * Returns the same ConfigParams the builder writes, not a copy.
         */
        public ConfigParams getB() {
            return params;
        }

        /**
         * Writes to FontProvider's static cache at once, so custom views constructed afterwards
         * use it whether or not build() is ever called.
         */
        public void addFont(VXPConstants.FONT_STYLE style, Typeface typeface) {
            FontProvider.cacheTypeface(style, typeface);
        }

        /**
         * Null is stored as an empty string, so getToken does not return null after this call.
         */
        public VXPConfigBuilder setToken(String value) {
            if (value == null) value = "";
            this.params.setTransactionId(value);
            return this;
        }

        public VXPConfigBuilder setCustomerName(String value) {
            this.params.setClientId(value);
            return this;
        }

        public VXPConfigBuilder setCustomerEmail(String value) {
            this.params.setNotifyUrl(value);
            return this;
        }

        public VXPConfigBuilder setBankToken(String value) {
            if (value == null) value = "";
            this.params.setReturnUrl(value);
            return this;
        }

        public VXPConfigBuilder setLanguage(VXPConstants.LANGUAGE value) {
            this.params.setLanguage(value.getValue());
            return this;
        }

        public VXPConfigBuilder setTypeMoneyFormat(VXPConstants.TYPE_MONEY value) {
            MoneyFormatter.setMoneyFormat(value);
            return this;
        }

        public VXPConfigBuilder setTemplate(VXPConstants.TEMPLATE value) {
            this.params.setTemplate(value.getValue());
            return this;
        }

        public String getCustomerEmail() {
            return this.params.getNotifyUrl();
        }

        public String getCustomerName() {
            return this.params.getClientId();
        }

        public String getToken() {
            return this.params.getTransactionId();
        }

        public String getBankToken() {
            return this.params.getReturnUrl();
        }

        public String getPhone() {
            return this.params.getOrderId();
        }

        /**
         * Filled by build() from the optional bankName entry; stays unset when the license JSON
         * lacks it.
         */
        public String getBankName() {
            return this.params.getCurrency();
        }

        /**
         * Filled by build() from the required bankCode entry of the license JSON.
         */
        public String getBankCode() {
            return this.params.getOrderType();
        }

        public String getLanguage() {
            return this.params.getLanguage();
        }

        // build() keeps aesKey in bankCode, macKey in orderInfo and keyId in amount
        public KeyInfo getKeyInfo() {
            return new KeyInfo(this.params.getBankCode(), this.params.getOrderInfo(), this.params.getAmount());
        }

        public String getTAG() {
            return this.params.getPartnerCode();
        }

        public String getTemplate() {
            return this.params.getTemplate();
        }

        /**
         * Returns null on success, or a java.lang.Error wrapping an Exception that describes the
         * first problem found. Errors from decoding, decryption and JSON parsing are caught and
         * returned the same way. The order is fixed: license key and phone first, then decryption,
         * then each JSON entry in turn. Every entry except bankName must be present and non-empty.
         * Values are stored as they are read, so a failure part way leaves earlier entries already
         * set in ConfigParams and ServerConfig.
         */
        public Error build() {
            if (StringUtils.isEmpty(this.params.getIpAddress())) {
                return new Error(new Exception("licenseKey error format"));
            }
            if (StringUtils.isEmpty(this.params.getOrderId())) {
                return new Error(new Exception("phone error, don't null or empty"));
            }
            String decryptedJson;
            try {
                // the first 16 bytes of the decoded license key are the IV, the rest is the payload
                byte[] ipAddressBytes = Base64.decode(this.params.getIpAddress(), Base64.NO_WRAP);
                byte[] iv = new byte[16];
                System.arraycopy(ipAddressBytes, 0, iv, 0, 16);

                // Example: 48 decoded bytes give a 16-byte IV and a 32-byte payload. Fewer than 16
                // bytes makes the copy above throw, which becomes the "can't decrypt" Error.
                byte[] dataBytes = new byte[ipAddressBytes.length - 16];
                System.arraycopy(ipAddressBytes, 16, dataBytes, 0, dataBytes.length);

                // Any failure in decoding, copying or decryption ends in the catch below with one
                // message, so the specific cause is not kept.
                decryptedJson = AesCtrCipher.decrypt(this.params.getSecretKey(), dataBytes, iv);
            } catch (Exception e) {
                return new Error(new Exception("can't decrypt licenseKey\n"));
            }

            try {
                // A payload that does not parse as a JSON object ends in the outer catch with the
                // generic format error.
                JSONObject jsonObject = new JSONObject(decryptedJson);
                if (jsonObject.has("aesKey")) {
                    this.params.setBankCode(jsonObject.getString("aesKey"));
                    if (StringUtils.isEmpty(this.params.getBankCode())) {
                        return new Error(new Exception("licenseKey error format"));
                    }
                } else return new Error(new Exception("licenseKey error format"));

                if (jsonObject.has("macKey")) {
                    this.params.setOrderInfo(jsonObject.getString("macKey"));
                    if (StringUtils.isEmpty(this.params.getOrderInfo())) {
                        return new Error(new Exception("licenseKey error format"));
                    }
                } else return new Error(new Exception("licenseKey error format"));

                if (jsonObject.has("bankCode")) {
                    this.params.setOrderType(jsonObject.getString("bankCode"));
                    if (StringUtils.isEmpty(this.params.getOrderType())) {
                        return new Error(new Exception("licenseKey error format"));
                    }
                } else return new Error(new Exception("licenseKey error format"));

                // bankName is optional
                if (jsonObject.has("bankName")) {
                    this.params.setCurrency(jsonObject.getString("bankName"));
                    if (StringUtils.isEmpty(this.params.getOrderType())) {
                        return new Error(new Exception("licenseKey error format"));
                    }
                }


                if (jsonObject.has("keyId")) {
                    this.params.setAmount(jsonObject.getString("keyId"));
                    if (StringUtils.isEmpty(this.params.getAmount())) {
                        return new Error(new Exception("licenseKey error format"));
                    }
                } else return new Error(new Exception("licenseKey error format"));

                // From here the values go into ServerConfig's static fields rather than
                // ConfigParams, so code reading ServerConfig sees them.
                if (jsonObject.has("urlRoot")) {
                    ServerConfig.setUrlRoot(jsonObject.getString("urlRoot"));
                    if (StringUtils.isEmpty(ServerConfig.getBaseUrl())) {
                        return new Error(new Exception("licenseKey error format"));
                    }
                } else return new Error(new Exception("licenseKey error format"));


                if (jsonObject.has("hostName")) {
                    ServerConfig.setHostName(jsonObject.getString("hostName"));
                    if (StringUtils.isEmpty(ServerConfig.getHost())) {
                        return new Error(new Exception("licenseKey error format"));
                    }
                } else return new Error(new Exception("licenseKey error format"));

                if (jsonObject.has("pinning1")) {
                    ServerConfig.setPinning1(jsonObject.getString("pinning1"));
                    if (StringUtils.isEmpty(ServerConfig.getPinning1())) {
                        return new Error(new Exception("licenseKey error format"));
                    }
                } else return new Error(new Exception("licenseKey error format"));

                if (jsonObject.has("pinning2")) {
                    ServerConfig.setPinning2(jsonObject.getString("pinning2"));
                    if (StringUtils.isEmpty(ServerConfig.getPinning2())) {
                        return new Error(new Exception("licenseKey error format"));
                    }
                } else return new Error(new Exception("licenseKey error format"));

                if (jsonObject.has("pinning3")) {
                    ServerConfig.setPinning3(jsonObject.getString("pinning3"));
                    if (StringUtils.isEmpty(ServerConfig.getPinning3())) {
                        return new Error(new Exception("licenseKey error format"));
                    }
                } else return new Error(new Exception("licenseKey error format"));

                if (jsonObject.has("userName")) {
                    ServerConfig.setUserName(jsonObject.getString("userName"));
                    if (StringUtils.isEmpty(ServerConfig.getUsername())) {
                        return new Error(new Exception("licenseKey error format"));
                    }
                } else return new Error(new Exception("licenseKey error format"));

                if (jsonObject.has("password")) {
                    ServerConfig.setPassword(jsonObject.getString("password"));
                    if (StringUtils.isEmpty(ServerConfig.getPassword())) {
                        return new Error(new Exception("licenseKey error format"));
                    }
                } else return new Error(new Exception("licenseKey error format"));

            } catch (Exception exception) {
                return new Error(new Exception("licenseKey error format"));
            }

            // Null signals that every check passed.
            return null;
        }
    }
}
