package com.telviren.idg.sdk;

import android.graphics.Bitmap;

import androidx.lifecycle.Observer;

import com.zenrador.ekyc.eid.activity.ocr.OCRActivity;

/**
 * Observer dispatch for the OCR screen's data: 0 the side being captured, 1 the front image, 2 the
 * rear image.
 */
public final class OcrDataObserver implements Observer<Object> {
    public final int action;
    public final OCRActivity activity;

    public OcrDataObserver(OCRActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // Only 0 and 1 are matched; any other action is treated as the rear image. The value's
        // type must fit the action or the cast throws.
        switch (this.action) {
            case 0:
                OCRActivity.onCaptureSiteChanged(activity, (Integer) value);
                break;
            case 1:
                OCRActivity.onFrontBitmapChanged(activity, (Bitmap) value);
                break;
            default:
                OCRActivity.onRearBitmapChanged(activity, (Bitmap) value);
                break;
        }
    }
}
