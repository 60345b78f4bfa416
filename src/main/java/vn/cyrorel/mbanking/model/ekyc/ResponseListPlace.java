/*
 * Gson-mapped response carrying a list of Branch entries together with status, error and the ekyc
 * StatusDetail; setters let a response be assembled in code too.
 */
package vn.cyrorel.mbanking.model.ekyc;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseListPlace{

	/**
	 * Declared as List, so Gson supplies an ArrayList; it is null, not empty, when the key is
	 * absent.
	 */
	@SerializedName("branch")
	private List<Branch> branch;

	@SerializedName("error")
	private String error;

	@SerializedName("status")
	private String status;

	@SerializedName("statusDetail")
	private StatusDetail statusDetail;

	public List<Branch> getBranch(){
		return branch;
	}

	public String getError(){
		return error;
	}

	public String getStatus(){
		return status;
	}

	public StatusDetail getStatusDetail(){
		return statusDetail;
	}

	public void setBranch(List<Branch> branch) {
		this.branch = branch;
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
}
