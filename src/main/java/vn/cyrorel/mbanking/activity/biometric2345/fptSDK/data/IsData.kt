/*
 * Wraps a nested check result with a case-insensitive yes or no flag.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

import java.io.Serializable

data class IsData(
    val checkExist: ISChildData? =null,
    val isVerifyByC06: String? =null
): Serializable {
    fun isVerifyByC06Yes(): Boolean = isVerifyByC06.equals("yes", ignoreCase = true)
    /**
     * A null flag makes both checks false.
     */
    fun isVerifyByC06No(): Boolean = isVerifyByC06.equals("no", ignoreCase = true)
}
