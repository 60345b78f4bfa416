/*
 * Runs a Camera2 preview for scanning and ties it to an AndroidX lifecycle: creation opens the
 * first camera whose lens facing matches frontFacing, resume either starts the preview or reopens,
 * stop releases everything, and destroy detaches the observer and drops listeners. The camera
 * opens asynchronously, and characteristics is stored before the open starts; the device callback
 * keeps the device only if characteristics is still set, so a release in between discards it.
 * startPreview needs cameraDevice, previewSurface and imageReader to be set. It builds a session
 * over both surfaces and installs a repeating request. When auto focus mode is chosen, it also
 * starts a focus loop in which each completed or failed focus capture queues another trigger 1500
 * ms later while focusRetryPending stays true. Listeners get open, close, preview, focus and
 * session-closed events, and the list is walked while locked on itself.
 */
package com.telviren.ic.scanqr.camera;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.telviren.idg.sdk.Logger2;
import com.telviren.idg.sdk.DelayedRunnable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * Observes lifecycle events through the annotated methods below; it registers itself in the
 * constructor and unregisters on destroy.
 */
public class CameraController implements LifecycleObserver {

    /**
     * Every event has an empty default body, so a subclass overrides only the events it needs.
     */
    public abstract static class CameraListener {

        public void onCameraOpened() {
        }

        public void onCameraClosed() {
        }

        public void onPreviewStarted() {
        }

        public void onFocusCompleted() {
        }

        public void onSessionClosed() {
        }
    }

    public final Context context;
    public final LifecycleOwner lifecycleOwner;

    public final CameraManager cameraManager;
    /**
     * Set only in onOpened and cleared in release, so it is non-null only while the device is open
     * and wanted.
     */
    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    /**
     * Also marks that a camera is wanted. openCamera sets it before the async open and release
     * nulls it. onOpened and onResume branch on whether it is null.
     */
    public CameraCharacteristics characteristics;
    public Surface previewSurface;
    public ImageReader imageReader;
    public boolean frontFacing = false;
    /**
     * Applied as SCALER_CROP_REGION to both the repeating and the focus requests when non-null.
     */
    public Rect cropRegion;
    public Point surfaceSize;
    /**
     * When non-null, used as the AF and AE metering region at maximum weight in focus triggers
     * only.
     */
    public Rect focusArea;
    /**
     * Set by scheduleFocusRetry and cleared only by closeSession; the focus callbacks queue
     * another retry only while it is true.
     */
    public boolean focusRetryPending = false;
    public float zoom = 1f;

    /**
     * Guarded by synchronizing on the list itself, both while iterating to notify and while adding
     * or clearing.
     */
    public final List<CameraListener> listeners = new LinkedList<>();

