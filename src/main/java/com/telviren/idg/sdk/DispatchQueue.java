package com.telviren.idg.sdk;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

/**
 * A named background thread with its own Looper; work posted to it runs there one item at a
 * time, in order.
 */
public final class DispatchQueue implements Executor {
    public final HandlerThread thread;
    public final Handler handler;

    public DispatchQueue(String name) {
        this.thread = new HandlerThread(name);
        // Started first: getLooper returns null for a thread that is not alive, and the Handler
        // would then have no looper.
        this.thread.start();
        this.handler = new Handler(this.thread.getLooper());
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return handler.postDelayed(runnable, delayMillis);
    }

    @Override
    public void execute(Runnable runnable) {
        // The result of post is dropped, so a runnable the handler rejects goes unreported.
        handler.post(runnable);
    }
}
