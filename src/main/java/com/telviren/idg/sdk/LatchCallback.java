package com.telviren.idg.sdk;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Releases the latch when the call finishes, storing the response body (if any) in the reference.
 */
public class LatchCallback implements Callback {
   public final CountDownLatch latch;
   public final AtomicReference<String> result;

    public LatchCallback(CountDownLatch latch, AtomicReference<String> responseRef) {
        this.latch = latch;
        this.result = responseRef;

    }

    /**
     * The latch is released on failure too, leaving the result unset, so waiters must treat null
     * as failure.
     */
    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        this.latch.countDown();
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        // The body is read fully here, which consumes it.
        if (response.body() != null) {
            this.result.set(response.body().string());
        }
        this.latch.countDown();
    }
}
