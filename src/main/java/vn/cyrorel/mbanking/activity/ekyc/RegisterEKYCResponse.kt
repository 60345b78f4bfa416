/*
 * Holds the server reply to an eKYC registration, mapped from JSON by Gson through the
 * SerializedName keys, and Serializable for Java serialization.
 */
package vn.cyrorel.mbanking.activity.ekyc

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves null and
 * readers must check before use.
 */
data class RegisterEKYCResponse(
    @SerializedName("accountNice")
    val accountNice: AccountNice? = null,
    @SerializedName("accountNo")
    val accountNo: String? = null,
    @SerializedName("cifNo")
    val cifNo: String? = null,
    @SerializedName("contentHtml")
    val contentHtml: String? = null,
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("limitExternal")
    val limitExternal: String? = null,
    @SerializedName("limitInternal")
    val limitInternal: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("statusDetail")
    val statusDetail: StatusDetail? = null
) : Serializable
