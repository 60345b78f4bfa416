package com.brarador.qr;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * The library's own camera source: opens the camera facing the given side, shows the preview on
 * the surface and gives each preview frame (NV21) to the barcode detector, which reports found
 * codes to its processor. Zoom, torch and tap-to-focus act on the open camera.
 */
@SuppressWarnings("deprecation")
public class CameraSource {
    private final Context context;
    private final Detector<?> detector;
    private int facing;
    private float requestedFps = 30f;
    private String focusMode;
    private int status;
    private CameraPreview.QRCallBack callBack;
    private SurfaceView surfaceView;
    private Rect areaScan;
    private Camera camera;
    private Size previewSize;
    /**
     * Counts up on the preview callback, giving each frame a sequential id.
     */
    private int frameId;

    private CameraSource(Context context, Detector<?> detector) {
        this.context = context;
        this.detector = detector;
    }

    public static class Builder {
        private final CameraSource source;

        public Builder(Context context, Detector<?> detector) {
            source = new CameraSource(context, detector);
        }

        // 0 back camera, 1 front camera
        public Builder setFacing(int facing) {
            source.facing = facing;
            return this;
        }

        // Google Play services availability, as GoogleApiAvailability reports it
        public Builder setStatus(int status) {
            source.status = status;
            return this;
        }

        public Builder setRequestedFps(float fps) {
            source.requestedFps = fps;
            return this;
        }

        public Builder setFocusMode(String focusMode) {
            source.focusMode = focusMode;
            return this;
        }

        public Builder setCallBack(CameraPreview.QRCallBack callBack) {
            source.callBack = callBack;
            return this;
        }

        public Builder setSurfaceView(SurfaceView surfaceView) {
            source.surfaceView = surfaceView;
            return this;
        }

        public CameraSource build() {
            return source;
        }
    }

    public synchronized CameraSource start(SurfaceHolder holder) throws IOException {
        // Starting an open source does nothing; stop() first to reopen it with new settings.
        if (camera != null) {
            return this;
        }
        // findCamera falls back to camera 0 when none faces that way, so the camera in use may
        // face differently from the facing field.
        int id = findCamera(facing);
        if (id < 0) {
            throw new IOException("no camera facing " + facing);
        }
        camera = Camera.open(id);
        Camera.Parameters parameters = camera.getParameters();
        // The camera's current preview size is kept, not chosen here; frames are built with it,
        // and 640x480 is used when the parameters give none.
        Camera.Size size = parameters.getPreviewSize();
        if (size != null) {
            previewSize = new Size(size.width, size.height);
        } else {
            previewSize = new Size(640, 480);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        // An unset or unsupported focus mode leaves the camera's default.
        if (focusMode != null && focusModes != null && focusModes.contains(focusMode)) {
            parameters.setFocusMode(focusMode);
        }
        // Frames are built as NV21 below, so the preview must deliver that format or the detector
        // misreads the bytes.
        parameters.setPreviewFormat(ImageFormat.NV21);
        camera.setParameters(parameters);
        camera.setPreviewDisplay(holder);
        camera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera cam) {
                if (data == null || previewSize == null) {
                    return;
                }
                Frame frame = new Frame.Builder()
                        .setImageData(ByteBuffer.wrap(data), previewSize.getWidth(), previewSize.getHeight(), ImageFormat.NV21)
                        .setId(frameId++)
                        .setTimestampMillis(System.currentTimeMillis())
                        .build();
                // Detection runs inside this callback, so a slow detector slows the delivery of
                // preview frames.
                detector.receiveFrame(frame);
            }
        });
        camera.startPreview();
        return this;
    }

    private static int findCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The first camera with the wanted facing wins.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        // With no camera at all this is -1, which start turns into an IOException.
        return Camera.getNumberOfCameras() > 0 ? 0 : -1;
    }

    public synchronized void stop() {
        if (camera != null) {
            // The callback is cleared before the preview stops and the camera is released, so no
            // frame reaches the detector after release.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void release() {
        stop();
    }

    public void destroy() {
        // Unlike release(), this also releases the detector, so the source should not be started
        // again afterwards.
        stop();
        detector.release();
    }

    // changes the zoom by the factor (a pinch) or by steps (negative zooms out)
    public synchronized void zoom(float scale) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (!parameters.isZoomSupported()) {
            return;
        }
        int max = parameters.getMaxZoom();
        int current = parameters.getZoom();
        // From zoom 5, a scale of 2.3 gives 7 and a scale of -2 gives 3; any scale from 0 to 1
        // steps out by one; the result is kept within 0 to the maximum.
        int next = scale > 1f ? current + Math.round(scale) : scale < 0 ? current + Math.round(scale) : current - 1;
        parameters.setZoom(Math.max(0, Math.min(max, next)));
        camera.setParameters(parameters);
    }

    public synchronized void setFlashMode(String mode) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            List<String> modes = parameters.getSupportedFlashModes();
            // A mode the camera lacks, such as torch with no flash unit, is ignored without
            // notice.
            if (modes != null && modes.contains(mode)) {
                parameters.setFlashMode(mode);
                camera.setParameters(parameters);
            }
        }
    }

    public synchronized String getFlashMode() {
        return camera == null ? null : camera.getParameters().getFlashMode();
    }

    public Size getPreviewSize() {
        return previewSize;
    }

    public int getCameraFacing() {
        return facing;
    }

    // a tap focuses the camera again
    public void handleTouchEvent(MotionEvent event) {
        // Only a lifted finger refocuses; autoFocus throws a RuntimeException when it fails or no
        // preview runs, and that is ignored.
        if (camera != null && event.getAction() == MotionEvent.ACTION_UP) {
            try {
                camera.autoFocus(null);
            } catch (RuntimeException ignored) {
            }
        }
    }

    public void setAreaScan(Rect areaScan) {
        this.areaScan = areaScan;
    }
}
