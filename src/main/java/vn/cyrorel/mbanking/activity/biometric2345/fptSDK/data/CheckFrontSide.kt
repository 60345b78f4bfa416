/*
 * Holds a flat set of front-side check values, mostly paired probability and result strings, as an
 * immutable record that Java serialization can carry.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

import java.io.Serializable

/**
 * Two fields are typed Any, so any non-null object stored in them must itself be Serializable or
 * serializing this record fails; cornerCutProb is the only list-valued field.
 */
data class CheckFrontSide(
    val checkAvatarProb: String,
    val checkAvatarResult: String,
    val checkEmbossedStampResult: Any,
    val checkGlareProb: String,
    val checkGlareResult: String,
    val checkNationalEmblemProb: String,
    val checkNationalEmblemResult: String,
    val checkPhotocopiedProb: String,
    val checkPhotocopiedResult: String,
    val checkReplacementAvatarProb: String,
    val checkReplacementAvatarResult: String,
    val cornerCutProb: List<String>,
    val cornerCutResult: String,
    val editedResult: Any,
    val lawOfNumbers: String,
    val onFrameProb: String,
    val onFrameResult: String,
    val recapturedProb: String,
    val recapturedResult: String
):Serializable
