/*
 * Holds a face-transaction reply that Gson fills through the SerializedName keys, and it is
 * Serializable so it can be passed whole. The isCollection code picks one of four states, and
 * isSuccess reads the response code inside statusDetail.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

import com.google.gson.annotations.SerializedName
import vn.cyrorel.mbanking.model.StatusDetail
import java.io.Serializable

data class CreateFaceTranDataResponse(
    @field:SerializedName("status")
    val status: String? = null,

    @field:SerializedName("error")
    val error: String? = null,

    @field:SerializedName("statusDetail")
    val statusDetail: StatusDetail? = null,

    @field:SerializedName("secretData")
    val secretData: String? = null,

    @field:SerializedName("faceTranId")
    val faceTranId: String? = null,

    @field:SerializedName("isCollection")
    val isCollection: Int? = null,

    @field:SerializedName("data")
    val data: IsData,

    @field:SerializedName("expiryDate")
    val expiryDate: String? = null,

    @field:SerializedName("national")
    val national: String? = null,

    @field:SerializedName("validTime")
    val validTime: String? = null,

    @field:SerializedName("blockFunction")
    val blockFunction: String? = null,
): Serializable
{
    // Each check matches one exact code, so a null or any value outside 0 to 3 makes all four
    // false.
    fun isAddBioNotYet(): Boolean = isCollection == 0
    fun isFaceAuthentication(): Boolean = isCollection == 1
    fun isNotPerAddBiometric(): Boolean = isCollection == 2
    fun isNotFaceAuthentication(): Boolean = isCollection == 3

    // A null statusDetail gives null here, and null never equals "0", so this returns false.
    fun isSuccess() = statusDetail?.respCode.equals("0")
}
