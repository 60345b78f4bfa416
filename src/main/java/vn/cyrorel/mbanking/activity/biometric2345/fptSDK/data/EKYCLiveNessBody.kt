/*
 * Serializable request body of six strings that all default to empty: data, secretKey, iv,
 * messageId, ocrId and version.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

import java.io.Serializable

data class EKYCLiveNessBody(
    val data: String = "",
    val secretKey: String = "",
    val iv: String = "",
    val messageId: String = "",
    val ocrId: String = "",
    val version: String = ""
): Serializable
