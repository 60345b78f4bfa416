package com.telviren.idg.sdk;

import android.graphics.Bitmap;

import com.telviren.idg.sdk.activity.VnptIdentityActivity;

import java.util.concurrent.Callable;

/**
 * Callable that saves two bitmaps through one of three activity methods chosen by mode and returns
 * the saved path: 0 portrait, 1 front; any mode above 1 saves the rear images.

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
        VnptIdentityActivity act = this.activity;
        Bitmap second = this.secondBitmap;
        Bitmap first = this.firstBitmap;
        switch (this.mode) {
            case 0: {
                return VnptIdentityActivity.callSavePortraitImages(act, first, second);
            }
            case 1: {
                return VnptIdentityActivity.callSaveFrontImages(act, first, second);
            }
            default: {
                return VnptIdentityActivity.callSaveRearImages(act
, first, second);
            }
        }
    }
}
