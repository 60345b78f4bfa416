/*
 * Gson-mapped NFC reply: nullable data plus required iv and secretKey strings.
 */
package com.zenrador.ekyc.eid.model.nfc

import com.google.gson.annotations.SerializedName

data class NFCResponse(
    @SerializedName("data")
    val data: String?,
    @SerializedName("iv")
    val iv: String,
    @SerializedName("secretKey")
    val secretKey: String
)