    /**
     * Bound to the main looper, so queued focus retries run on the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final CameraDevice.StateCallback deviceStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice cameraDevice) {
            Logger2.builder("camera ").append(cameraDevice.getId()).append(" opened");
            // Release ran while the open was pending, so this device is no longer wanted.
            if (characteristics == null) {
                cameraDevice.close();
                return;
            }
            // Keeps the device only after the release check above, so a device that arrives after
            // release is never stored.
            CameraController.this.cameraDevice = cameraDevice;
            synchronized (listeners) {
                for (CameraListener listener : listeners) {
                    listener.onCameraOpened();
                }
            }
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice cameraDevice) {
            Logger2.builder("camera ").append(cameraDevice.getId()).append(" disconnected");

            // Releasing also nulls characteristics, so a later onResume goes down the openCamera
            // path instead of trying to preview.
            release();
        }

        @Override
        public void onError(@NonNull CameraDevice cameraDevice, int i) {
            Logger2.builder("camera ").append(cameraDevice.getId()).append(" error:").append(i);

            release();
        }
    };

    public CameraController(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        // LifecycleRegistry brings a new observer up to the owner's current state, so if the owner
        // is already started, ON_CREATE and later events reach this object straight away.
        lifecycleOwner.getLifecycle().addObserver(this);
        // Uses the application context to get the camera service, so the manager is not tied to
        // the passed context.
        cameraManager = (CameraManager) context.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public void openCamera() {
        // Without the camera permission it returns silently; no listener is told.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            // Guards against a second open while a device is already held.
            if (cameraDevice != null) {
                return;
            }
            final String[] ids = cameraManager.getCameraIdList();
            for (String id : ids) {
                try {
                    final CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                    // Takes the first id in list order whose facing matches. If the lens facing is
                    // unreported, the unboxing throws and the inner catch skips that id. If
                    // nothing matches, no camera is opened.
                    if (characteristics.get(CameraCharacteristics.LENS_FACING) == (frontFacing ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK)) {
                        // Must be stored before the open call, because onOpened checks this field
                        // to decide whether the device is still wanted.
                        this.characteristics = characteristics;
                        // A null handler makes Camera2 deliver deviceStateCallback on the calling
                        // thread's looper.
                        cameraManager.openCamera(id, deviceStateCallback, null);
                        return;
                    }
                } catch (Exception ex) {
                    ex.toString();
                }
            }
        } catch (CameraAccessException ex) {
            ex.toString();
        }
    }

    public void closeSession() {
        try {
            if (captureSession != null) {
                captureSession.close();
                captureSession = null;
            }

            // Clearing the flag stops a focus capture that is still in flight from queuing another
            // retry, and removeCallbacks drops any retry already queued.
            focusRetryPending = false;
            mainHandler.removeCallbacks(focusRetryTask);
            synchronized (listeners) {
                for (CameraListener listener : listeners) {
                    listener.onSessionClosed();
                }
            }
        }catch (Exception ex) {
            ex.toString();
        }
    }

    public void release() {
        try {
            // Tears down in order: session, surfaces, device. Nulling characteristics at the end
            // makes an onOpened that is still pending close its device, and makes onResume reopen.
            closeSession();

            if (previewSurface != null) {
                previewSurface.release();
            }

            if (imageReader != null) {
                imageReader.close();
                imageReader = null;
            }

            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
            characteristics = null;

            synchronized (listeners) {
                for (CameraListener listener : listeners) {
                    listener.onCameraClosed();
                }
            }
        } catch (Exception ex) {
            ex.toString();
        }
    }

    /**
     * Replaces any queued retry, so at most one focus retry is pending at a time. A delay of 0
     * runs it on the next turn of the main loop.
     */
    public void scheduleFocusRetry(long delayMillis) {
        focusRetryPending = true;
        mainHandler.removeCallbacks(focusRetryTask);
        // Message.obtain with a Runnable callback makes the handler run focusRetryTask after the
        // delay, and removeCallbacks matches such messages by that same Runnable.
        mainHandler.sendMessageDelayed(Message.obtain(mainHandler, focusRetryTask), delayMillis);
    }

    public final Runnable focusRetryTask = new DelayedRunnable(this, 11);

    // Entry point used by the delayed focus task.
    public static void retryFocus(CameraController controller) {
        controller.focusIfReady();
    }

    /**
     * After closeSession nulls captureSession, a retry that fires late does nothing.
     */
    private void focusIfReady() {
        if (hasSession()) {
            triggerFocus();
        }
    }

    public void addListener(CameraListener l) {
        synchronized (listeners) {
            // Duplicates are detected with equals through contains, so adding the same listener
            // twice is ignored.
            if (!listeners.contains(l)) {
                listeners.add(l);
            }
        }
    }

    /**
     * Picks a SurfaceTexture output size whose aspect ratio is closest to the view's. The ratio is
     * taken as width over height, or inverted when the sensor is rotated by 90 or 270 and
     * targetByWidth is false. Returns null when characteristics or the size list is missing.
     */
    public Point chooseOutputSize(Point viewSize, boolean targetByWidth) {
        Point size = null;
        if (characteristics != null) {
            final StreamConfigurationMap configurationMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            final Integer sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            int sensorRotation = sensorOrientation != null ? sensorOrientation : 0;
            float target;
            // Example: a 1080x2160 view, sensor orientation 90, targetByWidth false, gives target
            // 2160/1080 = 2.0, because sensor sizes are listed in landscape.
            if(targetByWidth || sensorRotation % 180 == 0) {
                target = viewSize.x / (float)viewSize.y;
            } else {
                target = viewSize.y / (float)viewSize.x;
            }
            if (configurationMap != null) {
                final Size[] sizes = configurationMap.getOutputSizes(SurfaceTexture.class);
                if (sizes != null && sizes.length > 0) {
                    // The first listed size is the starting best, even if it would fail the
                    // filters below.
                    size = new Point(sizes[0].getWidth(), sizes[0].getHeight());
                }
                if(sizes!=null) {
                    for (Size s : sizes) {
                        Point screenSize = new Point();
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(displayMetrics);
                        screenSize.x = displayMetrics.widthPixels;
                        screenSize.y = displayMetrics.heightPixels;

                        // Skips sizes with more pixels than the display's real width times height.
                        if (s.getWidth() * s.getHeight() > screenSize.x * screenSize.y) {
                            continue;
                        }

                        // Skips sizes whose height is below the view's shorter side; for the
                        // 1080-wide view, anything under 1080 rows is dropped.
                        if (s.getHeight() < Math.min(viewSize.x, viewSize.y)) {
                            continue;

                        }
                        // Strict less-than keeps the earlier size on a tie. In the example,
                        // 1920x1080 (ratio 1.78, off by 0.22) loses to 2160x1080 (ratio 2.0, off
                        // by 0).
                        if (Math.abs(s.getWidth() / (float)s.getHeight() - target) < Math.abs(size.x / (float)size.y - target)) {
                            size = new Point(s.getWidth(), s.getHeight());
                        }
                    }
                }
            }
        }
        Objects.toString(size);
        return size;
    }

