/*
 * Bridges two callback interfaces to VnptFrontActivity: apply turns a String into the activity's
 * flow through createFlowFor, and onResult finishes the activity with the given OCRResult.
 */
package com.telviren.idg.sdk;

import com.telviren.idg.sdk.activity.VnptFrontActivity;
import com.telviren.idg.sdk.model.OCRResult;

public final class VnptFrontCallback implements ResultCallback, OcrConsumer {
    public final VnptFrontActivity activity;

    public VnptFrontCallback(VnptFrontActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object apply(Object obj) {
        return VnptFrontActivity.createFlowFor(this.activity, (String) obj);
    }

    @Override
    public final void onResult(Object obj) {
        this.activity.finishWithResult((OCRResult) obj);
    }
}
