/*
 * Verification details that Gson reads from the verifyInfo object of a delete-SMS reply: a request
 * id, OTP and contact data, verification type, timeout, challenge code, URL and creation time.
 * Every field except otpTimeout is a string, and each field stays null when its key is absent from
 * the JSON.
 */
package vn.cyrorel.mbanking.model.sms.deleteSMS;

import com.google.gson.annotations.SerializedName;

public class VerifyInfo {

    @SerializedName("reqId")
    private String reqId;

    @SerializedName("otpCode")
    private String otpCode;

    @SerializedName("mobileNum")
    private String mobileNum;

    @SerializedName("email")
    private String email;

    @SerializedName("verifyType")
    private String verifyType;

    /**
     * otpTimeout is a boxed Integer, so it stays null when the JSON omits it, and unboxing it to
     * int in that case throws NullPointerException. A JSON value that is not a whole number, such
     * as 30.5, makes Gson's parsing fail instead of rounding.
     */
    @SerializedName("otpTimeout")
    private Integer otpTimeout;

    @SerializedName("challengeCode")
    private String challengeCode;

    @SerializedName("verifyUrl")
    private String verifyUrl;

    /**
     * createDate is kept as raw text and no date parsing happens here, so any format check falls
     * to the caller.
     */
    @SerializedName("createDate")
    private String createDate;

    public String getReqId() {
        return reqId;
    }

    public Object getOtpCode() {
        return otpCode;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public Object getEmail() {
        return email;
    }

    public String getVerifyType() {
        return verifyType;
    }

    public Integer getOtpTimeout() {
        return otpTimeout;
    }

    public String getChallengeCode() {
        return challengeCode;
    }

    public Object getVerifyUrl() {
        return verifyUrl;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setVerifyType(String verifyType) {
        this.verifyType = verifyType;
    }

    public void setOtpTimeout(Integer otpTimeout) {
        this.otpTimeout = otpTimeout;
    }

    public void setChallengeCode(String challengeCode) {
        this.challengeCode = challengeCode;
    }

    public void setVerifyUrl(String verifyUrl) {
        this.verifyUrl = verifyUrl;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
