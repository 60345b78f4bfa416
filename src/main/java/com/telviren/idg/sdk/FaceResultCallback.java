/*
 * Delivers an asynchronous result to the portrait activity, which finishes with it.
 */
package com.telviren.idg.sdk;

import com.telviren.idg.sdk.activity.VnptPortraitActivity;
import com.telviren.idg.sdk.model.FaceResult;

public final class FaceResultCallback
        implements ResultCallback {

    public final int action;
    public final VnptPortraitActivity activity;

    public FaceResultCallback(VnptPortraitActivity activity, int action) {

        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object object) {

        // Every action code takes the single default branch; the result must be a FaceResult or
        // the cast throws.
        switch (action) {
            default:
                activity.finishWithResult((FaceResult) object);
        }

    }


}
