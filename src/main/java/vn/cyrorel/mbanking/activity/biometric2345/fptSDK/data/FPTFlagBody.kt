/*
 * Field-less serializable singleton, so every reference shares one instance with nothing to set.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

import java.io.Serializable

object FPTFlagBody : Serializable
