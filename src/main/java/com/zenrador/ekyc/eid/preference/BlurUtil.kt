package com.zenrador.ekyc.eid.preference

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas

/**
 * The blurred backdrop of the capture preview dialog.
 */
object BlurUtil {
    /**
     * The window's current content as a bitmap.
     */
    @JvmStatic
    fun takeScreenShot(activity: Activity): Bitmap {
        val view = activity.window.decorView
        // A view not yet laid out has size 0, and createBitmap throws on a zero size, so at least
        // 1x1 is used.
        val width = view.width.coerceAtLeast(1)
        val height = view.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * A box blur of the given radius, run twice (horizontal then vertical) on a copy.
     */
    @JvmStatic
    fun fastblur(sentBitmap: Bitmap, radius: Int): Bitmap {
        // The work is done on a mutable ARGB_8888 copy, so setPixels works and the source bitmap
        // stays untouched. A radius below 1 returns that copy unblurred.
        val bitmap = sentBitmap.copy(Bitmap.Config.ARGB_8888, true)
        if (radius < 1) return bitmap
        val w = bitmap.width
        val h = bitmap.height
        val pix = IntArray(w * h)
        bitmap.getPixels(pix, 0, w, 0, 0, w, h)
        val tmp = IntArray(w * h)
        blurPass(pix, tmp, w, h, radius, true)
        blurPass(tmp, pix, w, h, radius, false)
        bitmap.setPixels(pix, 0, w, 0, 0, w, h)
        return bitmap
    }

    private fun blurPass(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val len = if (horizontal) w else h
        for (line in 0 until lines) {
            for (i in 0 until len) {
                var a = 0; var red = 0; var g = 0; var b = 0; var n = 0
                // The window is clipped at the edges, so edge pixels average fewer samples. For
                // example, with r 2, pixel 0 averages pixels 0..2 and n is 3.
                for (k in maxOf(0, i - r)..minOf(len - 1, i + r)) {
                    val p = if (horizontal) src[line * w + k] else src[k * w + line]
                    // ushr for alpha so the sign bit cannot make it negative.
                    a += p ushr 24; red += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff; n++
                }
                val out = ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
                if (horizontal) dst[line * w + i] = out else dst[i * w + line] = out
            }
        }
    }
}
