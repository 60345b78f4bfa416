package com.telviren.idg.sdk;

import android.graphics.Bitmap;

import com.telviren.idg.sdk.activity.VnptOcrActivity;

import java.util.concurrent.Callable;

/**
 * Stores a captured card side of the OCR screen and returns the stored full image's path: mode 0
 * the front side, any other mode the rear.
 */
public final class ImageSaveTask implements Callable<String> {
    public final VnptOcrActivity activity;
    public final Bitmap first;
    public final Bitmap second;
    public final int mode;

    public ImageSaveTask(VnptOcrActivity activity, Bitmap first, Bitmap second, int mode) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.mode = mode;
    }

    @Override
    public String call() {
        // Every mode other than 0, not only 1, stores the rear side, so an unexpected mode saves
        // as the rear.
        switch (mode) {
            case 0:
                return VnptOcrActivity.storeFrontImages(activity, first, second);
            default:
                return VnptOcrActivity.storeRearImages(activity, first, second);
        }
    }
}
