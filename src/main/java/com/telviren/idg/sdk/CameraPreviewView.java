package com.telviren.idg.sdk;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A camera preview view for the face and card screens: a TextureView showing one camera (front
 * or back) through {@link FaceCameraManager}, a black overlay that fades while the camera
 * switches or a capture is processed, and a focus ring. The delegate hears when the preview runs.
 * Without a camera the view stays black and nothing is reported.
 */
@SuppressWarnings("deprecation")
public class CameraPreviewView extends FrameLayout implements TextureView.SurfaceTextureListener {

    /**
     * Told on the main thread each time a camera preview has started.
     */
    public interface Callback2 {
        void onReady();
    }

    /**
     * Told on the main thread of camera events ({@link #EVENT_OPENED}, {@link #EVENT_CLOSED}).
     */
    public interface Listener {
        void onCameraEvent(int event);
    }

    public static final int EVENT_OPENED = 0;
    public static final int EVENT_CLOSED = 1;

    /**
     * An open camera with its preview.
     */
    public static final class CameraSession {
        public final Camera camera;
        public final int cameraId;
        public final FrameSize previewSize;

        public CameraSession(Camera camera, int cameraId, FrameSize previewSize) {
            this.camera = camera;
            this.cameraId = cameraId;
            this.previewSize = previewSize;
        }

        public Camera getCamera() {
            return camera;
        }

        public Camera getCaptureConfig() {
            return camera;
        }

        public Camera getSessionToken() {
            return camera;
        }
    }

    public final TextureView textureView;
    public final View overlayView;
    public final FrameSize aspectRatio;
    public boolean frontFacing;
    public final boolean lazy;
    public final boolean useMaxPreview;
    public Callback2 delegate;
    public Listener listener;
    public volatile CameraSession session;
    public volatile boolean opening = false;
    /**
     * Raised by every close, so a camera that finishes opening after a close is let go again.
     */
    public volatile int generation = 0;
    /**
     * The camera the worker has just opened, until the main thread starts its preview.
     */
    public volatile CameraSession pendingSession;
    public volatile int pendingGeneration;
    public boolean paused = false;
    public SurfaceTexture surfaceTexture;

    public final Paint focusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float focusProgress = 1f;
    public int focusX;
    public int focusY;

