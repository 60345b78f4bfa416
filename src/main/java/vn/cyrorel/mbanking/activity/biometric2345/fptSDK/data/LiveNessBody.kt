/*
 * Serializable request payload; every field defaults to empty text except deviceId and sessionId,
 * which are mutable and start null.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

import java.io.Serializable

data class LiveNessBody(
    val cifNo: String = "",
    val ebToken: String? = "",
    val data: String = "",
    val secretKey: String = "",
    val iv: String = "",
    var deviceId: String? = null,
    var sessionId: String? = null,
    val version: String = ""
) : Serializable
