package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import vn.cyrorel.mbanking.model.StatusDetail

/**
 * Reply of the billing gateway's create-face-tran: codeStatus "0" is success, with the face
 * transaction in dataResponse; otherwise statusDetail tells why, in both languages.
 */
data class CreateFaceTranResponse(
    @SerializedName("codeStatus")
    val codeStatus: String? = null,
    @SerializedName("statusDetail")
    val statusDetail: StatusDetail? = null,
    @SerializedName("dataResponse")
    val dataResponse: CreateFaceTranDataResponse? = null
) : Serializable
