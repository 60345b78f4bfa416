package com.zenrador.ekyc.eid.model.liveness

import com.google.gson.annotations.SerializedName

/**
 * The face-matching payload: the reference image the host passed in (sessionId), the captured face
 * and a random challenge.
 */
data class FaceMatchingRequest(
    @SerializedName("sessionId")
    val sessionId: String,
    @SerializedName("clientFaceImage")
    val clientFaceImage: String,
    @SerializedName("challengeCode")
    val challengeCode: String
)
