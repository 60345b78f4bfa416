/*
 * Acts as both a consumer and a mapping function for VnptIdentityActivity, routing each value to a
 * handler on the activity.
 */
package com.telviren.idg.sdk;

import android.util.Pair;

import com.telviren.idg.sdk.activity.VnptIdentityActivity;
import com.telviren.idg.sdk.model.OCRResult;

public final class IdentityCallbacks implements ResultCallback, OcrConsumer {
    public final int action;
    public final VnptIdentityActivity activity;

    public IdentityCallbacks(VnptIdentityActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        // accept ignores action and always treats the value as a Pair.
        switch (action) {
            default:
                this.activity.handlePairResult((Pair) obj);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Only action 2 expects an OCRResult; every other action casts the value to String.
        switch (action) {
            case 2:
                return VnptIdentityActivity.handleOcrResult(this.activity, (OCRResult) obj);
            default:
                return VnptIdentityActivity.handleStringResult(this.activity, (String) obj);
        }
    }
}
