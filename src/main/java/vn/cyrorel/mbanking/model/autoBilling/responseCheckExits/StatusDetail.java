/*
 * Holds a response's respCode, respDescEn and respDescVn; with no setters, Gson sets the private
 * fields by reflection.
 */
package vn.cyrorel.mbanking.model.autoBilling.responseCheckExits;

import com.google.gson.annotations.SerializedName;

public class StatusDetail{

	@SerializedName("respCode")
	private String respCode;

	@SerializedName("respDescEn")
	private String respDescEn;

	@SerializedName("respDescVn")
	private String respDescVn;

	public String getRespCode(){
		return respCode;
	}

	public String getRespDescEn(){
		return respDescEn;
	}

	public String getRespDescVn(){
		return respDescVn;
	}
}
