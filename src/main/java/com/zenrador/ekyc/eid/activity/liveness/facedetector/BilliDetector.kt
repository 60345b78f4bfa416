package com.zenrador.ekyc.eid.activity.liveness.facedetector

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import com.zenrador.ekyc.eid.view.GraphicOverlay
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector

/**
 * Checks the final still of the liveness capture: exactly one face must be on it. The face's box
 * (kept inside the still) is cut out and handed to onFaceFound; no face or several faces call
 * onNoFace. width and height are the preview window's size.
 */
class BilliDetector(
    private val width: Int,
    private val height: Int,
    activity: Activity,
    private val onFaceFound: (Bitmap) -> Unit,
    private val onNoFace: () -> Unit
) : VisionProcessorBase<List<Face>>(activity) {

    private val detector: FaceDetector = FaceDetection.getClient()

    override fun detectFaces(image: InputImage, bitmap: Bitmap?): Task<List<Face>> {
        return detector.process(image)
            .addOnCompleteListener { task -> onDetectionComplete(bitmap, this, task) }
    }

    override fun onSuccess(results: List<Face>, graphicOverlay: GraphicOverlay) {
    }

    override fun onDetectionFailure(e: Exception) {
        e.toString()
    }

    override fun stop() {
        super.stop()
        detector.close()
    }

    companion object {
        @JvmStatic
        fun onDetectionComplete(bitmap: Bitmap?, detector: BilliDetector, task: Task<List<Face>>) {
            // task.result may only be read on a successful task, so isSuccessful is tested first.
            // Zero faces and several faces both end in onNoFace.
            if (!task.isSuccessful || bitmap == null || task.result.size != 1) {
                detector.onNoFace()
                return
            }
            val box = task.result[0].boundingBox
            // Edges are pulled into the still so createBitmap stays in range. On a 640-wide still,
            // a left of -5 becomes 0 and a right of 700 becomes 640.
            val crop = Rect(
                box.left.coerceIn(0, bitmap.width - 1), box.top.coerceIn(0, bitmap.height - 1),
                box.right.coerceIn(1, bitmap.width), box.bottom.coerceIn(1, bitmap.height)
            )
            // A box whose edges cross after clamping leaves no area, and createBitmap rejects a
            // zero or negative width or height.
            if (crop.width() <= 0 || crop.height() <= 0) {
                detector.onNoFace()
                return
            }
            detector.onFaceFound(Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height()))
        }
    }
}
