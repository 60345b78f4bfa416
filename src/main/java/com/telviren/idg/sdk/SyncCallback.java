package com.telviren.idg.sdk;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Bridges an async OkHttp call to a waiting thread; the caller awaits the latch and then reads
 * result.
 */
public class SyncCallback implements Callback {
    public final CountDownLatch latch;
    public final AtomicReference result;

    public SyncCallback(CountDownLatch latch, AtomicReference result) {
        this.latch = latch;
        this.result = result;
    }

    @Override // okhttp3.Callback
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        this.latch.countDown();
    }

    @Override // okhttp3.Callback
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        // string() reads the body once; the result is only set when a body exists, but the latch
        // is released either way.
        if (response.body() != null) {
            this.result.set(response.body().string());
        }
        this.latch.countDown();
    }
}
