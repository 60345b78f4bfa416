/*
 * Adapter that turns both a readiness signal and a result callback into static calls on one
 * QrImageDecoder.
 */
package com.telviren.idg.sdk;

import android.graphics.Bitmap;

public final class BitmapCallbackHolder implements AppGlobals.ResultCallback, CameraPreviewView.Callback2 {

    public final QrImageDecoder serviceHelper;

    public BitmapCallbackHolder(QrImageDecoder serviceHelper) {

        this.serviceHelper = serviceHelper;
    }

    @Override
    public final void onReady() {

        QrImageDecoder.invokeCenterPreview(this.serviceHelper);
    }


    @Override
    public final void onResult(Object result) {

        // The result must be a Bitmap; any other type throws ClassCastException here.
        QrImageDecoder.invokeProcessBitmap(this.serviceHelper, (Bitmap) result);
    }

}
