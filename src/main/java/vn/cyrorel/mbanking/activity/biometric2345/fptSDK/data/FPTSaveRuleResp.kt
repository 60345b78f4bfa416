/*
 * Serializable result of a save-rule call; it counts as a success only when exitCode is exactly
 * the string "0".
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

import java.io.Serializable

data class FPTSaveRuleResp(
    val status: Int, val message: String, val exitCode: String, val exitCodeMessage: String, val messageEn: String? = null
) : Serializable {
    val isSuccess: Boolean get() = exitCode == "0"
}
