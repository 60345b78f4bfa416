/*
 * Handles the server's OCR answer. A success records the OCR id in FptSdkManager and passes the
 * response on through onSuccess. A failure either forces logout, or counts the attempt and shows
 * an error dialog whose button either ends OCR or lets the user capture again. The loading dialog
 * shown by the caller is dismissed once the call ends.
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

class NoEkycOcrCallback(
    private val onSuccess: (OcrResponse, OCRActivity) -> Unit,
    private val ocrActivity: OCRActivity,
    private val activity: AppCompatActivity,
    private val loadingDialog: Dialog,
    private val flag: Boolean,
    private val onDone: (() -> Unit)?
) : Callback<OcrResponse> {
    override fun onFailure(call: Call<OcrResponse>, t: Throwable) {
        if (!ocrActivity.isFinishing) {
            loadingDialog.dismiss()
        }
    }

    override fun onResponse(call: Call<OcrResponse>, response: Response<OcrResponse>) {

        val data = response.body()
        if (data?.isSuccess() == true) {
            FptSdkManager.ocrId = data.data?.ocrId.toString()
            onSuccess.invoke(data, ocrActivity)
        } else {
            if (data?.exitCode == 14) {
                FptSdkManager.showDialogLogout(ocrActivity)
            } else {
                FptSdkManager.ocrCall += 1
                val context = activity
                FptSdkManager.saveOcrCallCount(context)

                val exitCodeMessage = if (FptSdkManager.isLanguageVN(context)) {
                    data?.exitCodeMessage.toString()
                } else {
                    data?.messageEn.toString()
                }
                val action = data?.exitCode

                // A test value of true means giving up: the button resets the saved OCR count,
                // runs onDone and closes OCR. A value of false clears the captured images for
                // another try.
                val ok = { test: Boolean ->
                    FptSdkManager.showDialogError(ocrActivity, exitCodeMessage, action, fromType = "OCR",
                        FptSdkManager.textAction(context, flag, test), {
                        if (test){
                            FptSdkManager.resetOcrCount(context)
                            onDone?.invoke()
                            OcrConfigManager.closeOCR()
                        }else {
                            ocrActivity.clearCaptured()
                        }
                    })
                }

                // Below 5 saved attempts, only exit codes listed by exitCodeBackHome end OCR. At a
                // saved count of 5 or more, every failure ends it. For example, a count of 2 with
                // an unlisted code lets the user retry.
                FptSdkManager.getOcrCallCount(ocrActivity)?.let {
                    if (it.toInt() < 5) {
                        ok.invoke(FptSdkManager.exitCodeBackHome().contains(data?.exitCode))
                    } else {
                        ok.invoke(true)
                    }
                }
            }
        }
        if (!ocrActivity.isFinishing) {
            loadingDialog.dismiss()
        }
    }

}