    /**
     * Chooses the AF mode for the repeating request. It returns AUTO when characteristics is null;
     * otherwise it prefers continuous video, then continuous picture, then auto, then the first
     * listed mode. A listed value of -1 is checked before all of these.
     */
    public final int chooseAfMode() {
        int afMode = CaptureRequest.CONTROL_AF_MODE_AUTO;
        if (characteristics != null) {
            final int[] modes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
            final ArrayList<Integer> modeList = new ArrayList<>();
            if (modes != null) {
                for (int mode : modes) {
                    modeList.add(mode);
                }
            }
            modeList.toString();
            // startPreview starts the focus loop only when this method returns AUTO, because
            // continuous modes focus without triggers.
            if (listContains(modeList, -1)) {
                afMode = -1;
            } else if (listContains(modeList, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO)) {
                afMode = CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO;
            } else if (listContains(modeList, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)) {
                afMode = CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE;
            } else if (listContains(modeList, CaptureRequest.CONTROL_AF_MODE_AUTO)) {
                afMode = CaptureRequest.CONTROL_AF_MODE_AUTO;
            } else {
                afMode = modeList.get(0);
            }
        }

        return afMode;
    }

    public final boolean listContains(List<Integer> l, int value) {
        for (Integer i : l) {
            // With an int on one side, == unboxes the Integer, so values are compared rather than
            // references.
            if (i == value) {
                return true;
            }
        }
        return false;
    }

    public int getSensorOrientation() {
        if (characteristics != null) {
            final Integer sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            if (sensorOrientation != null) {
                return sensorOrientation;
            }
        }
        // Falls back to 0 when the characteristics or the orientation key are missing.
        return 0;
    }

    public boolean hasSession() {
        return captureSession != null;
    }

    /**
     * Sends a single capture that forces AF auto mode with the barcode scene mode and starts one
     * focus scan. It targets only the preview surface, and its result goes to focusCallback, which
     * keeps the retry loop running.
     */
    public final void triggerFocus() {
        if (captureSession != null) {
            try {
                if (previewSurface != null) {
                    final CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                    builder.addTarget(previewSurface);

                    builder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
                    builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
                    builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                    builder.set(CaptureRequest.CONTROL_SCENE_MODE, CaptureRequest.CONTROL_SCENE_MODE_BARCODE);

                    if (focusArea != null) {
                        final MeteringRectangle[] meteringRectangles = new MeteringRectangle[]{
                                new MeteringRectangle(focusArea, MeteringRectangle.METERING_WEIGHT_MAX)};
                        builder.set(CaptureRequest.CONTROL_AF_REGIONS, meteringRectangles);
                        builder.set(CaptureRequest.CONTROL_AE_REGIONS, meteringRectangles);
                    }

                    // START on this one-shot request begins a single AF scan; the repeating
                    // request sends IDLE so that it does not retrigger every frame.
                    builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
                    builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                    if (cropRegion != null) {
                        builder.set(CaptureRequest.SCALER_CROP_REGION, cropRegion);
                    }
                    final CaptureRequest request = builder.build();

                    captureSession.capture(request, focusCallback, null);
                }
            } catch (Exception ex) {
                ex.toString();
            }
        }
    }

