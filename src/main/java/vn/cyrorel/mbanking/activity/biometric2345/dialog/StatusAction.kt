/*
 * Three action kinds with no data or behavior attached.
 */
package vn.cyrorel.mbanking.activity.biometric2345.dialog

enum class StatusAction {
    CONFIRM,
    HOME,
    NICE_ACCOUNT

}
