/*
 * Holds a rule response with a raw string payload; success means exitCode equals "0", and status
 * is ignored.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

import java.io.Serializable

data class FPTRuleResp (
    val status: Int,
    val message: String,
    val exitCode: String,
    val exitCodeMessage: String,
    val messageEn: String? = null,
    val data: String
) : Serializable {
    fun isSuccess() = exitCode == "0"
}