    /**
     * Installs the ongoing preview request. It does so only when a session exists and the preview
     * surface is still valid.
     */
    public final void startRepeatingRequest() {
        if (captureSession != null) {
            try {
                if (previewSurface != null && previewSurface.isValid()) {
                    previewSurface.isValid();
                    final CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                    builder.addTarget(previewSurface);
                    // Adding the reader's surface makes each repeating frame go to the ImageReader
                    // as well as the preview.
                    if (imageReader != null) {
                        builder.addTarget(imageReader.getSurface());
                    }

                    builder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
                    builder.set(CaptureRequest.CONTROL_AF_MODE, chooseAfMode());
                    builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);

                    builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
                    builder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
                    builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                    if (cropRegion != null) {
                        builder.set(CaptureRequest.SCALER_CROP_REGION, cropRegion);
                    }
                    final CaptureRequest request = builder.build();

                    // Replaces any repeating request already on this session.
                    captureSession.setRepeatingRequest(request, previewCallback, null);
                }
            } catch (Exception ex) {
                ex.toString();
            }
        }
    }

    /**
     * Only logs; the preview does not depend on these results.
     */
    public final CameraCaptureSession.CaptureCallback previewCallback = new CameraCaptureSession.CaptureCallback() {

        @Override
        public void onCaptureStarted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, long timestamp, long frameNumber) {
        }

        @Override
        public void onCaptureFailed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureFailure failure) {
            Logger2.builder("onPreviewFailed ").append(failure.getFrameNumber());
        }

        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
            Logger2.builder("onPreviewCompleted ").append(result.getFrameNumber());
        }
    };

    public final CameraCaptureSession.CaptureCallback focusCallback = new CameraCaptureSession.CaptureCallback() {

        @Override
        public void onCaptureStarted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, long timestamp, long frameNumber) {
        }

        @Override
        public void onCaptureFailed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureFailure failure) {
            Logger2.builder("onFocusFailed ").append(failure.getFrameNumber());
            // A failed focus capture still queues a retry, so the loop keeps going until
            // closeSession clears the flag.
            if (focusRetryPending) {
                scheduleFocusRetry(1500);
            }
        }

        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
            Logger2.builder("onFocusCompleted ").append(result.getFrameNumber());
            synchronized (listeners) {
                for (CameraListener listener : listeners) {
                    listener.onFocusCompleted();
                }
            }
            if (focusRetryPending) {
                scheduleFocusRetry(1500);
            }
        }
    };

    /**
     * With an existing session it just reinstalls the repeating request. Otherwise it needs the
     * device, preview surface and ImageReader all set, and it does nothing if any of them is
     * missing.
     */
    public void startPreview() {
        Logger2.builder("startPreview, currentCamera ").append(cameraDevice != null ? cameraDevice.getId() : "null").append(", captureSession ").append(captureSession);
        if (hasSession()) {
            startRepeatingRequest();
            synchronized (listeners) {
                for (CameraListener listener : listeners) {
                    listener.onPreviewStarted();
                }
            }
            // Delay 0 fires the first focus trigger at once; after that, focusCallback paces the
            // retries at 1500 ms.
            if (chooseAfMode() == CaptureRequest.CONTROL_AF_MODE_AUTO) {
                scheduleFocusRetry(0);
            }
        } else if (cameraDevice != null && previewSurface != null && imageReader != null) {
            try {
                final ArrayList<Surface> surfaces = new ArrayList<>();
                surfaces.add(previewSurface);
                surfaces.add(imageReader.getSurface());

                // The session must list every surface that later requests target, which here are
                // the preview surface and the reader's surface.
                cameraDevice.createCaptureSession(
                        surfaces,
                        new CameraCaptureSession.StateCallback() {

                            @Override
                            public void onConfigured(@NonNull CameraCaptureSession session) {
                                // The session is stored before startRepeatingRequest runs, because
                                // that method returns early while captureSession is null.
                                CameraController.this.captureSession = session;
                                startRepeatingRequest();
                                synchronized (listeners) {
                                    for (CameraListener listener : listeners) {
                                        listener.onPreviewStarted();
                                    }
                                }
                                if (chooseAfMode() == CaptureRequest.CONTROL_AF_MODE_AUTO) {
                                    scheduleFocusRetry(0);
                                }
                            }

                            @Override
                            public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                            }
                        },
                        null
                );
            } catch (Exception ex) {
                ex.toString();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        openCamera();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // A non-null characteristics means a camera was opened, or is opening, and not released.
        // If the device is still pending, startPreview finds no session or device and does
        // nothing.
        if (characteristics != null) {
            startPreview();
        } else {
            openCamera();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        // Frees the camera whenever the owner stops; since release nulls characteristics, the next
        // onResume reopens.
        release();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // ON_STOP comes before ON_DESTROY, so the camera is already released by the time this
        // runs; this step only unregisters and drops listeners.
        lifecycleOwner.getLifecycle().removeObserver(this);
        synchronized (listeners) {
            listeners.clear();
        }
    }
}
