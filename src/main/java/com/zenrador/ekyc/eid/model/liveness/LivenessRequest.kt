package com.zenrador.ekyc.eid.model.liveness

import com.google.gson.annotations.SerializedName

/**
 * The liveness payload that is encrypted into LivenessSDKResponse: the captured frames and a random
 * challenge.
 */
data class LivenessRequest(
    @SerializedName("capturedImages")
    val capturedImages: List<CapturedItem>,
    @SerializedName("challengeCode")
    val challengeCode: String
)
