/*
 * Response parsed by Gson from JSON field names; both the success flag and the token-expiry flag
 * are read from statusDetail's respCode.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import vn.cyrorel.mbanking.model.StatusDetail

data class FaceAuthenticationResponse(
	@SerializedName("status") val status: String? = null,
	@SerializedName("error") val error: String? = null,
	@SerializedName("statusDetail") val statusDetail: StatusDetail? = null,
	@SerializedName("data") val data: Any? = null,
	@SerializedName("codeTransaction") val codeTransaction: String = "",
) : Serializable {
	/**
	 * Declared outside the constructor, so codeStatus is left out of equals, hashCode, copy and
	 * toString.
	 */
	@SerializedName("codeStatus")
	val codeStatus: String? = null


	val isSuccess: Boolean get() = statusDetail?.respCode == "0"
	/**
	 * A null statusDetail makes both flags false.
	 */
	val isExpireToken: Boolean get() = statusDetail?.respCode == "14"

}
