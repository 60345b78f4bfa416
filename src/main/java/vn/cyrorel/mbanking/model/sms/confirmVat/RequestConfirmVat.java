/*
 * Holds the six string fields of a VAT-confirmation request body. Each field is bound by
 * @SerializedName to a JSON key of the same spelling, so renaming a Java field does not change the
 * wire format. Callers fill it through the setters, and Gson reads the private fields directly
 * when serializing. Under Gson's default settings, a field left null is omitted from the output.
 */
package vn.cyrorel.mbanking.model.sms.confirmVat;

import com.google.gson.annotations.SerializedName;

public class RequestConfirmVat {

    @SerializedName("channelId")
    private String channelId;

    @SerializedName("otpCode")
    private String otpCode;

    @SerializedName("ebToken")
    private String ebToken;

    @SerializedName("messageId")
    private String messageId;

    @SerializedName("custId")
    private String custId;

    @SerializedName("reqOtpId")
    private String reqOtpId;

    /**
     * Getters and setters only copy references and do no validation or trimming, so empty or null
     * values pass through unchanged.
     */
    public String getChannelId() {
        return channelId;
    }

    public String getOtpCode() {
        return otpCode;
    }

    public String getEbToken() {
        return ebToken;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getCustId() {
        return custId;
    }

    public String getReqOtpId() {
        return reqOtpId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public void setEbToken(String ebToken) {
        this.ebToken = ebToken;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setReqOtpId(String reqOtpId) {
        this.reqOtpId = reqOtpId;
    }
}
