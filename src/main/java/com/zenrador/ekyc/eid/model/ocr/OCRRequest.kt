/*
 * Gson request body carrying optional front and back captures and a required challenge.
 */
package com.zenrador.ekyc.eid.model.ocr

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OCRRequest(
    @SerializedName("frontsideCaptured")
    @Expose
    val frontSideCaptured: String?=null,
    @SerializedName("backsideCaptured")
    @Expose
    val backSideCaptured: String?=null,
    @SerializedName("challenge")
    val challenge: String
)
