package com.telviren.idg.sdk;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageProcessingUtil;
import androidx.camera.core.ImageProxy;

/**
 * Runs when a forwarded image is closed, handing both held proxies plus the closed one to
 * ImageProcessingUtil.
 */
public final class ImageCloseListener implements ForwardingImageProxy.OnImageCloseListener {
    public final int type;
    public final ImageProxy firstProxy;
    public final ImageProxy secondProxy;

    public ImageCloseListener(ImageProxy imageProxy, ImageProxy imageProxy2, int i) {
        this.type = i;
        this.firstProxy = imageProxy;
        this.secondProxy = imageProxy2;
    }

    @Override // androidx.camera.core.ForwardingImageProxy.OnImageCloseListener
    public final void onImageClose(ImageProxy imageProxy) {
        int i = this.type;
        ImageProxy imageProxy2 = this.secondProxy;
        ImageProxy imageProxy3 = this.firstProxy;
        switch (i) {
            case 0:
                ImageProcessingUtil.b(imageProxy3, imageProxy2, imageProxy);
                return;
            default:
                ImageProcessingUtil.a(imageProxy3, imageProxy2, imageProxy);
                return;
        }
    }
}
