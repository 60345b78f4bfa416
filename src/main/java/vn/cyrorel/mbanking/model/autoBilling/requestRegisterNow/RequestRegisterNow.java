/*
 * Request body with seven fields that Gson maps to same-named JSON keys. Callers fill it through
 * setters. Because it also implements Serializable, the same object can go through Java
 * serialization. Its fields are all Strings or an int, both serializable types.
 */
package vn.cyrorel.mbanking.model.autoBilling.requestRegisterNow;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable needs every field to be serializable too; adding a field of a non-serializable type
 * would make Java serialization of this object throw.
 */
public class RequestRegisterNow implements Serializable {

    @SerializedName("channelId")
    private String channelId;
    @SerializedName("custId")
    private String custId;
    @SerializedName("ebToken")
    private String ebToken;
    @SerializedName("orderOwner")
    private String orderOwner;
    /**
     * Primitive int: defaults to 0 and is always written by Gson, even when no setter call
     * supplied a value.
     */
    @SerializedName("scanDateOfMonth")
    private int scanDateOfMonth;
    /**
     * Key tranId differs from the reqTranId key used by the create and confirm classes, so the
     * server sees a separately named field.
     */
    @SerializedName("tranId")
    private String tranId;
    @SerializedName("txdesc")
    private String txdesc;

    public String getChannelId() {
        return channelId;
    }

    public String getCustId() {
        return custId;
    }

    public String getEbToken() {
        return ebToken;
    }

    public String getOrderOwner() {
        return orderOwner;
    }

    public int getScanDateOfMonth() {
        return scanDateOfMonth;
    }

    public String getTranId() {
        return tranId;
    }

    public String getTxdesc() {
        return txdesc;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setEbToken(String ebToken) {
        this.ebToken = ebToken;
    }

    public void setOrderOwner(String orderOwner) {
        this.orderOwner = orderOwner;
    }

    public void setScanDateOfMonth(int scanDateOfMonth) {
        this.scanDateOfMonth = scanDateOfMonth;
    }

    public void setTranId(String tranId) {
        this.tranId = tranId;
    }

    public void setTxdesc(String txdesc) {
        this.txdesc = txdesc;
    }
}
