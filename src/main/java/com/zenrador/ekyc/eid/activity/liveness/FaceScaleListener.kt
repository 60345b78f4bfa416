package com.zenrador.ekyc.eid.activity.liveness

import android.graphics.Bitmap
import com.zenrador.ekyc.eid.preference.FaceScaleState

/**
 * Listener of the face-scale state machine: onAllCaptured all frames captured (with their times),
 * onStepPassed one step passed with its frame, onCountdownCancelled the face left the step's bounds
 * while counting down, onFaceWrong the face is wrong for the step (too big, too small, off centre).
 */
interface FaceScaleListener {
    fun onAllCaptured(faceList: Array<Bitmap>, timeList: Array<Long>)

    fun onStepPassed(site: FaceScaleState, data: Bitmap?)

    fun onCountdownCancelled(faceState: FaceScaleState)

    fun onFaceWrong(faceState: FaceScaleState)
}
