package com.telviren.idg.sdk;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageProcessingUtil;
import androidx.camera.core.ImageProxy;

/**
 * Runs when an image made by ImageProcessingUtil is closed: the second held proxy, its source,
 * is closed with it when both are held.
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
        ImageProxy imageProxy2 = this.secondProxy;
        ImageProxy imageProxy3 = this.firstProxy;
        switch (this.type) {
            // Both close the source image once the processed one is closed.
            case 0:
                if (imageProxy3 != null && imageProxy2 != null) imageProxy2.close();
                return;
            default:
                if (imageProxy3 != null && imageProxy2 != null) imageProxy2.close();
                return;
        }
    }
}
