/*
 * Reply model for the SMS-service delete call, built by Gson from JSON. Besides error, status and
 * the shared StatusDetail, it carries a nested VerifyInfo and two identifiers, messageId and
 * reqId.
 */
package vn.cyrorel.mbanking.model.sms.deleteSMS;

import com.google.gson.annotations.SerializedName;

public class ResponseDeleteSMSService {

    @SerializedName("error")
    private String error;

    @SerializedName("status")
    private String status;

    @SerializedName("statusDetail")
    private StatusDetail statusDetail;

    /**
     * Null whenever the reply has no verifyInfo object, so read it only after a null check.
     */
    @SerializedName("verifyInfo")
    private VerifyInfo verifyInfo;

    @SerializedName("messageId")
    private String messageId;

    /**
     * This top-level reqId is a separate field from VerifyInfo.reqId. Gson fills each from its own
     * level of the JSON, and nothing here keeps them equal.
     */
    @SerializedName("reqId")
    private String reqId;

    public String getError() {
        return error;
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

    public String getMessageId() {
        return messageId;
    }

    public String getReqId() {
        return reqId;
    }


    public void setError(String error) {
        this.error = error;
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

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }
}
