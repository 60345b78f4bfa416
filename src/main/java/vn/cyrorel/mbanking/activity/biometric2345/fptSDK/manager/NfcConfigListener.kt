/*
 * Adapts the NFC reader's callbacks. Successful results pass straight to onSuccessCallback. Error
 * codes are mapped to a string resource through getNFCErrorDes and sent as text to
 * onErrorCallback.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager

import androidx.appcompat.app.AppCompatActivity

import com.zenrador.ekyc.eid.activity.nfc.NFCListener
import com.zenrador.ekyc.eid.model.nfc.NFCResponse

import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.getNFCErrorDes

class NfcConfigListener(
    private val onErrorCallback: (String) -> Unit,
    private val activity: AppCompatActivity,
    private val onSuccessCallback: ((NFCResponse) -> Unit)
) : NFCListener {
    override fun onError(errorCode: String) {
        // Codes listed in errorCodeNFCNotShow are dropped without any callback.
        if (!FptSdkManager.errorCodeNFCNotShow.contains(errorCode)) {
            val desErrorCode = getNFCErrorDes(errorCode)
            onErrorCallback(activity.getString(desErrorCode))
        }
    }

    override fun onSuccess(result: NFCResponse) {
        onSuccessCallback(result)
    }
}
