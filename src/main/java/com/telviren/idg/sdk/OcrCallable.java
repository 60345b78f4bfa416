/*
 * Wraps a static VnptOcrActivity call taking two bitmaps as a Callable, so the work can be
 * submitted to an executor. Kind 0 runs storeRearImages and every other kind runs
 * storeFrontImages.
 */
package com.telviren.idg.sdk;

import android.graphics.Bitmap;

import com.telviren.idg.sdk.activity.VnptOcrActivity;

import java.util.concurrent.Callable;

public final class OcrCallable implements Callable {
    public final int kind;
    public final VnptOcrActivity activity;
    public final Bitmap front;
    public final Bitmap back;

    public OcrCallable(VnptOcrActivity activity, Bitmap front, Bitmap back, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.front = front;
        this.back = back;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // Both methods receive the activity, front and back in the same order. Only the
                // kind decides which method runs.
                return VnptOcrActivity.storeRearImages(this.activity, this.front, this.back);
            default:
                return VnptOcrActivity.storeFrontImages(this.activity, this.front, this.back);
        }
    }
}
