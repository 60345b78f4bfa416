/*
 * Holds one history record deserialized by Gson: an amount, request and expiry dates as unparsed
 * strings, an integer id, a status, a payment code, an add-on type and a carrier code. Accessors
 * only read and write fields, so no value is checked or converted after Gson fills it.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;

public class VJHistory {
    /**
     * Stored as a double; Gson accepts both integer and fractional JSON numbers here, so 150000
     * reads as 150000.0.
     */
    @SerializedName("amount")
    private double amount;
    @SerializedName("req_date")
    private String reqDate;
    @SerializedName("rp_id")
    private int rpId;
    /**
     * Status is free text; nothing here limits it to a fixed set of values.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("pay_code")
    private String payCode;
    @SerializedName("addon_type")
    private String addonType;
    @SerializedName("expire_date")
    private String expireDate;
    @SerializedName("carrierCode")
    private String carrierCode;

    public String getAddonType() {
        return addonType;
    }

    public double getAmount() {
        return amount;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getPayCode() {
        return payCode;
    }

    public String getReqDate() {
        return reqDate;
    }

    public int getRpId() {
        return rpId;
    }

    public String getStatus() {
        return status;
    }

    public void setAddonType(String addonType) {
        this.addonType = addonType;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public void setReqDate(String reqDate) {
        this.reqDate = reqDate;
    }

    public void setRpId(int rpId) {
        this.rpId = rpId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
