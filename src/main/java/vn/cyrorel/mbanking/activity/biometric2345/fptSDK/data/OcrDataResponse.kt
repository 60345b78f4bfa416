/*
 * Bundles the recognised text and score strings from both sides of an ID document, with nested
 * address, side-check and MRZ data, into one Serializable value.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

import java.io.Serializable

/**
 * Serializing succeeds only if the nested types and the object in idCardScore are serializable
 * too; ocrId alone has a default, so callers may omit it.
 */
data class OcrDataResponse(
    val address: String,
    val addressDetails: AddressDetails,
    val addressScore: String,
    val backSideOfId: String,
    val checkBackSide: CheckBackSide,
    val checkFrontSide: CheckFrontSide,
    val codeCityAddress: String,
    val codeCityHomeTown: String,
    val codeCityIssuedPlace: String,
    val dateOfBirth: String,
    val dateOfBirthScore: String,
    val expiredDate: String,
    val expiredDateScore: String,
    val frontSideOfId: String,
    val fullName: String,
    val fullNameScore: String,
    val gender: String,
    val genderScore: String,
    val homeTown: String,
    val homeTownScore: String,
    val idCardScore: Any,
    val idNumber: String,
    val issuedDate: String,
    val issuedDateScore: String,
    val issuedPlace: String,
    val issuedPlaceScore: String,
    val mrz: Mrz,
    val nationality: String,
    val nationalityScore: String,
    val recognitionFeature: String,
    val ocrId: String="",
) : Serializable
