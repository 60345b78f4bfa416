/*
 * Mapper that forwards its input, together with a stored tag, to one of two static
 * FaceOcrRequestFlow steps selected by caseId.
 */
package com.telviren.idg.sdk;

import com.telviren.idg.sdk.model.FaceResult;

public final class ResultForwarder implements OcrConsumer, Mapper {

    public final int caseId;
    public final FaceOcrRequestFlow resultHandler;
    public final String tag;

    public ResultForwarder(FaceOcrRequestFlow handler, String str, int index) {
        this.caseId = index;
        this.resultHandler = handler;
        this.tag = str;
    }

    @Override
    public final Object apply(Object obj) {

        // The input's type must match the caseId: 0 expects a FaceResult and any other value an
        // OptionalValue, and a mismatched input throws ClassCastException.
        switch (this.caseId) {
            case 0:
                return FaceOcrRequestFlow.runFarNearAsync(this.resultHandler, this.tag, (FaceResult) obj);
            default:
                return FaceOcrRequestFlow.handlePortraitAsync(this.resultHandler, this.tag, (OptionalValue) obj);
        }
    }
}
