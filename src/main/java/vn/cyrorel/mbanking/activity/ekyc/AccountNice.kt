/*
 * Holds the fee and account details returned under accountNice in the eKYC registration response,
 * in a form that Gson can fill and Java serialization can carry.
 */
package vn.cyrorel.mbanking.activity.ekyc

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so a key absent from the Gson input stays null.
 */
data class AccountNice(
    @SerializedName("accountNo") val accountNo: String? = null,
    @SerializedName("currencyCode") val currencyCode: String? = null,
    @SerializedName("currencyName") val currencyName: String? = null,
    @SerializedName("discountAmt") val discountAmt: Double? = null,
    @SerializedName("discountFeeAmt") val discountFeeAmt: Double? = null,
    @SerializedName("discountVatAmt") val discountVatAmt: Double? = null,
    @SerializedName("feeAmount") val feeAmount: Double? = null,
    @SerializedName("freeCharge") val freeCharge: Boolean? = null,
    @SerializedName("groupType") val groupType: String? = null,
    @SerializedName("totalAmount") val totalAmount: Double? = null,
    @SerializedName("vatAmount") val vatAmount: Double? = null
) : Serializable
