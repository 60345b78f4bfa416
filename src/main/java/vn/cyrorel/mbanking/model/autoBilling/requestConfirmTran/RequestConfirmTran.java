/*
 * Request body Gson turns into JSON: callers set six string fields through setters, and each
 * becomes a JSON key of the same name. Fields left unset stay null and are dropped by Gson's
 * default serialization.
 */
package vn.cyrorel.mbanking.model.autoBilling.requestConfirmTran;

import com.google.gson.annotations.SerializedName;

public class RequestConfirmTran {
    @SerializedName("channelId")
    private String channelId;
    @SerializedName("custId")
    private String custId;
    @SerializedName("ebToken")
    private String ebToken;
    /**
     * Same key name as VerifyInfo.getOtpCode, so a value read from a create reply can be copied
     * straight in with the matching setter.
     */
    @SerializedName("otpCode")
    private String otpCode;
    @SerializedName("reqOtpId")
    private String reqOtpId;
    /**
     * Shares its key with ResponseCreateTran.getReqTranId, which lets the identifier returned by a
     * create call be passed back unchanged.
     */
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
