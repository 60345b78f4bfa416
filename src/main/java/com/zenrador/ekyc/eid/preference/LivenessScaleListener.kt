/*
 * Mirrors LivenessListener for LivenessScaleActivity, except that onSuccess receives a loading
 * View instead of a Dialog. LivenessConfigManager keeps one in scaleListener, and its
 * listener-object start adapts the host's callbacks into it.
 */
package com.zenrador.ekyc.eid.preference

import android.view.View
import com.zenrador.ekyc.eid.activity.liveness.LivenessScaleActivity
import com.zenrador.ekyc.eid.model.liveness.LivenessSDKResponse
import java.io.File
import java.util.ArrayList

interface LivenessScaleListener {
    fun onSuccess(
        exifFile: File?,
        faceList: ArrayList<String>,
        activity: LivenessScaleActivity,
        loadingView: View,
        livenessRequest: LivenessSDKResponse,
        faceMatchingRequest: LivenessSDKResponse
    )

    fun onError(
        error: ErrorCode,
        exifFile: File?,
        faceList: ArrayList<String>,
        activity: LivenessScaleActivity
    )
}
