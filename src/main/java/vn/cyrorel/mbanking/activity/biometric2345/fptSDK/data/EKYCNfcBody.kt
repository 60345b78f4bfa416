/*
 * Holds the same fields as EKYCLiveNessBody without version: five strings that default to empty,
 * and it is Serializable.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

import java.io.Serializable

data class EKYCNfcBody(
    val data: String = "",
    val secretKey: String = "",
    val iv: String = "",
    val messageId: String = "",
    val ocrId: String = ""
): Serializable
