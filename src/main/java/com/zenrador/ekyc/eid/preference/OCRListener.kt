/*
 * Declares the OCRActivity callbacks: onSuccess gives both card images as strings, a loading
 * dialog and the OCR response, while onError gives only the ErrorCode.
 */
package com.zenrador.ekyc.eid.preference

import android.app.Dialog
import com.zenrador.ekyc.eid.activity.ocr.OCRActivity
import com.zenrador.ekyc.eid.model.ocr.OCRSDKResponse

interface OCRListener {
    fun onSuccess(
        frontCardBitmap: String,
        backCardBitmap: String,
        activity: OCRActivity,
        loadingDialog: Dialog,
        ocrSDKResponse: OCRSDKResponse
    )

    fun onError(
        error: ErrorCode,
        activity: OCRActivity
    )
}
