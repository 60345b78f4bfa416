package com.telviren.idg.sdk;

import android.graphics.Bitmap;

import com.telviren.idg.sdk.activity.VnptIdentityActivity;

import java.util.concurrent.Callable;

/**
 * Callable that merges two bitmaps through one of three activity methods chosen by mode. Any mode
 * above 1 uses the fallback method.
 */
public final class IdentityTaskCallable implements Callable {
    public final int mode;
    public final VnptIdentityActivity activity;
    public final Bitmap firstBitmap;
    public final Bitmap secondBitmap;

    public IdentityTaskCallable(VnptIdentityActivity activity, Bitmap firstBitmap, Bitmap secondBitmap, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.firstBitmap = firstBitmap;
        this.secondBitmap = secondBitmap;
    }

    @Override
    public final Object call() {
        int m = this.mode;
        VnptIdentityActivity act = this.activity;
        Bitmap second = this.secondBitmap;
        Bitmap first = this.firstBitmap;
        switch (m) {
            case 0: {
                return VnptIdentityActivity.combineImages(act, first, second);
            }
            case 1: {
                return VnptIdentityActivity.combineImagesAlt(act, first, second);
            }
            default: {
                return VnptIdentityActivity.combineImagesFallback(act, first, second);
            }
        }
    }
}
