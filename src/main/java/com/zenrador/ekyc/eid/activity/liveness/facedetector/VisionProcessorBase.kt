package com.zenrador.ekyc.eid.activity.liveness.facedetector

import android.content.Context
import android.graphics.Bitmap
import androidx.camera.core.ImageProxy
import com.zenrador.ekyc.eid.preference.VisionImageProcessor
import com.zenrador.ekyc.eid.preference.toBitmapRotated
import com.zenrador.ekyc.eid.view.GraphicOverlay
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage

/**
 * Runs one detection per frame: the frame is turned upright, handed to detectFaces with its bitmap,
 * and closed when the detection completes. Frames that arrive while a detection runs, or after
 * stop(), are dropped.
 */
abstract class VisionProcessorBase<T>(context: Context) : VisionImageProcessor {

    private var isShutdown = false
    private var busy = false

    override fun processImageProxy(isCapture: Boolean, image: ImageProxy, graphicOverlay: GraphicOverlay?) {
        // A capture frame skips the busy test, so the final still is processed even while a
        // preview detection runs. Only stop() turns it away.
        if (isShutdown || (busy && !isCapture)) {
            image.close()
            return
        }
        busy = true
        val bitmap: Bitmap = try {
            image.toBitmapRotated()
        } catch (e: Exception) {
            // busy must be reset here, otherwise every later preview frame would be dropped.
            busy = false
            image.close()
            onDetectionFailure(e)
            return
        }
        // The bitmap is already upright, so the rotation passed is 0.
        detectFaces(InputImage.fromBitmap(bitmap, 0), bitmap)
            .addOnSuccessListener { results ->
                if (graphicOverlay != null) {
                    onSuccess(results, graphicOverlay)
                }
            }
            .addOnFailureListener { e -> onDetectionFailure(e) }
            .addOnCompleteListener {
                // The complete listener runs after success and after failure alike, so the frame
                // is always closed and the next one accepted.
                busy = false
                image.close()
            }
    }

    override fun stop() {
        isShutdown = true
    }

    protected abstract fun detectFaces(image: InputImage, bitmap: Bitmap?): Task<T>

    protected abstract fun onSuccess(results: T, graphicOverlay: GraphicOverlay)

    protected abstract fun onDetectionFailure(e: Exception)

    companion object {
        // Entry points for VisionResultListener and ImageAnalyzerAdapter: the same steps as
        // processImageProxy's own listeners.
        @JvmStatic
        fun handleFailure(graphicOverlay: GraphicOverlay?, processor: VisionProcessorBase<*>, e: Exception) {
            processor.onDetectionFailure(e)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> handleSuccess(processor: VisionProcessorBase<T>, graphicOverlay: GraphicOverlay?, results: Any?) {
            if (graphicOverlay != null) {
                processor.onSuccess(results as T, graphicOverlay)
            }
        }

        @JvmStatic
        fun onCompleteTask(image: ImageProxy, task: Task<*>) {
            image.close()
        }
    }
}
