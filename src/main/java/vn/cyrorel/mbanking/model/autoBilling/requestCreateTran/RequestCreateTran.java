/*
 * Request body that Gson serializes to JSON, built up through one setter per field before it is
 * sent. Eleven fields are strings that stay null and are omitted if never set. The twelfth is a
 * primitive int and is always written. Most keys match TranAuto's. TranAuto lacks serviceType and
 * adds an int id, so values can be copied field by field between the two classes.
 */
package vn.cyrorel.mbanking.model.autoBilling.requestCreateTran;

import com.google.gson.annotations.SerializedName;

public class RequestCreateTran {

    @SerializedName("categoryCode")
    private String categoryCode;
    @SerializedName("channelId")
    private String channelId;
    @SerializedName("custId")
    private String custId;
    @SerializedName("ebToken")
    private String ebToken;
    @SerializedName("orderId")
    private String orderId;
    @SerializedName("orderOwner")
    private String orderOwner;
    @SerializedName("partnerCode")
    private String partnerCode;
    /**
     * Primitive int, so unlike the string fields it can never be null. If setScanDateOfMonth is
     * never called it stays 0, and Gson writes 0 instead of omitting the key.
     */
    @SerializedName("scanDateOfMonth")
    private int scanDateOfMonth;
    @SerializedName("serviceCode")
    private String serviceCode;
    /**
     * Only this request class carries serviceType among those sharing TranAuto's keys; TranAuto
     * has no matching field to copy from.
     */
    @SerializedName("serviceType")
    private String serviceType;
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

    public String getServiceType() {
        return serviceType;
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

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderOwner(String orderOwner) {
        this.orderOwner = orderOwner;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    /**
     * Stores any int without checking its range, so limits on the day value must be enforced by
     * the caller or the receiving side.
     */
    public void setScanDateOfMonth(int scanDateOfMonth) {
        this.scanDateOfMonth = scanDateOfMonth;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setSrcAcct(String srcAcct) {
        this.srcAcct = srcAcct;
    }

    public void setTxdesc(String txdesc) {
        this.txdesc = txdesc;
    }
}
