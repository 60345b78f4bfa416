/*
 * Gson fills this class from the reply to creating a transfer. It pairs the usual status, error
 * and StatusDetail fields with a messageId, a reqId, a limitType string and a nested VerifyInfo.
 * Each field is bound to its JSON key through a SerializedName annotation, and keys absent from
 * the JSON leave the field null.
 */
package vn.cyrorel.mbanking.model.shs.responseCreateTransferSHS;

import com.google.gson.annotations.SerializedName;

import vn.cyrorel.mbanking.model.shs.StatusDetail;

public class ResponseCreateTransferSHS {
    @SerializedName("error")
    private String error;

    /**
     * Unlike the other fields, this one is public, so it can be read or written directly as well
     * as through getLimitType and setLimitType.
     */
    @SerializedName("limitType")
    public String limitType;

    @SerializedName("messageId")
    private String messageId;

    @SerializedName("reqId")
    private String reqId;

    @SerializedName("status")
    private String status;

    @SerializedName("statusDetail")
    private StatusDetail statusDetail;

    /**
     * Gson parses the nested object into VerifyInfo from the same package. It stays null when the
     * reply has no verifyInfo key, so callers must check it before reading any of its fields.
     */
    @SerializedName("verifyInfo")
    private VerifyInfo verifyInfo;

    public String getError() {
        return error;
    }

    public String getLimitType() {
        return limitType;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getReqId() {
        return reqId;
    }

    public String getStatus() {
        return status;
    }

    public StatusDetail getStatusDetail() {
        return statusDetail;
    }

    public VerifyInfo getVerifyInfo() {
        return verifyInfo;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setLimitType(String limitType) {
        this.limitType = limitType;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusDetail(StatusDetail statusDetail) {
        this.statusDetail = statusDetail;
    }

    public void setVerifyInfo(VerifyInfo verifyInfo) {
        this.verifyInfo = verifyInfo;
    }
}
