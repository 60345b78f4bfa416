/*
 * Read-only holder that Gson fills from a JSON reply: each private field binds to the JSON key in
 * its annotation. There are getters but no setters, so values arrive only through deserialization,
 * and any key missing from the reply leaves its field null.
 */
package vn.cyrorel.mbanking.model.autoBilling.reponseCreateTran;

import com.google.gson.annotations.SerializedName;

public class ResponseCreateTran {

    @SerializedName("error")
    private String error;
    @SerializedName("reqTranId")
    private String reqTranId;
    @SerializedName("status")
    private String status;
    @SerializedName("statusDetail")
    private StatusDetail statusDetail;
    /**
     * Nested object with its own Gson mapping; stays null when the reply has no verifyInfo key, so
     * callers must check before reading its getters.
     */
    @SerializedName("verifyInfo")
    private VerifyInfo verifyInfo;

    public String getError() {
        return error;
    }

    public String getReqTranId() {
        return reqTranId;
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
}
