package com.telviren.idg.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Process-wide camera access for the face and card screens. The cameras are listed once on a
 * worker thread; until then screens wait through {@link #runWhenReady}. Opening, closing and
 * still captures also run on that worker, and their results come back on the main thread.
 */
@SuppressWarnings("deprecation")
public final class FaceCameraManager {

    /**
     * Volatile so the double-checked read in getInstance never sees a partly built manager from
     * another thread.
     */
    private static volatile FaceCameraManager instance;

    /**
     * One thread runs listing, decoding and writing in the order they were queued, so a task
     * queued after runWhenReady sees the list it loaded. The thread is a daemon so it never keeps
     * the process alive.
     */
    public final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "FaceCameraManager");
        t.setDaemon(true);
        return t;
    });
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Index is the camera id.
     */
    public final ArrayList<Camera.CameraInfo> cameraInfos = new ArrayList<>();
    /**
     * The facing and mounting of each open camera, for rotating its still captures.
     */
    public final Map<Camera, Camera.CameraInfo> openCameras = new WeakHashMap<>();
    /**
     * Cameras with a still capture in flight; their preview stops by itself after the shot.
     */
    public final java.util.Set<Camera> capturing = java.util.Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * Written on the worker and read from any thread. It is set only after cameraInfos holds the
     * new list.
     */
    public volatile boolean ready = false;

    public static FaceCameraManager getInstance() {
        FaceCameraManager local = instance;
        if (local == null) {
            // The second check under the lock stops two threads that both saw null from building
            // two managers.
            synchronized (FaceCameraManager.class) {
                local = instance;
                if (local == null) {
                    instance = local = new FaceCameraManager();
                }
            }
        }
        return local;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Lists the cameras on the worker if not done yet (or again when recheck is set), then posts
     * action to the main thread.
     */
    public void runWhenReady(Runnable action, boolean recheck) {
        worker.execute(new DispatchTaskRunnable(this, recheck, action));
    }

    public void prepare(Runnable action, boolean recheck) {
        runWhenReady(action, recheck);
    }

    /**
     * Runs on the worker. action is posted even when listing threw, so callers must handle an
     * empty list.
     */
    public static void runAfterCheck(FaceCameraManager manager, boolean recheck, Runnable action) {
        manager.loadCameras(recheck);
        if (action != null) {
            manager.mainHandler.post(action);
        }
    }

    private void loadCameras(boolean recheck) {
        // Without recheck, later calls keep the first list.
        if (ready && !recheck) {
            return;
        }
        // The list is built locally and swapped under the lock, so readers never see it half
        // filled. A failure part way keeps the cameras listed before it.
        ArrayList<Camera.CameraInfo> infos = new ArrayList<>();
        try {
            int count = Camera.getNumberOfCameras();
            for (int id = 0; id < count; id++) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(id, info);
                infos.add(info);
            }
        } catch (RuntimeException e) {
            Logger.logError(e);
        }
        synchronized (cameraInfos) {
            cameraInfos.clear();
            cameraInfos.addAll(infos);
        }
        // Also set after a failed listing, so an empty list still counts as ready.
        ready = true;
    }

    /**
     * The id of the first camera facing the asked way, or -1 when there is none.
     */
    public int findCamera(boolean front) {
        int facing = front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        synchronized (cameraInfos) {
            // The list position is the camera id because the list is filled from id 0 upward with
            // nothing skipped.
            for (int id = 0; id < cameraInfos.size(); id++) {
                if (cameraInfos.get(id).facing == facing) {
                    return id;
                }
            }
        }
        return -1;
    }

    public Camera.CameraInfo getCameraInfo(int id) {
        synchronized (cameraInfos) {
            // Null for a negative id, an id past the list, or any id before the list is loaded.
            return id >= 0 && id < cameraInfos.size() ? cameraInfos.get(id) : null;
        }
    }

    /**
     * Opens a camera on the calling thread and remembers its info; null when it can't be opened.
     */
    public Camera open(int id) {
        try {
            Camera camera = Camera.open(id);
            // A camera opened before the list is loaded gets no info here, so its captures come
            // back unrotated.
            Camera.CameraInfo info = getCameraInfo(id);
            if (camera != null && info != null) {
                synchronized (openCameras) {
                    openCameras.put(camera, info);
                }
            }
            return camera;
        } catch (RuntimeException e) {
            Logger.logError(e);
            return null;
        }
    }

    public void close(Camera camera) {
        if (camera == null) {
            return;
        }
        // Forgotten before release, so a later takePicture on this camera finds no info.
        synchronized (openCameras) {
            openCameras.remove(camera);
        }
        // Errors are only logged, so close never throws.
        try {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
        } catch (RuntimeException e) {
            Logger.logError(e);
        }
    }

    /**
     * Starts a still capture on camera. The JPEG is turned upright (unless ignoreOrientation) and
     * written to path, and the bitmap goes to callback on the main thread. Returns false when no
     * capture could start, so the caller can use its preview frame instead.
     */
    public boolean takePicture(final File path, final boolean ignoreOrientation, final Camera camera, final AppGlobals.ResultCallback callback) {
        if (camera == null || path == null) {
            return false;
        }
        // The info is read now because close may remove it before the JPEG arrives.
        final Camera.CameraInfo info;
        synchronized (openCameras) {
            info = openCameras.get(camera);
        }
        try {
            // Added before takePicture so isCapturing is already true while the camera starts the
            // shot. The catch removes it again if the call throws.
            synchronized (capturing) {
                capturing.add(camera);
            }
            // The JPEG callback only hands off to the worker, so decoding and the file write stay
            // off the callback's thread.
            camera.takePicture(null, null, (data, cam) -> worker.execute(() -> {
                synchronized (capturing) {
                    capturing.remove(camera);
                }
                Bitmap bitmap = decodeUpright(data, info, ignoreOrientation);
                // When decoding fails, nothing is written but the callback still runs with null.
                if (bitmap != null) {
                    try (FileOutputStream out = new FileOutputStream(path)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    } catch (Exception e) {
                        Logger.logError(e);
                    }
                }
                if (callback != null) {
                    // Always posted to the main thread, with null when there is no image.
                    mainHandler.post(() -> callback.onResult(bitmap));
                }
            }));
            // True only means the capture started. The image arrives later, or never if the camera
            // is released first.
            return true;
        } catch (RuntimeException e) {
            synchronized (capturing) {
                capturing.remove(camera);
            }
            Logger.logError(e);
            return false;
        }
    }

    public boolean isCapturing(Camera camera) {
        synchronized (capturing) {
            return capturing.contains(camera);
        }
    }

    public boolean captureToFile(File path, boolean ignoreOrientation, Camera camera, AppGlobals.ResultCallback callback) {
        return takePicture(path, ignoreOrientation, camera, callback);
    }

    private static Bitmap decodeUpright(byte[] data, Camera.CameraInfo info, boolean ignoreOrientation) {
        if (data == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null || ignoreOrientation || info == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        // Rotates by the sensor mounting angle. For example, a 640x480 JPEG from a camera mounted
        // at 90 becomes 480x640.
        matrix.postRotate(info.orientation);
        // The mirror is applied after the rotation, so it flips the upright image left to right.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front camera's frames are mirrored, as the user sees them in the preview.
            matrix.postScale(-1f, 1f);
        }
        // A back camera mounted at 0 gives an identity matrix, and the decoded bitmap is returned
        // without a copy.
        if (matrix.isIdentity()) {
            return bitmap;
        }
        Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap may return its source; recycling it then would destroy the result.
        if (upright != bitmap) {
            bitmap.recycle();
        }
        return upright;
    }
}
