/*
 * Serializable address record; country is typed Any, the other fields are strings.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

import java.io.Serializable

data class AddressDetails(

    val country: Any,
    val district: String,
    val province: String,
    val street: String,
    val ward: String

) : Serializable
