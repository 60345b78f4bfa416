/*
 * Gson fills this class from a VAT-check reply: checkPush, checkSms and regFunc strings beside the
 * usual status, error and StatusDetail. Its StatusDetail is the one in the deleteSMS package, a
 * type separate from those in the shs and model packages.
 */
package vn.cyrorel.mbanking.model.sms.checkVat;

import com.google.gson.annotations.SerializedName;

import vn.cyrorel.mbanking.model.sms.deleteSMS.StatusDetail;

public class ResponseCheckVat {
    @SerializedName("checkPush")
    private String checkPush;

    @SerializedName("checkSms")
    private String checkSms;

    @SerializedName("error")
    private String error;

    /**
     * Declared as Object, so Gson picks the runtime type from the JSON. A string becomes String, a
     * number becomes Double, an object becomes a map, and null stays null, so callers must check
     * the type before casting.
     */
    @SerializedName("messageId")
    private Object messageId;

    @SerializedName("regFunc")
    private String regFunc;

    @SerializedName("status")
    private String status;

    @SerializedName("statusDetail")
    private StatusDetail statusDetail;

    public String getCheckPush() {
        return checkPush;
    }

    public String getCheckSms() {
        return checkSms;
    }

    public String getError() {
        return error;
    }

    public Object getMessageId() {
        return messageId;
    }

    public String getRegFunc() {
        return regFunc;
    }

    public String getStatus() {
        return status;
    }

    public StatusDetail getStatusDetail() {
        return statusDetail;
    }

    public void setCheckPush(String checkPush) {
        this.checkPush = checkPush;
    }

    public void setCheckSms(String checkSms) {
        this.checkSms = checkSms;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMessageId(Object messageId) {
        this.messageId = messageId;
    }

    public void setRegFunc(String regFunc) {
        this.regFunc = regFunc;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusDetail(StatusDetail statusDetail) {
        this.statusDetail = statusDetail;
    }
}
