/*
 * Serializable public fields for one verification request; otpTimeout is a boxed Double that may
 * be null.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;

public class VerifyInfo implements Serializable {

	public String challengeCode;
	public String verifyType;
	public String reqId;
	public String createDate;
	public String otpCode;
	public Double otpTimeout;
	public String email;
	public String mobileNum;
	public String verifyUrl;
}
