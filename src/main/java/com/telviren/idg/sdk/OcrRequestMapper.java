package com.telviren.idg.sdk;

import android.graphics.Bitmap;

import com.telviren.idg.sdk.activity.VnptIdentityActivity;
import com.telviren.idg.sdk.activity.VnptOcrActivity;
import com.telviren.idg.sdk.model.OCRResult;

/**
 * Turns an incoming value into the next OCR request of a screen. Mode 0: the stored OCRResult
 * goes to the identity field check (first, second, third are first name, last name, birthday).
 * Mode 1: the encoded card image goes to the rear recognition of VnptIdentityActivity. Mode 2:
 * the stored image path goes to the session OCR of VnptOcrActivity (first, second are the
 * bitmaps, third the OCRResult so far).
 */
public final class OcrRequestMapper implements OcrConsumer, ResultFunction, Mapper {
    public final Object activity;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int mode;

    public OcrRequestMapper(Object activity, Object first, Object second, Object third, int mode) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
        this.mode = mode;
    }

    @Override
    public final Object apply(Object value) {
        // The value's type depends on mode: an OCRResult for 0, a String otherwise. The default
        // branch also takes any mode other than 0 and 1. A mismatched mode and value fails with a
        // ClassCastException.
        switch (this.mode) {
            case 0:
                return VnptIdentityActivity.callValidateFields((VnptIdentityActivity) this.activity,
                        (String) this.first, (String) this.second, (String) this.third, (OCRResult) value);
            case 1:
                return VnptIdentityActivity.callRecognizeRear((VnptIdentityActivity) this.activity,
                        (Bitmap) this.first, (Bitmap) this.second, (OCRResult) this.third, (String) value);
            default:
                return VnptOcrActivity.requestOcrWithSession((VnptOcrActivity) this.activity,
                        (Bitmap) this.first, (Bitmap) this.second, (OCRResult) this.third, (String) value);
        }
    }
}
