/*
 * Gson-mapped reply to an auto-billing existence check, holding a status string, error text and a
 * StatusDetail from this package, plus two fields typed as Object.
 */
package vn.cyrorel.mbanking.model.autoBilling.responseCheckExits;

import com.google.gson.annotations.SerializedName;

public class ResponseCheckExits{

	@SerializedName("error")
	private String error;

	/**
	 * Typed as Object, so Gson fills it with whatever shape the JSON has: a map for an object, a
	 * list for an array, a Double for any number, or null.
	 */
	@SerializedName("reqTranId")
	private Object reqTranId;

	@SerializedName("status")
	private String status;

	@SerializedName("statusDetail")
	private StatusDetail statusDetail;

	@SerializedName("verifyInfo")
	private Object verifyInfo;

	public String getError(){
		return error;
	}

	public Object getReqTranId(){
		return reqTranId;
	}

	public String getStatus(){
		return status;
	}

	public StatusDetail getStatusDetail(){
		return statusDetail;
	}

	public Object getVerifyInfo(){
		return verifyInfo;
	}
}
