/*
 * Camera view that feeds preview frames to a ZXing QR decode queue. Once attached, it registers a
 * camera listener; when the preview starts, that listener makes this view the image listener of
 * the controller's ImageReader. Each available frame is taken as the latest image and, if it is
 * YUV_420_888, turned into bytes and written to the decode queue. The queue reports results back
 * through this view's callback.
 */
package com.telviren.ic.scanqr;

import android.content.Context;
import android.graphics.ImageFormat;
import android.media.Image;
import android.media.ImageReader;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telviren.ic.scanqr.camera.CameraController;
import com.telviren.ic.scanqr.camera.CameraView;
import com.telviren.idg.sdk.ByteSink;
import com.telviren.idg.sdk.ImageUtils2;
import com.telviren.idg.sdk.Marker2;

public class ScanQRCodeView
        extends CameraView
        implements Marker2, ImageReader.OnImageAvailableListener {

    public interface ScanCallback {

    }

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Written under lock in onImageAvailable while a frame is being converted.
     */
    public Image image = null;
    public final Object lock = new Object(); //lock access to image
    public ScanCallback callback = null;

    public final ByteSink decodeQueue;

    public ScanQRCodeView(@NonNull Context context) {
        this(context, null);
    }

    public ScanQRCodeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanQRCodeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view passes itself as the lifecycle owner and is then set as the downstream target
        // that the queue's handler reads when a result arrives.
        decodeQueue = new ZxingScanDecodeQueue(this);
        decodeQueue.downstream = this;
    }

    public Image getImage() {
        return image;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cameraController != null) {
            cameraController.addListener(cameraCallback);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CameraController controller = cameraController;
        if (controller != null) {
            synchronized (controller.listeners) {
                // Unregistering here means a later preview start no longer rebinds this view to
                // the reader.
                controller.listeners.remove(cameraCallback);
            }
        }
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        // Frames from any reader other than the controller's current one are ignored.
        if (cameraController != null && reader == cameraController.imageReader) {
            synchronized (lock) {
                if (reader != null) {
                    // acquireLatestImage drops older queued frames, so the decoder sees only the
                    // newest one.
                    image = reader.acquireLatestImage();
                    if (image != null && image.getFormat() == ImageFormat.YUV_420_888) {
                        byte[] bytes = ImageUtils2.toByteArray(image);
                        int width = image.getWidth();
                        int height = image.getHeight();
                        // The image is closed as soon as its bytes and size are copied, which
                        // returns its buffer to the reader before decoding starts.
                        image.close();
                        image = null;
                        decodeQueue.write(bytes, width, height);
                    }
                }
            }
        }
    }

    private final CameraController.CameraListener cameraCallback = new CameraController.CameraListener() {
        @Override
        public void onCameraOpened() {}

        @Override
        public void onPreviewStarted() {
            ScanQRCodeView s = ScanQRCodeView.this;
            if (s.cameraController != null) {
                CameraController cc = s.cameraController;
                if (cc != null && cc.imageReader != null) {
                    // A null handler makes the reader deliver callbacks on the looper of the
                    // thread that makes this call.
                    cc.imageReader.setOnImageAvailableListener(s, null);
                }
            }
        }
    };
}
