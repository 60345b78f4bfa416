/*
 * Same fields as NfcBody but without defaults for the first five, which must be passed; deviceId
 * and sessionId can be set later.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

import java.io.Serializable

data class OcrBody(
    val cifNo: String,
    val ebToken: String?,
    val data: String,
    val secretKey: String,
    val iv: String,
    var deviceId: String? = null,
    var sessionId: String? = null

) : Serializable
