/*
 * Field-less serializable singleton; its one shared instance carries no data.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

import java.io.Serializable

object FPTRuleBody : Serializable
