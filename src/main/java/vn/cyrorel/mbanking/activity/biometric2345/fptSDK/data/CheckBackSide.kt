/*
 * Holds back-side check outcomes as paired probability and result values; Serializable lets the
 * whole object pass through Java serialization.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

import java.io.Serializable

/**
 * Only the first four fields default to null; the photocopied pair accepts Any value, and the rest
 * are required Strings.
 */
data class CheckBackSide(
    val checkGlareProb: String?=null,
    val checkGlareResult: String?=null,
    val checkLfpProb: String?=null,
    val checkLfpResult: String?=null,
    val checkPhotocopiedProb: Any,
    val checkPhotocopiedResult: Any,
    val checkRedStampProb: String,
    val checkRedStampResult: String,
    val checkRfpProb: String,
    val checkRfpResult: String,
    val onFrameProb: String,
    val onFrameResult: String
):Serializable
