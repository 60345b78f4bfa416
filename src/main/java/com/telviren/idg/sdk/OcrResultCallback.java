/*
 * Passes a result to a BehaviorSubject, casting it according to the type fixed at construction.
 */
package com.telviren.idg.sdk;

import com.telviren.idg.sdk.model.OCRResult;

public final class OcrResultCallback implements ResultCallback {

    public final int type;

    public final BehaviorSubject delegate;

    public OcrResultCallback(BehaviorSubject delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public final void onResult(Object result) {
        // Types 1, 2, 4 and 5 cast to OCRResult, and every other type casts to OptionalValue; a
        // mismatched result throws ClassCastException before accept is reached.
        Object o = switch (type) {
            case 1, 2, 4, 5 -> (OCRResult) result;
            default -> (OptionalValue) result;
        };
        delegate.accept(o);
    }
}
