/*
 * Lists the failure cases of the NFC card-reading flow, each paired with an Android string
 * resource id that holds its message text.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

import vn.cyrorel.mbanking.R

enum class NFCError(val errorDes: Int) {
    NFCERROR_CODE_UN_SUPPORT_NFC(R.string.ERROR_CODE_UN_SUPPORT_NFC),
    CANNOT_OPEN_DEVICE(R.string.CANNOT_OPEN_DEVICE),
    NFCERROR_CODE_UN_SUPPORT_API_VERSION(R.string.ERROR_CODE_UN_SUPPORT_API_VERSION),
    NFCERROR_CODE_TIME_OUT(R.string.ERROR_CODE_TIME_OUT),
    WRONG_CITIZEN_ID_CARD(R.string.WRONG_CITIZEN_ID_CARD),
    CARD_LOST_CONNECTION(R.string.CARD_LOST_CONNECTION),
    UserCanceled(R.string.UserCanceled),
    UNKNOWN(R.string.UNKNOWN)
}
