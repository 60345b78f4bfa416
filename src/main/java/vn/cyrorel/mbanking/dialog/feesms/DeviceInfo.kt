/*
 * Serializable holder for a device's version, model, manufacturer and IP.
 */
package vn.cyrorel.mbanking.dialog.feesms

import java.io.Serializable

data class DeviceInfo(
    val deviceVersion: String,
    val deviceModel: String,
    val deviceManufacturer: String,
    val ip: String
) : Serializable
