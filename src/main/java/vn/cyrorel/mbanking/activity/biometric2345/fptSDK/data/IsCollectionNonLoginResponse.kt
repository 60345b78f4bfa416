/*
 * Models a response read through Gson field names, where the status string alone decides success
 * and the other fields are optional extras.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import vn.cyrorel.mbanking.model.sms.deleteSMS.StatusDetail

data class IsCollectionNonLoginResponse(
    @SerializedName("status") val status: String,
    @SerializedName("error") val error: String,
    @SerializedName("statusDetail") private var statusDetail: StatusDetail? = null,
    @SerializedName("secretData") val secretData: String? = null,
    @SerializedName("faceTranId") val faceTranId: String? = null,
    @SerializedName("isCollection") val isCollection: Int? = null
): Serializable {
    /**
     * Exact match: "00" or " 0" count as failure.
     */
    fun isSuccess(): Boolean = status == "0"
}
