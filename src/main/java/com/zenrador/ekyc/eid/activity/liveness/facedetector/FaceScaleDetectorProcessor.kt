/*
 * Checks that a detected face is the right size and position for each step of a three-step
 * liveness flow held in currentFace: AHA, then RERE, then LALA. detectFaces sends each frame to
 * the ML Kit detector, and its completion callback passes the frame bitmap to onDetectionComplete.
 * That method measures the first face's box against the bitmap, checks it against the limits for
 * the current step, and moves to the next step only when the head faces forward. Problems go to
 * the listener as onFaceWrong, or as onCountdownCancelled while in LALA.
 */
package com.zenrador.ekyc.eid.activity.liveness.facedetector

import android.content.Context
import android.graphics.Bitmap
import com.zenrador.ekyc.eid.activity.liveness.FaceScaleListener
import com.zenrador.ekyc.eid.preference.FaceScaleState
import com.zenrador.ekyc.eid.view.GraphicOverlay
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector

class FaceScaleDetectorProcessor(
    private val context: Context,
    private val faceListener: FaceScaleListener
) :
    VisionProcessorBase<List<Face>>(context) {

    private val detector: FaceDetector
    private var smallBitmap: Bitmap? = null
    /**
     * Public and mutable, so callers can also move the flow; it starts at AHA.
     */
    var currentFace: FaceScaleState = FaceScaleState.AHA

    init {
        reRun()
        detector = FaceDetection.getClient()
    }

    private fun reRun() {
        currentFace = FaceScaleState.AHA
        smallBitmap = null
    }

    override fun stop() {
        super.stop()
        detector.close()
    }

    /** Trả về kết quả  */
    override fun detectFaces(image: InputImage, bitmap: Bitmap?): Task<List<Face>> {
        // The completion listener runs on failure too, so onDetectionComplete must check
        // isSuccessful itself.
        return detector.process(image)
            .addOnCompleteListener { task -> onDetectionComplete(bitmap, this, task) }
    }

    override fun onSuccess(results: List<Face>, graphicOverlay: GraphicOverlay) {
    }

    override fun onDetectionFailure(e: Exception) {
        e.toString()
    }

    /**
     * Sets the step to RERE and reports FOT, so the next frames are judged by the RERE limits.
     */
    fun onFailed() {
        currentFace = FaceScaleState.RERE
        faceListener.onFaceWrong(FaceScaleState.FOT)
    }

    companion object {
        @JvmStatic
        fun onDetectionComplete(
            bitmap: Bitmap?,
            processor: FaceScaleDetectorProcessor,
            task: Task<List<Face>>
        ) {
            // A failed detection or missing bitmap reports FOT but leaves the step alone, even in
            // LALA, unlike the empty-face case below.
            if (!task.isSuccessful || bitmap == null) {
                processor.faceListener.onFaceWrong(FaceScaleState.FOT)
                return
            }
            val faces = task.result
            if (faces.isNotEmpty()) {
                val mFace = faces[0] // faces is never null
                val faceBox = mFace.boundingBox
                // Width ratio of the box; for example, a 360 px wide box on a 600 px bitmap gives
                // 0.6, which passes AHA (0.55 to 0.65) but is reported as TSM in RERE (below 0.7).
                val scale =
                    (faceBox.right - faceBox.left).toFloat() / bitmap.width
                val perScale = 100 * scale
                perScale.toString()
                val h = bitmap.height
                val w = bitmap.width
                // Edges are scaled to 0..1 of the bitmap; for example, a top of 120 on an 800 px
                // height gives 0.15, which fails AHA and RERE (below 0.2) but passes LALA (0.1).
                val top = faceBox.top.toFloat() / h.toFloat()
                val bottom = faceBox.bottom.toFloat() / h.toFloat()
                val sideLeft = faceBox.left.toFloat() / w.toFloat()
                val sideRight = faceBox.right.toFloat() / w.toFloat()
                processor.currentFace.toString()

                // Size is tested before position and only the first failure is reported; steps
                // other than these three skip all checks.
                when (processor.currentFace) {
                    FaceScaleState.AHA -> {
                        if (scale > 0.65) {
                            processor.faceListener.onFaceWrong(FaceScaleState.TBG)
                            return
                        } else if (scale < 0.55) {
                            processor.faceListener.onFaceWrong(FaceScaleState.TSM)
                            return
                        } else if (top < 0.2f || bottom > 0.6f || sideLeft < 0.15f || sideRight > 0.8f) {
                            processor.faceListener.onFaceWrong(FaceScaleState.FOT)
                            return
                        }
                    }

                    FaceScaleState.RERE -> {
                        if (scale > 0.9) {
                            processor.faceListener.onFaceWrong(FaceScaleState.TBG)
                            return
                        } else if (scale < 0.7) {
                            processor.faceListener.onFaceWrong(FaceScaleState.TSM)
                            return
                        } else if (top < 0.2f || bottom > 0.7f || sideLeft < 0.075f || sideRight > 0.925f) {
                            processor.faceListener.onFaceWrong(FaceScaleState.FOT)
                            return
                        }
                    }

                    // In LALA, any size or position failure reports through onCountdownCancelled and
                    // drops the step back to RERE, so that step must be passed again.
                    FaceScaleState.LALA -> {
                        if (scale > 0.9) {
                            processor.faceListener.onCountdownCancelled(FaceScaleState.TBG)
                            processor.currentFace = FaceScaleState.RERE
                            return
                        } else if (scale < 0.6) {
                            processor.faceListener.onCountdownCancelled(FaceScaleState.TSM)
                            processor.currentFace = FaceScaleState.RERE
                            return
                        } else if (top < 0.1f || bottom > 0.8f || sideLeft < 0.075f || sideRight > 0.925f) {
                            processor.faceListener.onCountdownCancelled(FaceScaleState.FOT)
                            processor.currentFace = FaceScaleState.RERE
                            return
                        }
                    }
                    else -> {}
                }

                // Yaw above 10 degrees gives LALA and below -10 gives RERE, but only AHA (within
                // ±10) leads to a step change, so a turned head, such as yaw 15, ends the frame
                // with no callback.
                val siteKind: FaceScaleState = if (mFace.headEulerAngleY!! > 10) {
                    FaceScaleState.LALA
                } else if (mFace.headEulerAngleY!! < -10) {
                    FaceScaleState.RERE
                } else {
                    FaceScaleState.AHA
                }

                if (siteKind == FaceScaleState.AHA) {
                    // Each pass reports the step just passed, then moves on; LALA stays LALA, so
                    // every later forward-facing frame in LALA passes again.
                    processor.currentFace = when (processor.currentFace) {
                        FaceScaleState.AHA -> {
                            processor.faceListener.onStepPassed(processor.currentFace, bitmap)
                            FaceScaleState.RERE
                        }

                        FaceScaleState.RERE -> {
                            processor.faceListener.onStepPassed(processor.currentFace, bitmap)
                            FaceScaleState.LALA
                        }

                        FaceScaleState.LALA -> {
                            processor.faceListener.onStepPassed(processor.currentFace, bitmap)
                            FaceScaleState.LALA
                        }

                        else -> {
                            // Any other step becomes SIASIA, which skips all checks, so later
                            // frames bring no callback.
                            FaceScaleState.SIASIA
                        }

                    }
                    return
                }
            } else if (processor.currentFace != FaceScaleState.LALA) {
                processor.faceListener.onFaceWrong(FaceScaleState.FOT)
            } else {
                processor.faceListener.onCountdownCancelled(FaceScaleState.FOT)
                processor.currentFace = FaceScaleState.RERE
            }
        }

        private const val TAG = "FaceDetectorProcessor"
    }
}
