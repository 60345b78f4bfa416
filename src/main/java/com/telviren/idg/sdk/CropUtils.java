package com.telviren.idg.sdk;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Pair;

/**
 * Maps a guide rectangle in view coordinates onto a bitmap that may have another aspect ratio.
 */
public class CropUtils {
    // Maps a rectangle given in view coordinates onto the centered part of the bitmap
    // that has the view's aspect ratio, then crops it.
    public static Bitmap cropBitmapToGuide(Bitmap bitmap, FrameSize frameSize, Rect rect) {
        // A guide outside the view returns null instead of cropping.
        if (rect.left < 0 || rect.right > frameSize.width || rect.top < 0 || rect.bottom > frameSize.height) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float ratio = (float) frameSize.width / frameSize.height;
        FrameSize frameSize2;
        // The largest centered region with the view's ratio: 1080x1920 bitmap, 1080x1440 view,
        // ratio 0.75 gives 1440 rows, which fits, so region 1080x1440 at top 240.
        int iRound = Math.round(width / ratio);
        if (iRound <= height) {
            frameSize2 = new FrameSize(width, iRound);
        } else {
            int iRound2 = Math.round(height * ratio);
            frameSize2 = new FrameSize(Math.min(iRound2, width), height);
        }
        int i = (width - frameSize2.width) / 2;
        int i2 = (height - frameSize2.height) / 2;
        Rect rect3 = new Rect(i, i2, frameSize2.width + i, frameSize2.height + i2);
        // One scale serves both axes because the region shares the view's ratio; in that example
        // it is 1.0, so a guide at top 100 maps to bitmap row 340.
        float fWidth = (float) rect3.width() / frameSize.width;
        Rect rect4 = new Rect(Math.round(rect.left * fWidth), Math.round(rect.top * fWidth), Math.round(rect.right * fWidth), Math.round(rect.bottom * fWidth));
        // Clamping keeps the result inside the bitmap despite rounding.
        return cropBitmap(bitmap, new Rect(Math.max(0, rect4.left + rect3.left), Math.max(0, rect4.top + rect3.top), Math.min(bitmap.getWidth(), rect4.right + rect3.left), Math.min(bitmap.getHeight(), rect4.bottom + rect3.top)));
    }

    /**
     * Same mapping as cropBitmapToGuide but also returns the clamped rect used.
     */
    public static Pair<Rect, Bitmap> cropBitmapWithRect(Bitmap bitmap, FrameSize frameSize, Rect rect) {
        if (rect.left < 0 || rect.right > frameSize.width || rect.top < 0 || rect.bottom > frameSize.height) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float ratio = (float) frameSize.width / frameSize.height;
        FrameSize frameSize2;
        int iRound = Math.round(width / ratio);
        if (iRound <= height) {
            frameSize2 = new FrameSize(width, iRound);
        } else {
            int iRound2 = Math.round(height * ratio);
            frameSize2 = new FrameSize(Math.min(iRound2, width), height);
        }
        int i = (width - frameSize2.width) / 2;
        int i2 = (height - frameSize2.height) / 2;
        Rect rect3 = new Rect(i, i2, frameSize2.width + i, frameSize2.height + i2);
        float fWidth = (float) rect3.width() / frameSize.width;
        Rect rect4 = new Rect(Math.round(rect.left * fWidth), Math.round(rect.top * fWidth), Math.round(rect.right * fWidth), Math.round(rect.bottom * fWidth));
        Rect rect5 = new Rect(Math.max(0, rect4.left + rect3.left), Math.max(0, rect4.top + rect3.top), Math.min(bitmap.getWidth(), rect4.right + rect3.left), Math.min(bitmap.getHeight(), rect4.bottom + rect3.top));
        return new Pair<>(rect5, cropBitmap(bitmap, rect5));
    }

    /**
     * Returns only the clamped rect, or null for a guide outside the view.
     */
    public static Rect computeCropRect(Bitmap bitmap, FrameSize frameSize, Rect rect) {
        if (rect.left < 0 || rect.right > frameSize.width || rect.top < 0 || rect.bottom > frameSize.height) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float ratio = (float) frameSize.width / frameSize.height;
        FrameSize frameSize2;
        int iRound = Math.round(width / ratio);
        if (iRound <= height) {
            frameSize2 = new FrameSize(width, iRound);
        } else {
            int iRound2 = Math.round(height * ratio);
            frameSize2 = new FrameSize(Math.min(iRound2, width), height);
        }
        int i = (width - frameSize2.width) / 2;
        int i2 = (height - frameSize2.height) / 2;
        Rect rect3 = new Rect(i, i2, frameSize2.width + i, frameSize2.height + i2);
        float fWidth = (float) rect3.width() / frameSize.width;
        Rect rect4 = new Rect(Math.round(rect.left * fWidth), Math.round(rect.top * fWidth), Math.round(rect.right * fWidth), Math.round(rect.bottom * fWidth));
        return new Rect(Math.max(0, rect4.left + rect3.left), Math.max(0, rect4.top + rect3.top), Math.min(bitmap.getWidth(), rect4.right + rect3.left), Math.min(bitmap.getHeight(), rect4.bottom + rect3.top));
    }

    /**
     * An empty or inverted rect and one outside the bitmap throw IllegalArgumentException instead
     * of reaching createBitmap.
     */
    public static Bitmap cropBitmap(Bitmap bitmap, Rect rect) {
        int i;
        int i2 = rect.left;
        if (i2 >= rect.right || (i = rect.top) >= rect.bottom) {
            throw new IllegalArgumentException("Cannot use negative crop");
        }
        if (i2 < 0 || i < 0 || rect.bottom > bitmap.getHeight() || rect.right > bitmap.getWidth()) {
            throw new IllegalArgumentException("Crop is outside the bounds of the image");
        }
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
    }
}
