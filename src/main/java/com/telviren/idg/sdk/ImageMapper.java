package com.telviren.idg.sdk;

import android.graphics.Bitmap;
import android.util.Pair;

import com.telviren.idg.sdk.activity.VnptIdentityActivity;
import com.telviren.idg.sdk.model.OCRResult;

/**
 * Turns one upstream value of the identity flow into its next request: mode 0 a zipped pair of
 * face hash and front result, mode 1 the front side's hash, any other mode an OCR result to
 * process with the card images.
 */
public final class ImageMapper implements OcrConsumer<Object, Object> {
    public final VnptIdentityActivity activity;
    public final Bitmap first;
    public final Bitmap second;
    public final int mode;

    public ImageMapper(VnptIdentityActivity activity, Bitmap first, Bitmap second, int mode) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.mode = mode;
    }

    @Override
    public Object apply(Object input) {
        // The input type must match mode: 0 takes a Pair, 1 a String, and every other mode an
        // OCRResult. A mismatch throws ClassCastException from the cast. The card images go along
        // unchanged each time.
        switch (mode) {
            case 0:
                return VnptIdentityActivity.callRecognizeFrontPair(activity, first, second, (Pair) input);
            case 1:
                return VnptIdentityActivity.callRecognizeFrontSide(activity, first, second, (String) input);
            default:
                return VnptIdentityActivity.callProcessCardImages(activity, first, second, (OCRResult) input);
        }
    }
}
