/*
 * Declares the result callbacks of a liveness run, each carrying the LivenessActivity. onSuccess
 * hands over the optional exif file, the face list, a loading dialog and two SDK responses.
 * onError gives an ErrorCode with the same file and list.
 */
package com.zenrador.ekyc.eid.preference

import android.app.Dialog
import com.zenrador.ekyc.eid.activity.liveness.LivenessActivity
import com.zenrador.ekyc.eid.model.liveness.LivenessSDKResponse
import java.io.File
import java.util.ArrayList

interface LivenessListener {
    fun onSuccess(
        exifFile: File?,
        faceList: ArrayList<String>,
        activity: LivenessActivity,
        loadingDialog: Dialog,
        livenessRequest: LivenessSDKResponse,
        faceMatchingRequest: LivenessSDKResponse
    )

    fun onError(
        error: ErrorCode,
        exifFile: File?,
        faceList: ArrayList<String>,
        activity: LivenessActivity
    )
}
