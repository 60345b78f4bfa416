/*
 * Looks up an ErrorCode by its enum name and returns its text, or the string "null".
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

fun getErrorDes(errCode: String): String {
    ErrorCode.values().forEach {
        if(it.name == errCode) {
            return it.data
        }
    }
    return "null"
}
