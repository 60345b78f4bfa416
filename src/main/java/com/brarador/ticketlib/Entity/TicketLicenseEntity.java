/*
 * Holds connection and credential settings read from JSON: host and root URLs, user name and
 * password, a bank code and token, key identifiers and key material, and three pinning strings.
 * Each field is private and has a getter. password, urlRoot and userName have no setter, so only
 * Gson or other reflection can fill them.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;

public class TicketLicenseEntity {

    public String getAesKey() {
        return aesKey;
    }

    public int getBankCode() {
        return bankCode;
    }

    public String getBankToken() {
        return bankToken;
    }

    public String getHostName() {
        return hostName;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getMacKey() {
        return macKey;
    }

    public String getPassword() {
        return password;
    }

    public String getPinning1() {
        return pinning1;
    }

    public String getPinning2() {
        return pinning2;
    }

    public String getPinning3() {
        return pinning3;
    }

    public String getUrlRoot() {
        return urlRoot;
    }

    public String getUserName() {
        return userName;
    }

    public String getVJAddonUrlRoot() {
        return VJAddonUrlRoot;
    }

    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }

    public void setBankCode(int bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankToken(String bankToken) {
        this.bankToken = bankToken;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public void setMacKey(String macKey) {
        this.macKey = macKey;
    }

    public void setPinning1(String pinning1) {
        this.pinning1 = pinning1;
    }

    public void setPinning2(String pinning2) {
        this.pinning2 = pinning2;
    }

    public void setPinning3(String pinning3) {
        this.pinning3 = pinning3;
    }

    public void setVJAddonUrlRoot(String VJAddonUrlRoot) {
        this.VJAddonUrlRoot = VJAddonUrlRoot;
    }

    /**
     * bankCode is the only numeric field; it stays 0 when its key is absent, while each string
     * field stays null.
     */
    @SerializedName("bankCode")
    private int bankCode;
    @SerializedName("bankToken")
    private String bankToken;
    @SerializedName("aesKey")
    private String aesKey;
    @SerializedName("hostName")
    private String hostName;
    @SerializedName("keyId")
    private String keyId;
    @SerializedName("macKey")
    private String macKey;
    @SerializedName("password")
    private String password;
    /**
     * pinning1 to pinning3 are separate fields rather than a list, so adding another value means
     * adding a field, a getter and a setter.
     */
    @SerializedName("pinning1")
    private String pinning1;
    @SerializedName("pinning2")
    private String pinning2;
    @SerializedName("pinning3")
    private String pinning3;
    @SerializedName("urlRoot")
    private String urlRoot;
    @SerializedName("userName")
    private String userName;
    /**
     * The JSON key starts with a capital V and matches the field name exactly; changing the
     * annotation changes which key binds.
     */
    @SerializedName("VJAddonUrlRoot")
    private String VJAddonUrlRoot;
}
