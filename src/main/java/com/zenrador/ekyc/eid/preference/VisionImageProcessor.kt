package com.zenrador.ekyc.eid.preference

import androidx.camera.core.ImageProxy
import com.zenrador.ekyc.eid.view.GraphicOverlay

/**
 * A face processor fed with camera frames (analysis frames, or the still when isCapture).
 */
interface VisionImageProcessor {
    /**
     * graphicOverlay may be null.
     */
    fun processImageProxy(isCapture: Boolean, image: ImageProxy, graphicOverlay: GraphicOverlay?)

    fun stop()
}
