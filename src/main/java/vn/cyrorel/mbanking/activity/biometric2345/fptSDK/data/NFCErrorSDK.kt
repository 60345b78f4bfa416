/*
 * Maps NFC error code strings to string resource ids for their messages, with one fallback
 * resource for any code not listed.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

import vn.cyrorel.mbanking.R

enum class NFCErrorSDK(val code: String, val message: Int) {
    ERROR_110("110", R.string.nfc_err_110),
    ERROR_120("120", R.string.nfc_err_120),
    ERROR_130("130", R.string.nfc_err_130),
    ERROR_140("140", R.string.nfc_err_140),
    ERROR_150("150", R.string.nfc_err_150);
    companion object {
        /**
         * Scans the entries in order, so "120" returns nfc_err_120, while "999" matches nothing
         * and returns code_0.
         */
        fun getMessageResId(code: String): Int {
            return values().find { it.code == code }?.message ?: R.string.code_0
        }
    }
}
