package com.telviren.idg.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Process-wide helpers of the SDK: the application context, the main-thread handler and the
 * shared background queue.
 */
public final class AppGlobals {

    /**
     * The application context, taken from the running process when this class loads.
     */
    public static volatile Context appContext = currentApplication();

    /**
     * Background queue shared by the SDK's capture and save work.
     */
    public static final DispatchQueue globalQueue = new DispatchQueue("globalQueue");

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Delivers a result (a Bitmap, for the camera callers); onCancel is optional.
     */
    public interface ResultCallback {
        void onResult(Object result);

        default void onCancel() {
        }
    }

    private AppGlobals() {
    }

    public static void postToMainThreadDelayed(Runnable runnable, long delayMillis) {
        // A zero delay posts to the end of the queue; the runnable still never runs inline.
        if (delayMillis == 0L) {
            mainHandler.post(runnable);
        } else {
            mainHandler.postDelayed(runnable, delayMillis);
        }
    }

    public static void removeFromMainThread(Runnable runnable) {
        // Removes only runs still waiting; one already running finishes.
        mainHandler.removeCallbacks(runnable);
    }

    public static int getScreenWidth(Context context) {
        // Pixels in the current orientation, taken from the given context's resources.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Reads the hidden ActivityThread.currentApplication by reflection. Any failure, or no
     * application yet, leaves appContext null.
     */
    private static Context currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app instanceof Context ? ((Context) app).getApplicationContext() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
