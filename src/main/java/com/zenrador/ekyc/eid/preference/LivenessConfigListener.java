package com.zenrador.ekyc.eid.preference;

import com.zenrador.ekyc.eid.activity.liveness.LivenessScaleActivity;
import com.zenrador.ekyc.eid.model.liveness.LivenessSDKResponse;

/**
 * Host callbacks of the scale liveness: the screen was closed (with or without an exit code), or
 * the capture ended with errCode (200 = success, with the encrypted request).
 */
public interface LivenessConfigListener {
    interface OnCloseLivenessScale {
        void closeLivenessScale(LivenessScaleActivity activity);

        /**
         * The overload for closes that carry an exit code.
         */
        void closeLivenessScale(LivenessScaleActivity activity, long exitCode);
    }

    interface OnGetResultLivenessScale {
        /**
         * liveNessRequest holds the encrypted capture when errCode is 200; any other code comes
         * with errMessage.
         */
        void onResultLivenessScale(LivenessScaleActivity activity, LivenessSDKResponse liveNessRequest,
                                   long errCode, String errMessage);
    }
}
