package com.telviren.idg.sdk;

import com.telviren.idg.sdk.activity.VnptPortraitActivity;
import com.telviren.idg.sdk.model.FaceResult;

/**
 * Receives the face result of the portrait screen (step 0 after the portrait upload, step 1
 * after the far and near verification) and finishes the screen with it.
 */
public final class StepHandler implements ResultCallback {
    public final VnptPortraitActivity activity;
    public final int step;

    public StepHandler(VnptPortraitActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public final void onResult(Object result) {
        // Both steps end the same way, since step is not read. A result that is not a FaceResult
        // throws ClassCastException.
        this.activity.finishWithResult((FaceResult) result);
    }
}
