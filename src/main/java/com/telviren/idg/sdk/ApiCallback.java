package com.telviren.idg.sdk;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Converts the outcome of an OkHttp call into an OptionalValue for the callback. Failures carry
 * code 2 and their exception.
 */
public class ApiCallback implements Callback {
    public final ResultCallback2 callback;

    public ApiCallback(ApiClient apiClient, ResultCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        callback.onNext(new OptionalValue(null, 2, e));
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        OptionalValue result;
        // A response with no body is reported as an error, whatever its HTTP status.
        if (response.body() == null) {
            HttpResponseException error = new HttpResponseException(response, null);
            result = new OptionalValue(null, 2, error);
        } else {
            // Any response with a body, error statuses included, is delivered as a success value.
            String text = response.body().string();
            result = OptionalValue.success(text);
        }
        callback.onNext(result);
    }
}
