/*
 * Models a transaction record that Gson fills from JSON keys named by @SerializedName. Every field
 * is nullable and defaults to null, so a key missing from the payload leaves its field null. The
 * class is Serializable, so instances can go through Java serialization.
 */
package vn.cyrorel.mbanking.activity.biometric2345.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TransactionInfoResponse(
    @SerializedName("responseCode")
    val responseCode: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("userID")
    val userID: String? = null,
    @SerializedName("transactionID")
    val transactionID: String? = null,
    @SerializedName("transactionTypeID")
    val transactionTypeID: Int? = null,
    @SerializedName("transactionData")
    val transactionData: String? = null,
    @SerializedName("transactionStatusID")
    val transactionStatusID: Int? = null,
    @SerializedName("challenge")
    val challenge: String? = null,
    @SerializedName("isOnline")
    val isOnline: Int? = null,
    @SerializedName("eSignerTypeID")
    val eSignerTypeID: Int? = null,
    @SerializedName("channelID")
    val channelID: Int? = null
) : Serializable {
    /**
     * Gives true only when transactionStatusID is exactly 6; a null status or any other number
     * makes takeIf yield null, so the result is false.
     */
    fun isGetUserJson(): Boolean = transactionStatusID?.takeIf { it == 6 } != null
}
