package com.zenrador.ekyc.eid.model.liveness

import com.google.gson.annotations.SerializedName

/**
 * Encrypted result of a liveness or face-matching capture, in the same (data, iv, secretKey) shape
 * as OCRSDKResponse and NFCResponse. The SDK builds it from the AES-GCM ciphertext (challengeCode),
 * the IV text (uuid) and the RSA-wrapped AES key (livenessCapture). messageId and ocrId are the ids
 * of the eKYC session that the host passes back on later calls.
 */
class LivenessSDKResponse(challengeCode: String?, uuid: String, livenessCapture: String) {
    @SerializedName("data")
    val data: String? = challengeCode

    @SerializedName("iv")
    val iv: String = uuid

    @SerializedName("secretKey")
    val secretKey: String = livenessCapture

    /**
     * The constructor leaves these null. Gson leaves null fields out when serializing by default,
     * so they are absent from the JSON until set.
     */
    @SerializedName("messageId")
    var messageId: String? = null

    @SerializedName("ocrId")
    var ocrId: String? = null
}
