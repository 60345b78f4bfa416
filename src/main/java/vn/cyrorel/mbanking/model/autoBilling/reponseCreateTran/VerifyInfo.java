/*
 * Read-only Gson target for the verification block nested in ResponseCreateTran. All eight fields
 * are strings mapped one-to-one to JSON keys of the same name. Without setters they are set only
 * when Gson deserializes a reply.
 */
package vn.cyrorel.mbanking.model.autoBilling.reponseCreateTran;

import com.google.gson.annotations.SerializedName;

public class VerifyInfo {

    @SerializedName("challengeCode")
    private String challengeCode;
    @SerializedName("email")
    private String email;
    @SerializedName("mobileNum")
    private String mobileNum;
    @SerializedName("otpCode")
    private String otpCode;
    /**
     * Held as a String, not a number, so any conversion to a time or count is left to the caller
     * and can fail there on bad input.
     */
    @SerializedName("otpTimeout")
    private String otpTimeout;
    @SerializedName("reqId")
    private String reqId;
    @SerializedName("verifyType")
    private String verifyType;
    @SerializedName("verifyUrl")
    private String verifyUrl;

    public String getChallengeCode() {
        return challengeCode;
    }

    public String getEmail() {
        return email;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public String getOtpCode() {
        return otpCode;
    }

    public String getOtpTimeout() {
        return otpTimeout;
    }

    public String getReqId() {
        return reqId;
    }

    public String getVerifyType() {
        return verifyType;
    }

    public String getVerifyUrl() {
        return verifyUrl;
    }
}
