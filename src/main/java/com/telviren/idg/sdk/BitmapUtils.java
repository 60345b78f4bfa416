package com.telviren.idg.sdk;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

/**
 * Bitmap scaling and recycling. Bitmaps handed to {@link #recycleLater} are recycled on the main
 * thread a moment later, so a view that still draws one this frame is not broken.
 */
public class BitmapUtils {
    public static final long RECYCLE_DELAY_MS = 1000L;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public static void recycleLater(Bitmap... bitmaps) {
        if (bitmaps == null || bitmaps.length == 0) {
            return;
        }
        // Cloned so a caller that reuses its varargs array after the call does not change which
        // bitmaps get recycled.
        final Bitmap[] copy = bitmaps.clone();
        mainHandler.postDelayed(() -> {
            for (Bitmap bitmap : copy) {
                recycle(bitmap);
            }
        }, RECYCLE_DELAY_MS);
    }

    /**
     * Scales so that the longer side (or the width when byWidth is set) becomes maxSize, keeping
     * the aspect ratio; a bitmap already within maxSize is returned as is. Null in, null out.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int maxSize, boolean byWidth) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int side = byWidth ? width : Math.max(width, height);
        // With byWidth the width is always brought to maxSize, up or down: width 500 with maxSize
        // 1000 gives scale 2.
        if (side <= maxSize && !byWidth) {
            return bitmap;
        }
        float scale = maxSize / (float) side;
        // For 4000x3000 and maxSize 1000 the scale is 0.25, giving 1000x750. The floor of 1 keeps
        // a very thin side from rounding to zero, which createScaledBitmap rejects.
        int newWidth = Math.max(1, Math.round(width * scale));
        int newHeight = Math.max(1, Math.round(height * scale));
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /**
     * Scales down to fit inside width x height, keeping the aspect ratio; never scales up.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // For 1000x500 into 400x400 the scale is min(0.4, 0.8) = 0.4, giving 400x200.
        float scale = Math.min(maxWidth / (float) width, maxHeight / (float) height);
        if (scale >= 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
    }

    /**
     * Scales to fit inside width x height, up or down, keeping the aspect ratio. The source is
     * recycled when a new bitmap is made.
     */
    public static Bitmap fitBitmapIntoSize(Bitmap bitmap, int width, int height) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        int newWidth = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int newHeight = Math.max(1, Math.round(bitmap.getHeight() * scale));
        // At the same size the source itself comes back unrecycled, so a caller may only drop the
        // argument when a different object is returned.
        if (newWidth == bitmap.getWidth() && newHeight == bitmap.getHeight()) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        // createScaledBitmap may hand back the source itself; recycling it then would destroy the
        // result.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }
}
