/*
 * Models a response whose exitCode and string flags are read through helper checks that map codes
 * and letters to yes or no answers.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

import java.io.Serializable

data class IsCollectionResponse(
    val data: IsData? = null,
    val exitCode: Int? = null,
    val exitCodeMessage: String? = null,
    val message: String? = null,
    val messageEn: String? = null,
    val status: Int? = null,
    val blockFunction: Int? = null,
    val national: String? = null,
    val validTime: String? = null,
    val expiryDate: String? = null
): Serializable {
    /**
     * A null exitCode is neither success nor 400.
     */
    fun isSuccess(): Boolean = exitCode == 0
    fun is400(): Boolean = exitCode == 400
    fun isNationalVN(): Boolean = national.equals("VN", ignoreCase = true)
    /**
     * A null national makes isNationalVN false and this true, so null counts as foreign.
     */
    fun isNationalOther(): Boolean = !national.equals("VN", ignoreCase = true)
    fun isExpiredCCCD(): Boolean = validTime.equals("Y", ignoreCase = true)
    /**
     * Letters differ by case only; a null or other validTime makes both checks false.
     */
    fun isOutDateCCCD(): Boolean = validTime.equals("N", ignoreCase = true)
}
