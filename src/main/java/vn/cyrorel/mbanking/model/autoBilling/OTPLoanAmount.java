/*
 * Gson data class for an OTP challenge payload. Each @SerializedName fixes the JSON key Gson reads
 * and writes, so a Java field can be renamed without changing the wire format as long as the
 * annotation stays. The fields are public and also have getters and setters, so both routes reach
 * the same storage.
 */
package vn.cyrorel.mbanking.model.autoBilling;

import com.google.gson.annotations.SerializedName;

public class OTPLoanAmount {
	@SerializedName("challengeCode")
	public String challengeCode;

	@SerializedName("verifyType")
	public String verifyType;

	@SerializedName("reqId")
	public String reqId;

	@SerializedName("createDate")
	public String createDate;

	@SerializedName("otpCode")
	public String otpCode;

	/**
	 * Integer rather than int, so a missing otpTimeout key leaves null, and unboxing that null to
	 * int throws NullPointerException.
	 */
	@SerializedName("otpTimeout")
	public Integer otpTimeout;


	/**
	 * The JSON key here is mobileNumber, while VerifyInfo calls its field mobileNum.
	 */
	@SerializedName("mobileNumber")
	public String mobileNumber;

	@SerializedName("verifyUrl")
	public String verifyUrl;

	@SerializedName("email")
	public String email;

	public String getChallengeCode() {
		return challengeCode;
	}

	public void setChallengeCode(String challengeCode) {
		this.challengeCode = challengeCode;
	}

	public String getVerifyType() {
		return verifyType;
	}

	public void setVerifyType(String verifyType) {
		this.verifyType = verifyType;
	}

	public String getReqId() {
		return reqId;
	}

	public void setReqId(String reqId) {
		this.reqId = reqId;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getOtpCode() {
		return otpCode;
	}

	public void setOtpCode(String otpCode) {
		this.otpCode = otpCode;
	}

	public Integer getOtpTimeout() {
		return otpTimeout;
	}

	public void setOtpTimeout(Integer otpTimeout) {
		this.otpTimeout = otpTimeout;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public String getVerifyUrl() {
		return verifyUrl;
	}

	public void setVerifyUrl(String verifyUrl) {
		this.verifyUrl = verifyUrl;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
