package com.zenrador.ekyc.eid.preference

import com.zenrador.ekyc.eid.activity.liveness.LivenessActivity

/**
 * Callback of startPassiveLiveness: the captured face (base64 JPEG), or the error.
 */
interface PassiveListener {
    fun onSuccess(face: String, activity: LivenessActivity)

    /**
     * No face is delivered on this path.
     */
    fun onError(error: ErrorCode, activity: LivenessActivity)
}
