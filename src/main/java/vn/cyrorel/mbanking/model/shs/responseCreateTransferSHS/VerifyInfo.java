/*
 * Holds the verifyInfo object nested in the create-transfer reply: a challenge code, an OTP code
 * and timeout, an email and mobile number, a request id, a verify type and URL, and a creation
 * date. Gson fills the fields by their annotated keys, and the class only stores and returns them,
 * with no checks or conversion.
 */
package vn.cyrorel.mbanking.model.shs.responseCreateTransferSHS;

import com.google.gson.annotations.SerializedName;

public class VerifyInfo {
    @SerializedName("challengeCode")
    private String challengeCode;

    /**
     * The creation date is kept as the raw JSON string. Nothing here parses it or checks its
     * format.
     */
    @SerializedName("createDate")
    private String createDate;

    @SerializedName("email")
    private String email;

    @SerializedName("mobileNum")
    private String mobileNum;

    @SerializedName("otpCode")
    private String otpCode;

    /**
     * This is a boxed Integer rather than an int, so a missing or null otpTimeout stays null
     * instead of becoming 0. Unboxing it without a null check throws a NullPointerException.
     */
    @SerializedName("otpTimeout")
    private Integer otpTimeout;

    /**
     * This is held separately from the reqId on ResponseCreateTransferSHS, and nothing in this
     * class ties the two together.
     */
    @SerializedName("reqId")
    private String reqId;

    @SerializedName("verifyType")
    private String verifyType;

    @SerializedName("verifyUrl")
    private String verifyUrl;

    public String getChallengeCode() {
        return challengeCode;
    }

    public String getCreateDate() {
        return createDate;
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

    public Integer getOtpTimeout() {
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

    public void setChallengeCode(String challengeCode) {
        this.challengeCode = challengeCode;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public void setOtpTimeout(Integer otpTimeout) {
        this.otpTimeout = otpTimeout;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public void setVerifyType(String verifyType) {
        this.verifyType = verifyType;
    }

    public void setVerifyUrl(String verifyUrl) {
        this.verifyUrl = verifyUrl;
    }
}
