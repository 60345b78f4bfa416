package com.zenrador.ekyc.eid.model.liveness

import com.google.gson.annotations.SerializedName

/**
 * One captured face frame (base64 JPEG) and its position in the capture sequence.
 */
data class CapturedItem(
    @SerializedName("imageCivilId")
    val imageCivilId: String,
    @SerializedName("position")
    val position: String
)
