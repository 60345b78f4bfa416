/*
 * Holds a flag response whose success and FPT-flag checks are exact, case-sensitive string
 * comparisons.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FPTFlagResp (
    val status: Int,
    val message: String,
    val exitCode: String,
    val exitCodeMessage: String,
    val messageEn: String? = null,
    val flag: String
) : Serializable {
    /**
     * Declared outside the constructor, these nullable fields are left out of equals, hashCode,
     * copy and toString.
     */
    @SerializedName("statusCode")
    val statusCode: Int? = null
    @SerializedName("typeCheck")
    val typeCheck: String? = null
    @SerializedName("errorCode")
    val errorCode: String? = null
    @SerializedName("jsonStr")
    val jsonStr: String? = null

    fun isFlagFPTEnable() = this.flag == "FPT"

    /**
     * Success depends only on exitCode being exactly "0"; status is not consulted.
     */
    fun isSuccess(): Boolean {
        return this.exitCode == "0"
    }
}