    public CameraPreviewView(Context context, FrameSize aspectRatio, boolean frontFacing, boolean lazy, boolean useMaxPreview) {
        super(context);
        this.aspectRatio = aspectRatio;
        this.frontFacing = frontFacing;
        this.lazy = lazy;
        this.useMaxPreview = useMaxPreview;
        setWillNotDraw(false);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, LayoutUtil.createFrame(-1, -1f));
        overlayView = new View(context);
        overlayView.setBackgroundColor(Color.BLACK);
        overlayView.setVisibility(View.GONE);
        addView(overlayView, LayoutUtil.createFrame(-1, -1f));
        focusPaint.setColor(Color.WHITE);
        focusPaint.setStyle(Paint.Style.STROKE);
        focusPaint.setStrokeWidth(LayoutUtil.toPixels(2f));
    }

    /**
     * useMaxPreview picks the largest preview of the ratio instead of the one nearest the screen.
     */
    public CameraPreviewView(Context context, FrameSize aspectRatio, boolean useMaxPreview, boolean frontFacing) {
        this(context, aspectRatio, frontFacing, false, useMaxPreview);
    }

    public void setDelegate(Callback2 delegate) {
        this.delegate = delegate;
    }

    public void setDelegate(OnFinishListener delegate) {
        this.delegate = delegate == null ? null : delegate::onFinished;
    }

    public CameraSession getCameraSession() {
        return session;
    }

    public TextureView getTextureView() {
        return textureView;
    }

    /**
     * The camera's preview size, landscape as the camera reports it; before a preview runs, the
     * requested ratio.
     */
    public FrameSize getPreviewSize() {
        CameraSession s = session;
        return s != null ? s.previewSize : new FrameSize(Math.max(aspectRatio.width, aspectRatio.height), Math.min(aspectRatio.width, aspectRatio.height));
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        surfaceTexture = surface;
        openCamera();
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        surfaceTexture = null;
        close(true, null);
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }

    /**
     * Opens the camera of the current facing on the manager's worker once the texture exists.
     * Waits for the manager to list the cameras first; does nothing when there is no such camera.
     */
    public void openCamera() {
        if (session != null || opening || surfaceTexture == null) {
            return;
        }
        final FaceCameraManager manager = FaceCameraManager.getInstance();
        if (!manager.isReady()) {
            manager.runWhenReady(this::openCamera, false);
            return;
        }
        final int cameraId = manager.findCamera(frontFacing);
        if (cameraId < 0) {
            return;
        }
        opening = true;
        final int openGeneration = generation;
        final SurfaceTexture texture = surfaceTexture;
        final int rotation = displayRotation();
        manager.worker.execute(() -> {
            Camera camera = manager.open(cameraId);
            if (camera == null) {
                opening = false;
                return;
            }
            FrameSize previewSize = configure(camera, manager.getCameraInfo(cameraId), rotation);
            if (openGeneration != generation) {
                manager.close(camera);
                return;
            }
            pendingGeneration = openGeneration;
            pendingSession = new CameraSession(camera, cameraId, previewSize);
            post(new DispatchRunnable2(this, cameraId, 2, texture));
        });
    }

    private FrameSize configure(Camera camera, Camera.CameraInfo info, int displayRotation) {
        FrameSize chosen = null;
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<Camera.Size> sizes = new ArrayList<>(parameters.getSupportedPreviewSizes());
            Collections.sort(sizes, (a, b) -> Integer.compare(b.width * b.height, a.width * a.height));
            float ratio = Math.max(aspectRatio.width, aspectRatio.height) / (float) Math.min(aspectRatio.width, aspectRatio.height);
            int screenLong = Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
            for (Camera.Size size : sizes) {
                if (Math.abs(size.width / (float) size.height - ratio) > 0.05f) {
                    continue;
                }
                if (!useMaxPreview && size.width > screenLong) {
                    continue;
                }
                chosen = new FrameSize(size.width, size.height);
                break;
            }
            if (chosen == null && !sizes.isEmpty()) {
                chosen = new FrameSize(sizes.get(0).width, sizes.get(0).height);
            }
            if (chosen != null) {
                parameters.setPreviewSize(chosen.width, chosen.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            if (info != null) {
                int degrees = displayRotation * 90;
                int orientation = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                        ? (360 - (info.orientation + degrees) % 360) % 360
                        : (info.orientation - degrees + 360) % 360;
                camera.setDisplayOrientation(orientation);
            }
        } catch (RuntimeException e) {
            Logger.logError(e);
        }
        return chosen != null ? chosen : getPreviewSize();
    }

    private int displayRotation() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return Surface.ROTATION_0;
        }
        return wm.getDefaultDisplay().getRotation();
    }

    /**
     * Runs on the main thread once the worker has opened camera cameraId: starts its preview on
     * texture and tells the delegate.
     */
    public static void dispatchTextureAvailable(CameraPreviewView view, int cameraId, SurfaceTexture texture) {
        view.startSession(cameraId, texture);
    }

    private void startSession(int cameraId, SurfaceTexture texture) {
        CameraSession s = pendingSession;
        int openGeneration = pendingGeneration;
        pendingSession = null;
        opening = false;
        if (s == null || s.cameraId != cameraId) {
            return;
        }
        if (texture != surfaceTexture || openGeneration != generation) {
            FaceCameraManager.getInstance().close(s.camera);
            return;
        }
        try {
            s.camera.setPreviewTexture(texture);
            s.camera.startPreview();
        } catch (Exception e) {
            Logger.logError(e);
            FaceCameraManager.getInstance().close(s.camera);
            return;
        }
        session = s;
        paused = false;
        showProgress(false, null);
        if (delegate != null) {
            delegate.onReady();
        }
        notifyListener(EVENT_OPENED);
    }

    public static void dispatchCallback(CameraPreviewView view, int event, Listener listener) {
        listener.onCameraEvent(event);
    }

    private void notifyListener(int event) {
        Listener l = listener;
        if (l != null) {
            post(new DispatchRunnable2(this, event, 3, l));
        }
    }

    /**
     * Stops (paused) or restarts the preview of the open camera; the last frame stays on screen.
     */
    public void setPaused(boolean paused) {
        CameraSession s = session;
        this.paused = paused;
        if (s == null) {
            return;
        }
        try {
            if (paused) {
                // A still capture in flight stops the preview itself once the shot is taken.
                if (!FaceCameraManager.getInstance().isCapturing(s.camera)) {
                    s.camera.stopPreview();
                }
            } else {
                s.camera.startPreview();
            }
        } catch (RuntimeException e) {
            Logger.logError(e);
        }
    }

    public void setFrozen(boolean frozen) {
        setPaused(frozen);
    }

    /**
     * Restarts a paused preview, or opens the camera again if it was closed.
     */
    public void resumePreview() {
        if (session != null) {
            if (paused) {
                setPaused(false);
            }
        } else {
            openCamera();
        }
    }

    public void startPreview() {
        resumePreview();
    }

    /**
     * Closes the camera, on the manager's worker when async, then runs afterClose on the main
     * thread.
     */
    public void close(boolean async, final Runnable afterClose) {
        final CameraSession s = session;
        session = null;
        paused = false;
        generation++;
        opening = false;
        final FaceCameraManager manager = FaceCameraManager.getInstance();
        Runnable closeTask = () -> {
            if (s != null) {
                manager.close(s.camera);
            }
            manager.mainHandler.post(() -> {
                if (s != null) {
                    notifyListener(EVENT_CLOSED);
                }
                if (afterClose != null) {
                    afterClose.run();
                }
            });
        };
        if (async) {
            manager.worker.execute(closeTask);
        } else {
            closeTask.run();
        }
    }

    public void release(boolean async, Runnable afterClose) {
        close(async, afterClose);
    }

    /**
     * Switches to the other facing: the overlay covers the preview, the camera closes and the
     * other one opens; afterSwitch runs once the old camera is closed.
     */
    public void reopen(final Runnable afterSwitch) {
        frontFacing = !frontFacing;
        showProgress(true, null);
        close(true, () -> {
            if (afterSwitch != null) {
                afterSwitch.run();
            }
            openCamera();
        });
    }

    public void restart(Runnable afterSwitch) {
        reopen(afterSwitch);
    }

    /**
     * show covers the preview with the black overlay at once; hiding fades it out over 200 ms.
     * afterFade runs when the overlay is in its final state.
     */
    public void showProgress(boolean show, Runnable afterFade) {
        overlayView.animate().cancel();
        if (show) {
            overlayView.setAlpha(1f);
            overlayView.setVisibility(View.VISIBLE);
            if (afterFade != null) {
                afterFade.run();
            }
            return;
        }
        if (overlayView.getVisibility() != View.VISIBLE) {
            if (afterFade != null) {
                afterFade.run();
            }
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(overlayView.getAlpha(), 0f);
        animator.setDuration(200L);
        animator.addUpdateListener(new AnimationUpdateListener(this, 1));
        animator.addListener(new HideOnAnimationEndListener(this));
        if (afterFade != null) {
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    afterFade.run();
                }
            });
        }
        animator.start();
    }

    public static void updatePreviewAnimation(CameraPreviewView view, ValueAnimator animator) {
        view.overlayView.setAlpha((Float) animator.getAnimatedValue());
    }

    public static void updateFocusAnimation(CameraPreviewView view, ValueAnimator animator) {
        view.focusProgress = (Float) animator.getAnimatedValue();
        view.invalidate();
    }

    /**
     * Focuses the camera on view point (x, y); with showRing a ring is drawn there while it
     * focuses. May be called from any thread.
     */
    public void focusAt(int x, int y, boolean showRing) {
        CameraSession s = session;
        if (s == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        try {
            Camera.Parameters parameters = s.camera.getParameters();
            if (parameters.getMaxNumFocusAreas() > 0) {
                int cx = x * 2000 / getWidth() - 1000;
                int cy = y * 2000 / getHeight() - 1000;
                Rect area = new Rect(Math.max(-1000, cx - 100), Math.max(-1000, cy - 100),
                        Math.min(1000, cx + 100), Math.min(1000, cy + 100));
                List<Camera.Area> areas = Collections.singletonList(new Camera.Area(area, 1000));
                parameters.setFocusAreas(areas);
                if (parameters.getMaxNumMeteringAreas() > 0) {
                    parameters.setMeteringAreas(areas);
                }
                s.camera.setParameters(parameters);
            }
            s.camera.autoFocus(null);
        } catch (RuntimeException e) {
            Logger.logError(e);
        }
        if (showRing) {
            focusX = x;
            focusY = y;
            post(() -> {
                ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
                animator.setDuration(400L);
                animator.addUpdateListener(new AnimationUpdateListener(this, 0));
                animator.start();
            });
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (focusProgress < 1f) {
            float radius = LayoutUtil.toPixels(30f) * (1.5f - focusProgress * 0.5f);
            focusPaint.setAlpha((int) (255 * (1f - focusProgress)));
            canvas.drawCircle(focusX, focusY, radius, focusPaint);
        }
    }
}
