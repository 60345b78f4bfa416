package com.brarador.ticketlib.Config;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Base64;

import com.brarador.ticketlib.Entity.TicketLicenseEntity;
import com.brarador.ticketlib.Utils.CommonData;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.Utils.cryptoflight.AESService;
import com.google.gson.Gson;

/**
 * Configuration of the flight-ticket library, given by the host before it opens VMB20MainActivity.
 * <p>
 * The host builds it with {@link VMB20TicketInputBuilder} and calls {@link #configure}, which
 * reads the licence: Base64 of IV(16) followed by the AES ciphertext of a JSON
 * ({@link TicketLicenseEntity}) with the keys, the server roots and the Basic-auth credentials
 * of the library. The key that opens the licence is one of the library's hidden strings; until
 * it is there, configure returns "can't decrypt licenseKey" and the host opens nothing.
 */
public class VMB20TicketConfig {

    public enum LANGUAGE {
        VN,
        EN
    }

    // look of the screens and which menus the home shows
    public enum TEMPLATE {
        TEMPLATE01("01"),
        TEMPLATE02("02"),
        TEMPLATE03("03"),
        TEMPLATE04("04"),
        TEMPLATE05("05"),
        TEMPLATE06("06"),
        TEMPLATE07("07"),
        TEMPLATE08("08"),
        TEMPLATE09("09"),
        TEMPLATE10("10"),
        TEMPLATE11("11");

        private final String value;

        TEMPLATE(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    // the configuration in force, read by every screen of the library
    private static VMB20TicketInputBuilder current;

    private final VMB20TicketInputBuilder input;

    private VMB20TicketConfig(VMB20TicketInputBuilder input) {
        this.input = input;
    }

    /**
     * The configuration in force; before any configure it is an empty one, whose empty licence
     * VMB20MainActivity refuses.
     */
    public static VMB20TicketInputBuilder getConfig(Context context) {
        if (current == null) {
            current = new VMB20TicketInputBuilder("", "");
        }
        return current;
    }

    /**
     * Puts the configuration in force and reads its licence into CommonData.
     *
     * @return null when the licence was read, otherwise the reason it was refused
     */
    public Error configure(Activity activity, VMB20TicketConfig config) {
        VMB20TicketInputBuilder in = config.input;
        current = in;
        Constant.isNA = in.isNA;
        if (Utils_String.isNullOrEmpty(in.getKeyLicense())) {
            return new Error(new Exception("licenseKey error format"));
        }
        if (Utils_String.isNullOrEmpty(in.getPhone())) {
            return new Error(new Exception("phone error, don't null or empty"));
        }
        String json;
        try {
            // first 16 bytes are the IV, the rest is the encrypted licence
            byte[] en = Base64.decode(in.getKeyLicense(), Base64.NO_WRAP);
            byte[] iv = new byte[16];
            System.arraycopy(en, 0, iv, 0, 16);
            byte[] crypt = new byte[en.length - 16];
            System.arraycopy(en, 16, crypt, 0, crypt.length);
            json = AESService.decrypt(VMB20TicketConfig$AppConfig.setVjAddOn(""), crypt, iv);
        } catch (Exception e) {
            return new Error(new Exception("can't decrypt licenseKey"));
        }
        TicketLicenseEntity licence;
        try {
            licence = new Gson().fromJson(json, TicketLicenseEntity.class);
        } catch (Exception e) {
            return new Error(new Exception("licenseKey error format"));
        }
        if (licence == null || Utils_String.isNullOrEmpty(licence.getAesKey())
                || Utils_String.isNullOrEmpty(licence.getMacKey())
                || Utils_String.isNullOrEmpty(licence.getKeyId())
                || Utils_String.isNullOrEmpty(licence.getUrlRoot())
                || Utils_String.isNullOrEmpty(licence.getHostName())
                || Utils_String.isNullOrEmpty(licence.getUserName())
                || Utils_String.isNullOrEmpty(licence.getPassword())) {
            return new Error(new Exception("licenseKey error format"));
        }
        CommonData.setAesKeyFlight(licence.getAesKey());
        CommonData.setMacKeyFlight(licence.getMacKey());
        CommonData.setKeyIdFlight(licence.getKeyId());
        CommonData.setBankCodeFlight(String.valueOf(licence.getBankCode()));
        CommonData.setLinkFlightHostName(licence.getUrlRoot());
        CommonData.setHostName(licence.getHostName());
        CommonData.setUserName(licence.getUserName());
        CommonData.setPassWord(licence.getPassword());
        CommonData.setHostNamePins1(licence.getPinning1());
        CommonData.setHostNamePins2(licence.getPinning2());
        CommonData.setHostNamePins3(licence.getPinning3());
        CommonData.setBankTokenLicenseKey(licence.getBankToken());
        // the Vietjet add-on menus show only for a licence that names their server
        if (!Utils_String.isNullOrEmpty(licence.getVJAddonUrlRoot())) {
            CommonData.setUrlVJ(licence.getVJAddonUrlRoot());
            AppConfig.isVjAddOn = true;
        }
        return null;
    }

    public static class VMB20TicketInputBuilder {
        private final String keyLicense;
        private final String phone;
        private String bankToken;
        private String ottToken;
        private String serviceSessionId;
        private LANGUAGE language = LANGUAGE.VN;
        private String template = TEMPLATE.TEMPLATE01.getValue();
        private int theme;
        // the host's wish for the library's logs; LogTicket, the library's log, is disabled in this source
        private boolean log;
        private boolean isNA;
        private boolean bambo;

        /**
         * @param keyLicense licence given to the bank
         * @param phone      the customer's user name at the bank
         */
        public VMB20TicketInputBuilder(String keyLicense, String phone) {
            this.keyLicense = keyLicense;
            this.phone = phone;
        }

        public VMB20TicketInputBuilder setLanguage(LANGUAGE language) {
            this.language = language;
            return this;
        }

        public VMB20TicketInputBuilder setBankToken(String bankToken) {
            this.bankToken = bankToken;
            return this;
        }

        public VMB20TicketInputBuilder setOttToken(String ottToken) {
            this.ottToken = ottToken;
            return this;
        }

        // the font of one style on every screen of the library
        public VMB20TicketInputBuilder setFont(Constant.FONT_STYLE fontStyle, Typeface typeface) {
            VMB20FontConfig.addFont(fontStyle, typeface);
            return this;
        }

        public VMB20TicketInputBuilder setLog(boolean log) {
            this.log = log;
            return this;
        }

        public VMB20TicketInputBuilder setNA(boolean isNA) {
            this.isNA = isNA;
            return this;
        }

        public VMB20TicketInputBuilder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public VMB20TicketInputBuilder setBambo(boolean bambo) {
            this.bambo = bambo;
            return this;
        }

        public VMB20TicketInputBuilder setTemplate(String template) {
            this.template = template;
            return this;
        }

        public VMB20TicketInputBuilder setServiceSessionId(String serviceSessionId) {
            this.serviceSessionId = serviceSessionId;
            return this;
        }

        public VMB20TicketConfig build() {
            return new VMB20TicketConfig(this);
        }

        public String getKeyLicense() {
            return keyLicense;
        }

        public String getPhone() {
            return phone;
        }

        public String getBankToken() {
            return bankToken;
        }

        public String getOttToken() {
            return ottToken;
        }

        public String getServiceSessionId() {
            return serviceSessionId;
        }

        public LANGUAGE getLanguage() {
            return language;
        }

        public String getTemplate() {
            return template;
        }

        public int getTheme() {
            return theme;
        }

        public boolean isBambo() {
            return bambo;
        }
    }
}
