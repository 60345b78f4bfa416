/*
 * Holds one immutable record of personal details, address and hometown codes, three boolean check
 * results (two with message strings) and Base64 text fields, as a serializable value object.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

import java.io.Serializable

/**
 * Equality, hashCode, toString and copy use all 31 constructor fields, none nullable. Java
 * serialization throws NotSerializableException if the value in oldIdentify, typed Any, is not
 * serializable.
 */
data class NFCData(
    val addressDistrictCode: String,
    val addressProvincesCode: String,
    val addressWardsCode: String,
    val birthDate: String,
    val chipAuth: Boolean,
    val chipAuthMessage: String,
    val citizenPid: String,
    val cscaAuth: Boolean,
    val cscaAuthMessage: String,
    val dateProvide: String,
    val ethnic: String,
    val fatherName: String,
    val fullName: String,
    val gender: String,
    val hashCheck: Boolean,
    val homeTown: String,
    val homeTownDistrictCode: String,
    val homeTownProvincesCode: String,
    val homeTownWardsCode: String,
    val husBandName: String,
    val husbandOrWifeName: String,
    val identifyCharacteristics: String,
    val motherName: String,
    val nationality: String,
    val oldIdentify: Any,
    val outOfDate: String,
    val photoBase64: String,
    val regPlaceAddress: String,
    val religion: String,
    val sodBase64: String,
    val wifeName: String
): Serializable
