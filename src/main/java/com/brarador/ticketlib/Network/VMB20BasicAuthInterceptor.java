/*
 * Adds an HTTP Basic authorization value to every request that passes through this OkHttp
 * interceptor; the value is built once from a user name and password and sent under a header name
 * taken from AesStringDecoder.run.
 */
package com.brarador.ticketlib.Network;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class VMB20BasicAuthInterceptor implements Interceptor {

    private String credentials;

    public VMB20BasicAuthInterceptor(String user, String password) {
        // Credentials.basic encodes the pair once here, so every intercepted request reuses the
        // same string.
        credentials = Credentials.basic(user, password);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request authenticatedRequest = request.newBuilder()
                .header(AesStringDecoder.run(""), credentials).build();
        return chain.proceed(authenticatedRequest);
    }

}
