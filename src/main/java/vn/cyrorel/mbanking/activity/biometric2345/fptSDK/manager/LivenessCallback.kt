/*
 * Handles the server's liveness verification reply for a capture taken in the liveness SDK screen.
 * Success closes both the OCR and liveness SDK sessions and passes the SDK response given at
 * construction, not the server body, to onSuccess. On failure, exit code 14 forces logout; any
 * other failure increments and persists the shared liveness attempt counter, then shows an error
 * dialog whose button either retries the capture or returns to the login screen. The loading view
 * is hidden in every outcome unless the host activity is finishing.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zenrador.ekyc.eid.activity.liveness.LivenessScaleActivity
import com.zenrador.ekyc.eid.model.liveness.LivenessSDKResponse
import com.zenrador.ekyc.eid.preference.LivenessConfigManager
import com.zenrador.ekyc.eid.preference.OcrConfigManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.LiveNessResponse
import vn.cyrorel.mbanking.activity.utility.gone

class LivenessCallback(
    private val activity: AppCompatActivity,
    private val response: LivenessSDKResponse,
    private val livenessActivity: LivenessScaleActivity,
    private val onSuccess: (LivenessSDKResponse) -> Unit,
    private val loadingView: View,
) : Callback<LiveNessResponse> {
    /**
     * A transport failure hides the loading view and shows a retry dialog but does not count an
     * attempt.
     */
    override fun onFailure(call: Call<LiveNessResponse>, t: Throwable) {
        if (!activity.isFinishing) {
            loadingView.gone()
            FptSdkManager.showDialogError(
                livenessActivity, t.localizedMessage ?: t.toString(), null,
                "LN",
                activity.getString(R.string.retry_action)
            ) {
                livenessActivity.resumeLiveness()
            }
        }
    }

    override fun onResponse(call: Call<LiveNessResponse>, response: Response<LiveNessResponse>) {
        val result = response.body()
        if (result?.isSuccess == true) {
            OcrConfigManager.closeOCR()
            LivenessConfigManager.closeLiveness()
            // this.response is the constructor's SDK response; inside this method the Retrofit
            // response parameter shadows that name.
            onSuccess(this.response)
        } else {
            if (result?.exitCode == 14) {
                // Exit code 14 shows the logout dialog without counting an attempt.
                FptSdkManager.showDialogLogout(livenessActivity)
            } else {
                FptSdkManager.liveNessCall += 1
                // The counter is saved before it is read back below, so the retry decision already
                // includes this attempt.
                FptSdkManager.saveLiveNessCallCount(activity)
                val languageVN = FptSdkManager.isLanguageVN(activity)
                val message =
                    if (languageVN)
                        // With a null body the message falls back to the HTTP status message and
                        // the code is null.
                        (result?.exitCodeMessage ?: response.message()).toString()
                    else (result?.messageEn ?: response.message()).toString()
                val code = result?.exitCode
                // The flag picks both the button label and its action: true resumes the SDK
                // capture, and false closes liveness and returns to login.
                val showDialog: (Boolean) -> Unit = {
                    FptSdkManager.showDialogError(
                        livenessActivity, message, code,
                        "LN",
                        activity.getString(if (it) R.string.retry_action else R.string.close)
                    ) {
                        if (it)
                            livenessActivity.resumeLiveness()
                        else {
                            LivenessConfigManager.closeLiveness()
                            FptSdkManager.backLoginScreen(activity)
                        }
                    }
                }
                // Retry is offered only while fewer than 5 attempts have failed
                FptSdkManager.getLiveNessCallCount(activity)?.let {
                    // An empty stored count shows no dialog at all. For example, a stored 3 with a
                    // code in the retry list offers retry, a stored 3 with any other code offers
                    // close, and a stored 5 always offers close.
                    if (it.isNotEmpty()) {
                        if (it.toInt() < 5) {
                            showDialog(FptSdkManager.errorCodeLineNessRetryAction().contains(code))
                        } else {
                            showDialog(false)
                        }
                    }
                }
            }
        }
        if (!activity.isFinishing) {
            loadingView.gone()
        }
    }
}
