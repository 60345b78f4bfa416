/*
 * Gson-mapped game response that returns a token string beside status, error and StatusDetail,
 * with a getter and setter per field.
 */
package vn.cyrorel.mbanking.model.game;

import com.google.gson.annotations.SerializedName;

import vn.cyrorel.mbanking.model.sms.deleteSMS.StatusDetail;

public class ResponseTokenGame{

	/**
	 * Stays null when the JSON omits the key; nothing here checks it against status or error.
	 */
	@SerializedName("token")
	private String token;

	@SerializedName("status")
	private String status;

	@SerializedName("statusDetail")
	private StatusDetail statusDetail;

	@SerializedName("error")
	private String error;

	public String getToken(){
		return token;
	}

	public String getStatus(){
		return status;
	}

	public StatusDetail getStatusDetail(){
		return statusDetail;
	}

	public String getError(){
		return error;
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

	public void setToken(String token) {
		this.token = token;
	}
}
