/*
 * Serializable request holder; every field has a default, so it can be built empty, and deviceId
 * and sessionId can be set later.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

import java.io.Serializable

data class NfcBody(
    val cifNo: String = "",
    val ebToken: String? = "",
    val data: String = "",
    val secretKey: String = "",
    val iv: String = "",
    var deviceId: String? = null,
    var sessionId: String? = null
) : Serializable
