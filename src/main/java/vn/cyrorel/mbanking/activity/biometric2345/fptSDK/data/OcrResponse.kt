/*
 * Holds a Gson-parsed OCR reply; success is judged from exitCode alone, not from status.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import vn.cyrorel.mbanking.model.StatusDetail

data class OcrResponse(
    val status: Int,
    val message: String,
    val messageEn: String? = null,
    val exitCode: Int,
    val exitCodeMessage: String,
    val messageId: String = "",
    val limitEkyc:String = "",
    val promo:String = "",
    val data: OcrDataResponse? = null
): Serializable{
    /**
     * This is a body property, so Gson still sets it, but the data-class equals, copy and toString
     * skip it.
     */
    @SerializedName("statusDetail")
    val statusDetail: StatusDetail? = null

    /**
     * An exitCode of 0 or 300 passes; any other, such as 1, fails.
     */
    fun isSuccess():Boolean{
        return exitCode == 0 || exitCode == 300
    }
}
