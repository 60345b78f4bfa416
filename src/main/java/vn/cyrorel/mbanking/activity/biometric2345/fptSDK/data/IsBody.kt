/*
 * Serializable request body that needs a non-null cifNo and ebToken.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

import java.io.Serializable

data class IsBody(
	val cifNo: String, val ebToken: String
) : Serializable
