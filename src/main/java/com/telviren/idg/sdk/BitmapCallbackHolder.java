package com.telviren.idg.sdk;

import android.graphics.Bitmap;

/**
 * One object implements two callback interfaces. onResult expects a Bitmap.
 */
public final class BitmapCallbackHolder implements AppGlobals.ResultCallback, CameraController2.Callback2 {

    public final ServiceHelper serviceHelper;

    public BitmapCallbackHolder(ServiceHelper serviceHelper) {

        this.serviceHelper = serviceHelper;
    }

    @Override
    public final void onReady() {

        ServiceHelper.centerPreview(this.serviceHelper);
    }


    @Override
    public final void onResult(Object result) {

        ServiceHelper.processBitmap(this.serviceHelper, (Bitmap) result);
    }

}
