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
public class LatchCallback2 implements Callback {
    public final CountDownLatch latch;
    public final AtomicReference<String> result;

    public LatchCallback2(CountDownLatch latch, AtomicReference<String> result) {
        this.latch = latch;
        this.result = result;
    }

    /**
     * Failure releases the latch with no result, so a null result means failure or an empty body.
     */
    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        latch.countDown();
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        // Reading the string consumes the body.
        if (response.body() != null) {
            result.set(response.body().string());
        }
        latch.countDown();
    }
}
