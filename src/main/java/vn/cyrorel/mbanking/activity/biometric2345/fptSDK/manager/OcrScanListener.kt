/*
 * Receives the OCR SDK's results and hands the captured card pair to one of two FptSdkManager
 * flows, chosen by useEkyc. An SDK error closes OCR and runs onFailed. A success shows the loading
 * dialog, stores the token in FptSdkManager and starts eKYC or no-eKYC processing, which receives
 * onOcrSuccess for the next screen.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager

import android.app.Dialog
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.zenrador.ekyc.eid.activity.ocr.OCRActivity
import com.zenrador.ekyc.eid.model.ocr.OCRSDKResponse
import com.zenrador.ekyc.eid.preference.ErrorCode
import com.zenrador.ekyc.eid.preference.OCRListener
import com.zenrador.ekyc.eid.preference.OcrConfigManager
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.OcrResponse

class OcrScanListener(
    private val onFailed: (() -> Unit)?,
    private val jwtToken: String?,
    private val useEkyc: Boolean,
    private val onOcrSuccess: (OcrResponse, OCRActivity) -> Unit,
    private val activity: AppCompatActivity,
    private val frontInfo: String,
    private val backInfo: String,
    private val flag: Boolean
) : OCRListener {
    override fun onError(error: ErrorCode, activity: OCRActivity) {
        OcrConfigManager.closeOCR()
        onFailed?.invoke()
    }

    override fun onSuccess(
        frontCardBitmap: String,
        backCardBitmap: String,
        ocrActivity: OCRActivity,
        loadingDialog: Dialog,
        ocrSDKResponse: OCRSDKResponse
    ) {
        // Without a network connection the result is dropped and neither flow starts.
        if (FptSdkManager.isCheckNetworkAvailable(ocrActivity)) {
            try {

                if (!ocrActivity.isFinishing) {
                    loadingDialog.show()
                }

                FptSdkManager.jwtTk = jwtToken.toString().ifEmpty { "" }
                if (useEkyc) {
                    FptSdkManager.ekycAction(
                        ocrActivity = ocrActivity,
                        ocrSDKResponse= ocrSDKResponse,
                        onNextNFCScreen= onOcrSuccess,
                        context= activity,
                        loadingDialog= loadingDialog)
                } else {
                    // The no-eKYC flow gets frontInfo as deviceId, backInfo as sessionId, flag as
                    // isConfirm and onFailed as the return-home action.
                    FptSdkManager.noEkycAction(
                        ocrActivity = ocrActivity,
                        ocrSDKResponse= ocrSDKResponse,
                        deviceId= frontInfo,
                        sessionId= backInfo,
                        onNextNFCScreen= onOcrSuccess,
                        activityParent= activity,
                        isConfirm= flag,
                        onHomePage= onFailed,
                        loadingDialog= loadingDialog
                    )
                }
            } catch (e: Exception) {
                // Exceptions from either flow are logged under FptSdkManager.TAG and not rethrown.
                Log.e(FptSdkManager.TAG, e.toString())
            }
        }
    }

}
