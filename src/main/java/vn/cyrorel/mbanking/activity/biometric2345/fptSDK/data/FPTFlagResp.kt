package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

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
     * The match is exact and case-sensitive; only "FPT" enables it.
     */
    fun isFlagFPTEnable() = this.flag == "FPT"

    /**
     * Success depends on exitCode being the string "0", not on status.
     */
    fun isSuccess(): Boolean {
        return this.exitCode == "0"
    }
}
