/*
 * Unchecked exception raised for an OkHttp response; the constructor reads the response's code, so
 * response must not be null.
 */
package com.telviren.idg.sdk;

import androidx.annotation.Nullable;

import okhttp3.Response;

public class HttpResponseException extends RuntimeException {
    public HttpResponseException(Response response, @Nullable String message) {
        super((String) null);
        response.code();
        if (StringUtils.isEmpty(null)) {
            response.message();
        }
    }
}
