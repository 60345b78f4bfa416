package vn.cyrorel.mbanking;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * The camera preview of the QR scanner (QpayScan): shows the camera's frames, hands each one to the
 * preview callback and keeps the camera focusing through the auto-focus callback. The owner adds
 * it to its layout and releases the camera.
 */
public class Utils_CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private final SurfaceHolder mHolder;
    private final Camera mCamera;
    private final Camera.PreviewCallback previewCallback;
    private final Camera.AutoFocusCallback autoFocusCallback;

    public Utils_CameraPreview(Context context, Camera camera, Camera.PreviewCallback previewCb,
                               Camera.AutoFocusCallback autoFocusCb) {
        super(context);
        mCamera = camera;
        previewCallback = previewCb;
        autoFocusCallback = autoFocusCb;
        mHolder = getHolder();
        // Creating and resizing the surface drive the preview through the callbacks below.
        mHolder.addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mCamera == null) {
            return;
        }
        try {
            // Only attaches the surface. The preview starts in surfaceChanged, which always
            // follows creation.
            mCamera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mHolder.getSurface() == null || mCamera == null) {
            return;
        }
        try {
            // Stopped first so the preview restarts on the surface's new size. Stopping when
            // nothing runs is ignored.
            mCamera.stopPreview();
        } catch (Exception e) {
            // no preview was running
        }
        try {
            // The rotation is fixed at 90 degrees for a portrait screen, not read from the
            // camera's sensor orientation.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(mHolder);
            // The preview callback is called for every frame while the preview runs.
            mCamera.setPreviewCallback(previewCallback);
            mCamera.startPreview();
            // autoFocus must follow startPreview, or it throws. Each call focuses once; the
            // callback has to start the next one.
            mCamera.autoFocus(autoFocusCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
