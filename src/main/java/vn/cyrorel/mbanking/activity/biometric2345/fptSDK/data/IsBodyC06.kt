/*
 * Bundles three strings into one immutable Serializable value with generated equality and copy.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

import java.io.Serializable

data class IsBodyC06(val cifNo:String, val ebToken: String, val verifySuccess: String): Serializable
