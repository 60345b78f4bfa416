/*
 * Immutable serializable value holding four required, non-null strings kept together.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

import java.io.Serializable

data class EKYCOcrBody (
    val data: String,
    val secretKey: String,
    val deviceId: String,
    val iv: String
) : Serializable
