/*
 * Gson-mapped response listing auto-billing registrations: status, error and this package's
 * StatusDetail sit beside the tranAutoRegs array, each element read into a TranAutoRegsItem.
 */
package vn.cyrorel.mbanking.model.autoBilling.responseList;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseDateAuto{

	@SerializedName("error")
	private String error;

	@SerializedName("status")
	private String status;

	@SerializedName("statusDetail")
	private StatusDetail statusDetail;

	/**
	 * Stays null when the key is missing or null in the JSON, so callers must check before
	 * iterating.
	 */
	@SerializedName("tranAutoRegs")
	private ArrayList<TranAutoRegsItem> tranAutoRegs;

	public String getError(){
		return error;
	}

	public String getStatus(){
		return status;
	}

	public StatusDetail getStatusDetail(){
		return statusDetail;
	}

	public ArrayList<TranAutoRegsItem> getTranAutoRegs(){
		return tranAutoRegs;
	}
}
