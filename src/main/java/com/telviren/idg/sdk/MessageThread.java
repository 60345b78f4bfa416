package com.telviren.idg.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.concurrent.CountDownLatch;

/**
 * Runs its own Looper; messages and posted runnables are handled on this thread, not the caller's.
 */
public class MessageThread extends Thread {

    public static final String TAG = "q0";

    public static int instanceCount = 0;

    /**
     * Released once the handler exists, so senders block until run() has built it.
     */
    public final CountDownLatch readyLatch = new CountDownLatch(1);
    public volatile Handler handler = null;
    // -1000 keeps the thread's default priority
    public int threadPriority = -1000;

    public MessageThread(String name, boolean start) {
        // Counted before the optional start, so unstarted threads are counted too; the increment
        // is not atomic.
        instanceCount++;
        this.setName(name);
        if (start) {
            this.start();
        }
    }

    public MessageThread(String name) {
        this(name, true);
    }

    /**
     * Always reports the message as handled.
     */
    private boolean dispatchMessage(final Message msg) {
        onMessage(msg);
        return true;
    }

    public void onMessage(Message msg) {

    }

    /**
     * Blocks until the thread is running; a delay of zero or less sends immediately. Any
     * exception, including interruption, drops the message silently.
     */
    public void sendMessage(Message msg, int delay) {
        try {
            readyLatch.await();
            if (delay <= 0)
                handler.sendMessage(msg);
            else
                handler.sendMessageDelayed(msg, delay);
        } catch (Exception ignored) {
        }
    }

    /**
     * The elapsed-time reading is discarded and has no effect.
     */
    public boolean post(Runnable r) {
        SystemClock.elapsedRealtime();
        return this.postDelayed(r, 0);
    }

    /**
     * If the wait is interrupted, execution still goes on to the handler, which may still be null.
     */
    public boolean postDelayed(Runnable r, long delay) {
        try {
            readyLatch.await();
        } catch (Exception e) {
            e.getMessage();
        }
        if (delay <= 0)
            return handler.post(r);
        else
            return handler.postDelayed(r, delay);

    }

    @Override
    public void run() {
        // The handler must be built after prepare() so it binds to this thread's looper.
        Looper.prepare();
        handler = new Handler(Looper.myLooper(), this::dispatchMessage);
        // Counted down before the priority change, so early messages may run before it takes
        // effect.
        readyLatch.countDown();
        if (threadPriority != -1000) {
            android.os.Process.setThreadPriority(threadPriority);
        }
        // Blocks here until the looper quits.
        Looper.loop();
    }
}
