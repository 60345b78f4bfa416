/*
 * Holds one verification outcome whose decision flags compare case-insensitively.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

data class ISChildData(
	val requestId: String? = null,
	val decision: String? = null,
	val verificationResult: Boolean = false,
	val verificationResultV2: String? = null,
	val time: String? = null,
) {
	/**
	 * Yields Boolean? and is null when decision is null, while the two flags below give false in
	 * that case.
	 */
	val isDecisionTrue get() = decision?.let { it.equals("TRUE", ignoreCase = true) }
	val isDecisionUnMatch get() = decision.equals("UNMATCH", ignoreCase = true)
	val isDecisionUnFalse get() = decision.equals("FALSE", ignoreCase = true)
}
