package com.telviren.idg.sdk;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Encodes queued bitmaps on a thread of its own. Frames are accepted while state is 1; setting
 * state to 2 lets the thread drain what is queued, call {@link #onFinish()} and tell the listener
 * on the main thread. encodedCount and pendingCount hold the output width and height.
 */
public abstract class BitmapQueueEncoder {
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACCEPTING = 1;
    public static final int STATE_FINISHING = 2;
    public static final int STATE_DONE = 3;

    public String outputName;
    public int encodedCount;
    public int pendingCount;
    public volatile int state = STATE_IDLE;
    public final LinkedBlockingQueue<Bitmap> bitmapQueue = new LinkedBlockingQueue<>();
    public volatile OnFinishListener listener;
    public Thread thread;

    public abstract void encodeFrame(Bitmap bitmap);

    public abstract void onStart();

    public abstract void prepare();

    public abstract void onFinish();

    public void startEncoding() {
        // A second call does nothing. The field is never cleared, so an encoder runs at most once.
        if (thread != null) {
            return;
        }
        state = STATE_ACCEPTING;
        thread = new Thread(this::encodeLoop, "BitmapQueueEncoder");
        thread.start();
    }

    private void encodeLoop() {
        try {
            prepare();
            onStart();
            while (true) {
                // A timed poll instead of take lets the loop see state 2. The state is checked
                // only on an empty poll, so frames queued before finishing are still encoded.
                Bitmap bitmap = bitmapQueue.poll(50L, TimeUnit.MILLISECONDS);
                if (bitmap != null) {
                    encodeFrame(bitmap);
                } else if (state == STATE_FINISHING) {
                    break;
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (RuntimeException e) {
            // A codec that fails stops the recording; what was written so far is closed below.
            Logger.logError(e);
        }
        try {
            onFinish();
        } catch (RuntimeException e) {
            Logger.logError(e);
        }
        // Frames queued after the loop has ended are dropped.
        bitmapQueue.clear();
        state = STATE_DONE;
        // Read once into a local, so a listener changed meanwhile cannot turn null between the
        // check and the post.
        final OnFinishListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(l::onFinished);
        }
    }
}
