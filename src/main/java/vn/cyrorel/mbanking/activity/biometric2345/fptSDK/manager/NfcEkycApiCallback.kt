/*
 * Handles the server reply to the NFC chip data check. A successful body's data goes to onSuccess;
 * any other reply increments and persists the shared NFC attempt counter and passes a code and
 * message to onFailed. A transport failure only dismisses the loading dialog: neither callback
 * runs and no attempt is counted.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager

import androidx.appcompat.app.AppCompatActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.NFCAPIResponse
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.NFCData
import vn.cyrorel.mbanking.dialog.DialogLoading

class NfcEkycApiCallback(
    private val onSuccess: (NFCData?) -> Unit,
    private val activity: AppCompatActivity,
    private val loading: DialogLoading,
    private val onFailed: (Int?, String?) -> Unit
) :
    Callback<NFCAPIResponse> {
    override fun onFailure(call: Call<NFCAPIResponse>, t: Throwable) {
        if (!activity.isFinishing) {
            loading.dismiss()
        }
    }

    override fun onResponse(call: Call<NFCAPIResponse>, response: Response<NFCAPIResponse>) {
        val result = response.body()
        if (result?.isSuccess == true) {
            onSuccess(result.data)
        } else {
            FptSdkManager.nfcCall += 1
            FptSdkManager.saveNFCCallCount(activity)
            // A null body counts as an attempt and reports the HTTP status through onFailed.
            if (result != null) {
                // The message follows the app language, and the code is the server exit code
                // rather than the HTTP status.
                val codeMessage =
                    if (FptSdkManager.isLanguageVN(activity)) result.exitCodeMessage else result.messageEn
                val code = result.exitCode
                onFailed(code, codeMessage)
            } else {
                onFailed(response.code(), response.message())
            }
        }
        // Dismissal runs after either callback and is skipped once the activity is finishing.
        if (!activity.isFinishing) {
            loading.dismiss()
        }
    }
}
