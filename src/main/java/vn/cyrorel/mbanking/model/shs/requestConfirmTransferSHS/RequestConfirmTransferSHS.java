/*
 * Request body for confirming a transfer. The caller fills in the channel, customer id, token,
 * message id, the entered OTP and the reqOtpId and reqTranId values, then Gson writes each field
 * under its @SerializedName key.
 */
package vn.cyrorel.mbanking.model.shs.requestConfirmTransferSHS;

import com.google.gson.annotations.SerializedName;

public class RequestConfirmTransferSHS {
    /**
     * All fields are Strings and nothing is validated here; with Gson's default settings, a field
     * left null is omitted from the JSON.
     */
    @SerializedName("channelId")
    private String channelId;
    @SerializedName("custId")
    private String custId;
    @SerializedName("ebToken")
    private String ebToken;
    @SerializedName("messageId")
    private String messageId;
    /**
     * otpCode is sent exactly as given, so leading zeros are kept because it is a string rather
     * than a number.
     */
    @SerializedName("otpCode")
    private String otpCode;
    @SerializedName("reqOtpId")
    private String reqOtpId;
    @SerializedName("reqTranId")
    private String reqTranId;

    public String getChannelId() {
        return channelId;
    }

    public String getCustId() {
        return custId;
    }

    public String getEbToken() {
        return ebToken;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getOtpCode() {
        return otpCode;
    }

    public String getReqOtpId() {
        return reqOtpId;
    }

    public String getReqTranId() {
        return reqTranId;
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

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public void setReqOtpId(String reqOtpId) {
        this.reqOtpId = reqOtpId;
    }

    public void setReqTranId(String reqTranId) {
        this.reqTranId = reqTranId;
    }
}
