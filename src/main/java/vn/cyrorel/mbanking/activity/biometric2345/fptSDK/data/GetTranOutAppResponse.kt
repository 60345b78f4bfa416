/*
 * Transaction-status response parsed by Gson; success depends only on statusDetail's respCode, not
 * on status or tranIdStatus.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import vn.cyrorel.mbanking.model.StatusDetail

data class GetTranOutAppResponse(
	@SerializedName("status") val status: String? = null,
	@SerializedName("error") val error: String? = null,
	@SerializedName("statusDetail") val statusDetail: StatusDetail? = null,
	@SerializedName("tranIdStatus") val tranIdStatus: String? = null,
) : Serializable {
	/**
	 * A null statusDetail or respCode gives false instead of throwing.
	 */
	val isSuccess: Boolean get() = statusDetail?.respCode == "0"
}
