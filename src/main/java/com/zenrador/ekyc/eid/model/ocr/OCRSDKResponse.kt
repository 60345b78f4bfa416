/*
 * Gson-mapped OCR reply with nullable data and required iv and secretKey strings.
 */
package com.zenrador.ekyc.eid.model.ocr

import com.google.gson.annotations.SerializedName

data class OCRSDKResponse(
    @SerializedName("data")
    val data: String?,
    @SerializedName("iv")
    val iv: String,
    @SerializedName("secretKey")
    val secretKey: String
) {
    /**
     * Gson still fills these body properties, but data-class equals, copy and toString ignore
     * them.
     */
    @SerializedName("messageId")
    var messageId: String? = null
    @SerializedName("ocrId")
    var ocrId: String? = null
}
