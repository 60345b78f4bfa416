package com.zenrador.ekyc.eid.preference

import android.graphics.Rect

/**
 * Pre- and post-processing of the card detector (a YOLOv5-style model, 640x640 input, 7 classes:
 * 0/2 front, 1/3 back, 4/5 bad card, 6 glare). Each output row is
 * [cx, cy, w, h, objectness, class scores...] in input pixels.
 */
class PrePostProcessor {
    companion object {
        @JvmField
        val NO_MEAN_RGB = floatArrayOf(0.0f, 0.0f, 0.0f)
        @JvmField
        val NO_STD_RGB = floatArrayOf(1.0f, 1.0f, 1.0f)
        @JvmField
        var mInputWidth = 640
        @JvmField
        var mInputHeight = 640

        /**
         * Row width: 4 box values, 1 objectness and 7 class scores make 12 floats.
         */
        private const val OUTPUT_COLUMN = 5 + 7
        private const val THRESHOLD = 0.30f
        private const val NMS_LIMIT = 15
        private const val IOU_THRESHOLD = 0.50f
    }

    /**
     * Rows above the objectness threshold, mapped back to the source bitmap by the scales and
     * offsets, best first, overlapping boxes of the same class dropped.
     */
    fun outputsToNMSPredictions(
        outputs: FloatArray?,
        imgScaleX: Float,
        imgScaleY: Float,
        ivScaleX: Float,
        ivScaleY: Float,
        startX: Float,
        startY: Float
    ): ArrayList<ModelResult> {
        val results = ArrayList<ModelResult>()
        if (outputs == null) return results
        // Trailing floats short of a full row are ignored.
        val rows = outputs.size / OUTPUT_COLUMN
        for (i in 0 until rows) {
            val o = i * OUTPUT_COLUMN
            // Rows with objectness at or below 0.30 are skipped before any box work.
            if (outputs[o + 4] <= THRESHOLD) continue
            val x = outputs[o]
            val y = outputs[o + 1]
            val w = outputs[o + 2]
            val h = outputs[o + 3]
            // Center and size become corners, then are scaled to the image. For example, x 320, w
            // 100 and imgScaleX 2 give left 540 and right 740.
            val left = imgScaleX * (x - w / 2)
            val top = imgScaleY * (y - h / 2)
            val right = imgScaleX * (x + w / 2)
            val bottom = imgScaleY * (y + h / 2)
            // Argmax over the 7 class scores; on a tie the lower class index is kept.
            var max = outputs[o + 5]
            var cls = 0
            for (j in 0 until OUTPUT_COLUMN - 5) {
                if (outputs[o + 5 + j] > max) {
                    max = outputs[o + 5 + j]
                    cls = j
                }
            }
            val rect = Rect(
                (startX + ivScaleX * left).toInt(), (startY + top * ivScaleY).toInt(),
                (startX + ivScaleX * right).toInt(), (startY + ivScaleY * bottom).toInt()
            )
            // The score kept is objectness alone, not objectness times the class score.
            results.add(ModelResult(cls, outputs[o + 4], rect))
        }
        return nonMaxSuppression(results)
    }

    private fun nonMaxSuppression(boxes: ArrayList<ModelResult>): ArrayList<ModelResult> {
        // A null score sorts as 0, so it comes last.
        val sorted = boxes.sortedByDescending { it.score ?: 0f }
        val active = BooleanArray(sorted.size) { true }
        val selected = ArrayList<ModelResult>()
        for (i in sorted.indices) {
            if (!active[i]) continue
            selected.add(sorted[i])
            // At most 15 boxes are returned.
            if (selected.size >= NMS_LIMIT) break
            for (j in i + 1 until sorted.size) {
                // Only boxes of the same class suppress each other, so, for example, a front box
                // and a glare box may overlap freely.
                if (active[j] && sorted[j].classIndex == sorted[i].classIndex &&
                    iou(sorted[i].rect, sorted[j].rect) > IOU_THRESHOLD
                ) {
                    active[j] = false
                }
            }
        }
        return selected
    }

    private fun iou(a: Rect, b: Rect): Float {
        val areaA = (a.right - a.left).toFloat() * (a.bottom - a.top)
        // An empty or inverted box has IoU 0 and never suppresses anything, which also keeps the
        // division below from being by zero.
        if (areaA <= 0f) return 0f
        val areaB = (b.right - b.left).toFloat() * (b.bottom - b.top)
        if (areaB <= 0f) return 0f
        val w = (minOf(a.right, b.right) - maxOf(a.left, b.left)).coerceAtLeast(0).toFloat()
        val h = (minOf(a.bottom, b.bottom) - maxOf(a.top, b.top)).coerceAtLeast(0).toFloat()
        val inter = w * h
        return inter / (areaA + areaB - inter)
    }
}
