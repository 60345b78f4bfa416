/*
 * Serializable request values; codeTransaction defaults to an empty string, so callers may omit
 * it.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

import java.io.Serializable

data class FPTSaveRuleBody (
    val codeTransaction: String = "",
    val typeCheck: String,
    val errorCode: String
) : Serializable
