package com.telviren.idg.sdk;

import com.telviren.idg.sdk.activity.VnptIdentityActivity;
import com.telviren.idg.sdk.model.FaceResult;
import com.telviren.idg.sdk.model.OCRResult;

/**
 * Puts a response into the OCRResult it was made with. Mode 0 pairs it with the face result of
 * the identity check, mode 2 stores the front OCR response, mode 3 (two values, from a zip)
 * stores the rear card liveness and the full OCR responses.
 */
public final class ResultMapper implements OcrConsumer, ResultFunction, MergeFunction {
    public final OCRResult ocrResult;
    public final int mode;

    public ResultMapper(OCRResult ocrResult, int mode) {
        this.ocrResult = ocrResult;
        this.mode = mode;
    }

    @Override
    public final Object apply(Object value) {
        // Mode 0 pairs with a FaceResult; every other mode, including 2 and 3, stores the front
        // OCR response. The two-argument apply below ignores mode.
        switch (this.mode) {
            case 0:
                return VnptIdentityActivity.createPair(this.ocrResult, (FaceResult) value);
            default:
                return FaceOcrRequestFlow.setOcrFrontResult(this.ocrResult, (OptionalValue<String>) value);
        }
    }

    @Override
    public final Object apply(Object liveness, Object ocrFull) {
        return FaceOcrRequestFlow.mergeOcrFullResults(this.ocrResult,
                (OptionalValue<String>) liveness, (OptionalValue<String>) ocrFull);
    }
}
