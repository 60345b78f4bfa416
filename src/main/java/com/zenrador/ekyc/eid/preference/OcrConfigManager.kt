package com.zenrador.ekyc.eid.preference

import android.app.Dialog
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.zenrador.ekyc.eid.activity.ocr.OCRActivity
import com.zenrador.ekyc.eid.model.ocr.OCRSDKResponse
import java.util.Locale

/**
 * Entry point of the card OCR: keeps the session's language, rule string and listener, and opens
 * OCRActivity. The OCR screen reports through getListener() and registers how it closes itself.
 */
object OcrConfigManager {
    private var appLanguage: String = Locale.getDefault().language
    private var listener: OCRListener? = null
    private var closeListener: () -> Unit = {}

    @JvmStatic
    fun setAppLanguage(language: String) {
        appLanguage = language
    }

    @JvmStatic
    fun getAppLanguage(): String = appLanguage

    @JvmStatic
    fun getListener(): OCRListener? = listener

    @JvmStatic
    fun setCloseListener(close: () -> Unit) {
        closeListener = close
    }

    /**
     * Closes the running OCR screen, if any.
     */
    @JvmStatic
    fun closeOCR() {
        closeListener()
    }

    /**
     * An SDK error ends in onClose, like the user's own close; a capture ends in onResult, after the
     * SDK's loading dialog is dismissed (the host shows its own).
     */
    @JvmStatic
    fun startOCR(
        activity: AppCompatActivity,
        encryption: String,
        onClose: OcrConfigListener.OnCloseOCR,
        onResult: OcrConfigListener.OnGetResultOCRSuccess
    ) {
        com.zenrador.ekyc.eid.preference.BaseEidActivity.encryption = encryption
        listener = object : OCRListener {
            override fun onSuccess(
                frontCardBitmap: String,
                backCardBitmap: String,
                activity: OCRActivity,
                loadingDialog: Dialog,
                ocrSDKResponse: OCRSDKResponse
            ) {
                loadingDialog.dismiss()
                onResult.onGetResultOCRSuccess(activity, ocrSDKResponse)
            }

            override fun onError(error: ErrorCode, activity: OCRActivity) {
                onClose.closeOCR(activity)
            }
        }
        activity.startActivity(Intent(activity, OCRActivity::class.java))
    }
}
