package com.telviren.idg.sdk;

import androidx.camera.core.CameraX;
import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * One task type for two deferred calls: each constructor fixes mode, and target holds either the
 * CameraX instance or a future.
 */
public final class CameraTask implements Runnable {
    public final int mode;
    public final Executor executor;
    public final CallbackToFutureAdapter.Completer completer;
    public final long timeoutMs;
    public final Object target;

    public CameraTask(CameraX cameraX, Executor executor, long j, CallbackToFutureAdapter.Completer completer) {
        this.mode = 0;
        this.target = cameraX;
        this.executor = executor;
        this.timeoutMs = j;
        this.completer = completer;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Executor executor = this.executor;
        CallbackToFutureAdapter.Completer completer = this.completer;
        long j = this.timeoutMs;
        Object obj = this.target;
        // The cast in each branch depends on mode matching the constructor that set target; mode
        // is final, so it cannot drift.
        switch (i) {
            case 0:
                CameraX.e((CameraX) obj, executor, j, completer);
                return;
            default:
                DeferrableSurfaces.d(executor, (ListenableFuture) obj, completer, j);
                return;
        }
    }

    public CameraTask(Executor executor, ListenableFuture listenableFuture, CallbackToFutureAdapter.Completer completer, long j) {
        this.mode = 1;
        this.executor = executor;
        this.target = listenableFuture;
        this.completer = completer;
        this.timeoutMs = j;
    }
}
