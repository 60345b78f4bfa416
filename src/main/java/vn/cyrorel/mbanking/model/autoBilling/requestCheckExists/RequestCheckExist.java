/*
 * Mutable request body for Gson serialization; callers fill its five string fields through setters
 * before the object is converted to JSON. Each annotation repeats its field name, so renaming a
 * Java field keeps the JSON key unchanged. A field never set stays null, and Gson leaves null
 * fields out of the output by default.
 */
package vn.cyrorel.mbanking.model.autoBilling.requestCheckExists;

import com.google.gson.annotations.SerializedName;

public class RequestCheckExist {

    @SerializedName("channelId")
    private String channelId;
    @SerializedName("custId")
    private String custId;
    @SerializedName("ebToken")
    private String ebToken;
    @SerializedName("orderId")
    private String orderId;
    @SerializedName("serviceType")
    private String serviceType;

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

    public String getServiceType() {
        return serviceType;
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

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
}
