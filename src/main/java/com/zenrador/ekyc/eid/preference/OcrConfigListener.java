package com.zenrador.ekyc.eid.preference;

import com.zenrador.ekyc.eid.activity.ocr.OCRActivity;
import com.zenrador.ekyc.eid.model.ocr.OCRSDKResponse;

/**
 * Host callbacks of startOCR: the user closed the OCR screen, or both card sides were captured and
 * encrypted.
 */
public interface OcrConfigListener {
    interface OnCloseOCR {
        void closeOCR(OCRActivity activity);
    }

    interface OnGetResultOCRSuccess {
        /**
         * Gets only the encrypted response; the card images the SDK's listener receives are not
         * passed on.
         */
        void onGetResultOCRSuccess(OCRActivity ocrActivity, OCRSDKResponse result);
    }
}
