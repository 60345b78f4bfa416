package com.telviren.ic.scanqr.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.media.ImageReader;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * A preview view with its own lifecycle: its host drives the lifecycle events by hand, and the
 * {@link CameraController} it creates opens the camera on them. Once the camera is open and the
 * TextureView has its surface, the view gives the controller a preview surface and a YUV image
 * reader sized to the view, and starts the preview.
 */
public class CameraView extends FrameLayout implements LifecycleOwner, TextureView.SurfaceTextureListener {

    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public final TextureView textureView;
    public CameraController cameraController;
    /**
     * Read when the controller is made; a host that changes it later also changes the controller.
     */
    public boolean useFrontCamera = false;

    public CameraView(@NonNull Context context) {
        this(context, null);
    }

    public CameraView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Field initialisers have already run, so useFrontCamera is always false here and the
        // controller starts not front-facing.
        cameraController = new CameraController(context, this);
        cameraController.frontFacing = useFrontCamera;
        cameraController.addListener(new CameraController.CameraListener() {
            @Override
            public void onCameraOpened() {
                // post runs preparePreview on the UI thread, where the view's size and texture are
                // read.
                post(CameraView.this::preparePreview);
            }
        });
    }

    @NonNull
    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycleRegistry;
    }

    /**
     * The frame currently shown, or null before the preview has a surface.
     */
    public Bitmap getImageBitmap() {
        return textureView.isAvailable() ? textureView.getBitmap() : null;
    }

    /**
     * Needs an open camera and an available texture; whichever comes second starts the preview.
     * A surface released by the controller is replaced with a new one.
     */
    public void preparePreview() {
        CameraController controller = cameraController;
        if (controller == null || controller.cameraDevice == null || !textureView.isAvailable()) {
            return;
        }
        SurfaceTexture texture = textureView.getSurfaceTexture();
        // Before layout the size is 0. At least 1 by 1 keeps the size choice and buffer sizes
        // valid.
        Point viewSize = new Point(Math.max(1, getWidth()), Math.max(1, getHeight()));
        Point size = controller.chooseOutputSize(viewSize, false);
        // With no output size offered, the view's own size is used for both the texture buffer and
        // the reader.
        if (size == null) {
            size = viewSize;
        }
        texture.setDefaultBufferSize(size.x, size.y);
        if (controller.previewSurface == null || !controller.previewSurface.isValid()) {
            controller.previewSurface = new Surface(texture);
        }
        if (controller.imageReader == null) {
            // Made once with room for two frames; later calls keep the first reader and its size.
            controller.imageReader = ImageReader.newInstance(size.x, size.y, ImageFormat.YUV_420_888, 2);
        }
        controller.startPreview();
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        preparePreview();
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        // Closing the session first stops the camera drawing into a surface that is going away.
        // Returning true lets the TextureView release the texture itself.
        if (cameraController != null) {
            cameraController.closeSession();
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }
}
