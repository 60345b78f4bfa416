/*
 * Adds an HTTP Basic Authorization header to each request an OkHttp client sends through this
 * interceptor, building the header once from the constructor's username and password.
 */
package com.ralleza.network;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BasicAuthInterceptor implements Interceptor {
    private String authHeader;

    public BasicAuthInterceptor(String username, String password) {
        authHeader = Credentials.basic(username, password);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any Authorization value the request already has rather than adding a
        // second one.
        Request request = chain.request().newBuilder().header("Authorization", authHeader).build();
        return chain.proceed(request);
    }
}
