package com.zenrador.ekyc.eid.preference

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

/**
 * Bitmaps as the base64 JPEG text the SDK sends.
 */
object ImageBase64 {
    /**
     * "" for no bitmap.
     */
    @JvmStatic
    fun encodeTobase64(image: Bitmap?): String {
        if (image == null) return ""
        val out = ByteArrayOutputStream()
        // JPEG drops alpha. NO_WRAP keeps the base64 text on one line.
        image.compress(Bitmap.CompressFormat.JPEG, 90, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
