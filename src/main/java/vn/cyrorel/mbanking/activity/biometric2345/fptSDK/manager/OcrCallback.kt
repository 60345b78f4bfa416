/*
 * Handles the server reply to an OCR submission from the OCR SDK screen. Success stores the
 * message id and OCR id on the shared manager, clears the captured images and forwards the
 * response together with the SDK activity. Failure follows the same pattern as the liveness flow:
 * exit code 14 forces logout, and otherwise the persisted OCR attempt counter is increased and an
 * error dialog offers either a retry or an exit to login. The progress dialog is dismissed
 * afterwards unless the OCR activity is finishing.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager

import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import com.zenrador.ekyc.eid.activity.ocr.OCRActivity
import com.zenrador.ekyc.eid.preference.OcrConfigManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.OcrResponse

class OcrCallback(
    private val activity: OCRActivity,
    private val onSuccess: (OcrResponse, OCRActivity) -> Unit,
    private val hostActivity: AppCompatActivity,
    private val dialog: Dialog
) :
    Callback<OcrResponse> {
    override fun onFailure(call: Call<OcrResponse>, t: Throwable) {
        if (!activity.isFinishing) {
            dialog.dismiss()
        }
    }

    override fun onResponse(call: Call<OcrResponse>, response: Response<OcrResponse>) {
        val result = response.body()
        if (result?.isSuccess() == true) {
            FptSdkManager.messageId = result.messageId
            // A null data or ocrId is stored as the text null, because toString is applied to the
            // nullable value.
            FptSdkManager.ocrId = result.data?.ocrId.toString()
            activity.clearCaptured()
            onSuccess(result, activity)
        } else {
            if (result?.exitCode == 14) {
                FptSdkManager.showDialogLogout(activity)
            } else {
                FptSdkManager.ocrCall += 1
                FptSdkManager.saveOcrCallCount(activity)
                val languageVN = FptSdkManager.isLanguageVN(hostActivity)
                val message =
                    if (languageVN)
                        // With a null body the message becomes the text null rather than the HTTP
                        // status message.
                        result?.exitCodeMessage.toString() else result?.messageEn.toString()
                val code = result?.exitCode
                val showDialog: (Boolean) -> Unit = {
                    FptSdkManager.showDialogError(
                        activity,
                        message,
                        code,
                        "OCR",
                        FptSdkManager.textEKYCOcrAction(hostActivity, it)
                    ) {
                        if (it) {
                            activity.clearCaptured()
                        } else {
                            // The count is reset only on the close path; the retry path keeps it,
                            // so repeated failures move toward the limit of 5.
                            FptSdkManager.resetOcrCount(hostActivity)
                            OcrConfigManager.closeOCR()
                            FptSdkManager.backLoginScreen(hostActivity)
                        }
                    }
                }
                // Retry is offered only while fewer than 5 attempts have failed
                FptSdkManager.getOcrCallCount(activity)?.let {
                    if (it.toInt() < 5) {
                        showDialog(FptSdkManager.exitCodeOcrRetryAction().contains(code))
                    } else {
                        showDialog(false)
                    }
                }
            }
        }
        if (!activity.isFinishing) {
            dialog.dismiss()
        }
    }
}
