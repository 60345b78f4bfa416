package com.telviren.idg.sdk;

import android.app.Activity;
import android.graphics.Bitmap;

import com.telviren.idg.sdk.activity.VnptFrontActivity;
import com.telviren.idg.sdk.activity.VnptPortraitActivity;

import java.util.concurrent.Callable;

/**
 * Stores the two captured images of a screen before its upload and returns the full image's path:
 * mode 1 for the front card screen, any other mode for the portrait screen.
 */
public final class ImageLoaderTask implements Callable<String> {
    public final Activity activity;
    public final Bitmap first;
    public final Bitmap second;
    public final int mode;

    public ImageLoaderTask(Activity activity, Bitmap first, Bitmap second, int mode) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.mode = mode;
    }

    @Override
    public String call() {
        // mode must match the activity's class: 1 needs VnptFrontActivity and every other mode
        // VnptPortraitActivity, or the cast throws ClassCastException. first and second are passed
        // on unchanged.
        switch (mode) {
            case 1:
                return VnptFrontActivity.saveImagesFor((VnptFrontActivity) activity, first, second);
            default:
                return VnptPortraitActivity.callSaveImages((VnptPortraitActivity) activity, first, second);
        }
    }
}
