/*
 * Adds an HTTP Basic Authorization header, built once from a user name and password, to each
 * request that passes through an OkHttp client, then lets the chain go on with the changed
 * request.
 */
package com.brarador.vexemphim.network.http;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BasicAuthInterceptor implements Interceptor {

    private String authorization;

    public BasicAuthInterceptor(String user, String password) {
        // The header value is encoded once here, so each intercepted request reuses the same
        // string.
        authorization = Credentials.basic(user, password);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        // Request customization: add request headers
        Request.Builder requestBuilder = original.newBuilder()
                .header("Authorization", authorization);

        Request request = requestBuilder.build();
        return chain.proceed(request);
    }

}
