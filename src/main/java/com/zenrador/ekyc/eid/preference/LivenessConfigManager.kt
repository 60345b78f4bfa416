/*
 * Holds liveness settings and callbacks for the whole process in a companion object and starts the
 * liveness screens. Where given, each start function stores the integrity listener and encryption
 * string on BaseEidActivity. It then converts the timeout to milliseconds, keeps the front-side
 * capture and stores its result listener, all before launching the activity. Every call overwrites
 * what the previous one stored. The listener-object form of startLivenessScale adapts the host's
 * callbacks to a LivenessScaleListener.
 */
package com.zenrador.ekyc.eid.preference

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentManager
import com.zenrador.ekyc.eid.activity.liveness.LivenessActivity
import com.zenrador.ekyc.eid.activity.liveness.LivenessScaleActivity
import java.util.Locale

class LivenessConfigManager {
    companion object {
        var listener: LivenessListener? = null
        var passiveListener: PassiveListener? = null
        var scaleListener: LivenessScaleListener? = null

        /**
         * Held in milliseconds and shared by every screen start.
         */
        var faceDetectTimeout = 30_000L
        var takingPassiveLiveness = false
        /**
         * closeLiveness calls whatever is held here; until it is replaced, it does nothing.
         */
        var closeListener: () -> Unit = {}
        var frontSideCaptured: String = ""
        /**
         * Read from the default locale once, when the companion is first used; later locale
         * changes do not update it.
         */
        var appLanguage: String = Locale.getDefault().language

        fun showBottomAlert(
            fragmentManager: FragmentManager,
            title: String,
            message: String,
            code: String?,
            button: String,
            listener: View.OnClickListener
        ) {
            // A null code is shown as an empty string, and the class's canonical name serves as
            // the fragment tag.
            val bottomSheetDialog = FPTAlertBottomSheetDialog(title, message, code ?: "", button, listener)
            bottomSheetDialog.show(fragmentManager, FPTAlertBottomSheetDialog::class.java.canonicalName)
        }

        fun startLiveness(
            context: Context,
            encryption: String,
            checkListener: IntegrityCheckListener,
            timeoutFaceDetect: Long,
            frontSideCaptured: String,
            listener: LivenessListener
        ) {
            BaseEidActivity.listener = checkListener
            BaseEidActivity.encryption = encryption
            // The caller passes seconds, so 45 becomes 45_000.
            LivenessConfigManager.faceDetectTimeout = timeoutFaceDetect * 1_000
            LivenessConfigManager.frontSideCaptured = frontSideCaptured
            this.listener = listener
            context.startActivity(Intent(context, LivenessActivity::class.java))
        }

        fun startLivenessScale(
            context: Context,
            encryption: String,
            checkListener: IntegrityCheckListener,
            timeoutFaceDetect: Long,
            frontSideCaptured: String,
            listener: LivenessScaleListener
        ) {
            BaseEidActivity.listener = checkListener
            BaseEidActivity.encryption = encryption
            LivenessConfigManager.faceDetectTimeout = timeoutFaceDetect * 1_000
            LivenessConfigManager.frontSideCaptured = frontSideCaptured
            this.scaleListener = listener
            context.startActivity(Intent(context, LivenessScaleActivity::class.java))
        }

        /**
         * The host's listener-object form of startLivenessScale: a capture is reported as errCode
         * 200 with the liveness request, an SDK error as LIVENESS_TIMEOUT 314 (retry),
         * USER_REFUSE_PERMISSION 403 or DEVICE_NOT_SATISFIED 500 (back home). The screen's back
         * button finishes it by itself, so onClose is not called. The integrity check listener set
         * last stays in force.
         */
        fun startLivenessScale(
            context: Context,
            encryption: String,
            onClose: LivenessConfigListener.OnCloseLivenessScale,
            timeoutFaceDetect: Long,
            frontSideCaptured: String,
            onResult: LivenessConfigListener.OnGetResultLivenessScale
        ) {
            // Reuses the integrity listener set by an earlier start; if none is set, a listener
            // that ignores the results takes its place.
            val checkListener = BaseEidActivity.listener ?: object : IntegrityCheckListener {
                override fun onChecked(lv1: Array<Int>, lv2: Array<Int>, activity: androidx.appcompat.app.AppCompatActivity) {}
            }
            startLivenessScale(context, encryption, checkListener, timeoutFaceDetect, frontSideCaptured,
                object : LivenessScaleListener {
                    override fun onSuccess(
                        exifFile: java.io.File?,
                        faceList: ArrayList<String>,
                        activity: LivenessScaleActivity,
                        loadingView: View,
                        livenessRequest: com.zenrador.ekyc.eid.model.liveness.LivenessSDKResponse,
                        faceMatchingRequest: com.zenrador.ekyc.eid.model.liveness.LivenessSDKResponse
                    ) {
                        // Only the liveness request is passed on; the face list, exif file,
                        // loading view and face matching request are not.
                        onResult.onResultLivenessScale(activity, livenessRequest, 200, "")
                    }

                    override fun onError(
                        error: ErrorCode,
                        exifFile: java.io.File?,
                        faceList: ArrayList<String>,
                        activity: LivenessScaleActivity
                    ) {
                        // The when has no else branch, so it must cover every ErrorCode case; a
                        // new case needs a code here before this compiles.
                        val code = when (error) {
                            ErrorCode.LIVENESS_TIMEOUT -> 314L
                            ErrorCode.USER_REFUSE_PERMISSION -> 403L
                            ErrorCode.DEVICE_NOT_SATISFIED -> 500L
                        }
                        // A failed capture has no request, so null is sent with the mapped code,
                        // and the error's name, e.g. "LIVENESS_TIMEOUT", serves as the message.
                        onResult.onResultLivenessScale(activity, null, code, error.name)
                    }
                })
        }

        fun startPassiveLiveness(
            context: Context,
            timeoutFaceDetect: Long,
            frontSideCaptured: String,
            listener: PassiveListener
        ) {
            // The passive start leaves BaseEidActivity's integrity listener and encryption string
            // as the last liveness start set them.
            LivenessConfigManager.faceDetectTimeout = timeoutFaceDetect * 1_000
            LivenessConfigManager.frontSideCaptured = frontSideCaptured
            this.passiveListener = listener
            // Marks the shared state as a passive run before launching LivenessActivity, the same
            // screen that startLiveness opens.
            takingPassiveLiveness = true
            context.startActivity(Intent(context, LivenessActivity::class.java))
        }

        fun closeLiveness() {
            closeListener()
        }
    }
}
