/*
 * Carries a status description in two languages, read from JSON by Gson; both fields may be null.
 */
package vn.cyrorel.mbanking.activity.ekyc

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StatusDetail(
    @SerializedName("respDescEn")
    val respDescEn: String? = null,
    @SerializedName("respDescVn")
    val respDescVn: String? = null
) : Serializable
