package com.telviren.idg.sdk;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Runs HTTP requests asynchronously and keeps track of the active cancelable operation.
 */
public class ApiClient {
    public final OkHttpClient client = ApiClient2.getHttpClient();
    public final DisposableBag cancelHolder = new DisposableBag();
    public Cancelable currentCancelable = null;

    /**
     * At most one operation stays live here. Any running earlier one is cancelled before the new
     * one is stored.
     */
    public void replaceCancelable(@NonNull Cancelable cancelable) {
        if (currentCancelable != null && !currentCancelable.isCancelled()) {
            currentCancelable.cancel();
        }
        currentCancelable = cancelable;
        cancelHolder.add(cancelable);
    }

    public Observable2<OptionalValue<String>> fetch(OkHttpClient client, Request request) {
        // The call is enqueued only on subscription, on the IO scheduler.
        Observable2.OnSubscribe onSubscribe = (Observable2.OnSubscribe<Object>) emitter -> enqueueCall(client, request, emitter);
        return new Observable2<>(onSubscribe).subscribeOn(IoScheduler.create());
    }

    private void enqueueCall(OkHttpClient client, Request request, ResultCallback2 callback) {
        client.newCall(request).enqueue(new ApiCallback(this, callback));
    }
}
