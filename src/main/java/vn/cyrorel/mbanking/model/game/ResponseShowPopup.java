/*
 * Gson-mapped game response that adds popup state to the usual status, error and StatusDetail: a
 * popup status, a popup date and a game status, all kept as strings.
 */
package vn.cyrorel.mbanking.model.game;

import com.google.gson.annotations.SerializedName;

import vn.cyrorel.mbanking.model.sms.deleteSMS.StatusDetail;

public class ResponseShowPopup{

	/**
	 * A separate JSON key from status and statusGame; none of the three is derived from another
	 * here.
	 */
	@SerializedName("statusPopup")
	private String statusPopup;

	@SerializedName("status")
	private String status;

	/**
	 * Imported from the sms deleteSMS package, as in the other game responses.
	 */
	@SerializedName("statusDetail")
	private StatusDetail statusDetail;

	@SerializedName("error")
	private String error;

	/**
	 * Raw string from the JSON; no date parsing or validation happens here.
	 */
	@SerializedName("popupDate")
	private String popupDate;

	@SerializedName("statusGame")
	private String statusGame;

	public String getStatusPopup(){
		return statusPopup;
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

	public String getPopupDate() {
		return popupDate;
	}

	public String getStatusGame() {
		return statusGame;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setPopupDate(String popupDate) {
		this.popupDate = popupDate;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStatusDetail(StatusDetail statusDetail) {
		this.statusDetail = statusDetail;
	}

	public void setStatusGame(String statusGame) {
		this.statusGame = statusGame;
	}

	public void setStatusPopup(String statusPopup) {
		this.statusPopup = statusPopup;
	}
}
