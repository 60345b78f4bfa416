package com.telviren.idg.sdk;

import android.graphics.Bitmap;

import com.telviren.idg.sdk.activity.VnptOcrActivity;
import com.telviren.idg.sdk.model.OCRResult;

/**
 * Callback for front-side OCR; type decides whether the incoming value is an OCRResult or a
 * String.
 */
public final class OcrResultCallback2 implements OcrConsumer {
    public final int type;
    public final VnptOcrActivity activity;
    public final Bitmap firstBitmap;
    public final Bitmap secondBitmap;

    public OcrResultCallback2(VnptOcrActivity activity, Bitmap firstBitmap, Bitmap secondBitmap, int type) {
        this.type = type;
        this.activity = activity;
        this.firstBitmap = firstBitmap;
        this.secondBitmap = secondBitmap;
    }

    @Override // com.telviren.idg.sdk.OcrConsumer
    public final Object apply(Object obj) {
        Bitmap obj3 = this.firstBitmap;
        VnptOcrActivity obj4 = this.activity;
        Bitmap obj2 = this.secondBitmap;
        switch (this.type) {
            case 0:
                return VnptOcrActivity.requestFrontOcr(obj4, obj3, obj2, (OCRResult) obj);
            default:
                return VnptOcrActivity.requestFrontOcrBySession(
obj4, obj3, obj2, (String) obj);
        }
    }
}
