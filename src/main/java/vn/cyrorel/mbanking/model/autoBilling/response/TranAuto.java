/*
 * Mutable record of a scheduled transaction that Gson maps to and from JSON by the keys in its
 * annotations. It is also Serializable, so it can go through Java serialization. RequestUpdate
 * wraps it under the key tranAuto. Apart from id, its keys match RequestCreateTran's minus
 * serviceType, so values can be copied between the two. Its id key and int type match
 * RequestDelete's id. Ten fields are strings that stay null and are omitted if unset. Two are
 * primitive ints that default to 0 and are always written.
 */
package vn.cyrorel.mbanking.model.autoBilling.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable works only while every field type is serializable; the current String and int
 * fields are.
 */
public class TranAuto implements Serializable {

    @SerializedName("categoryCode")
    private String categoryCode;
    @SerializedName("channelId")
    private String channelId;
    @SerializedName("custId")
    private String custId;
    @SerializedName("ebToken")
    private String ebToken;
    /**
     * Primitive int, so an object built without setId, or parsed from JSON lacking id, carries 0,
     * and Gson writes 0, never omitting it.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("orderId")
    private String orderId;
    @SerializedName("orderOwner")
    private String orderOwner;
    @SerializedName("partnerCode")
    private String partnerCode;
    /**
     * Defaults to 0 when absent and is always serialized; setScanDateOfMonth stores any int
     * without a range check.
     */
    @SerializedName("scanDateOfMonth")
    private int scanDateOfMonth;
    @SerializedName("serviceCode")
    private String serviceCode;
    @SerializedName("srcAcct")
    private String srcAcct;
    @SerializedName("txdesc")
    private String txdesc;

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getCustId() {
        return custId;
    }

    public String getEbToken() {
        return ebToken;
    }

    public int getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderOwner() {
        return orderOwner;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public int getScanDateOfMonth() {
        return scanDateOfMonth;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getSrcAcct() {
        return srcAcct;
    }

    public String getTxdesc() {
        return txdesc;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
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

    /**
     * Stores the value as given. Copying it into RequestDelete.setId needs no conversion, since
     * both use int.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderOwner(String orderOwner) {
        this.orderOwner = orderOwner;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public void setScanDateOfMonth(int scanDateOfMonth) {
        this.scanDateOfMonth = scanDateOfMonth;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setSrcAcct(String srcAcct) {
        this.srcAcct = srcAcct;
    }

    public void setTxdesc(String txdesc) {
        this.txdesc = txdesc;
    }
}
