package com.telviren.idg.sdk;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Stores the response body text in responseHolder and releases the latch, so a thread waiting on
 * the latch can read the result.
 */
public class BodyCaptureCallback implements Callback {

    public final CountDownLatch latch;
    public final AtomicReference responseHolder;

    public BodyCaptureCallback(CountDownLatch latch, AtomicReference responseHolder) {
        this.latch = latch;
        this.responseHolder = responseHolder;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        // The latch is released on failure too, so the waiting thread never blocks forever. In
        // that case the holder stays unset.
        latch.countDown();
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        if (response.body() != null) {
            // A body can be read only once. A missing body leaves the holder unchanged.
            responseHolder.set(response.body().string());
        }
        latch.countDown();
    }
}
