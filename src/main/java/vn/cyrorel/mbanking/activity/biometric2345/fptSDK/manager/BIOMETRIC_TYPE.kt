/*
 * Three-state result in which UNMATCH stands apart from FALSE and TRUE.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager

enum class BIOMETRIC_TYPE {
    UNMATCH,
    FALSE,
    TRUE
}
