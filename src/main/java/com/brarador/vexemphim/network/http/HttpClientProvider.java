/*
 * Lazily builds one OkHttpClient for calls to the configured server and keeps it for later calls.
 * The client accepts a TLS host name only when it matches ServerConfig's host and passes OkHttp's
 * certificate host check. It also retries on connection failure, keeps a 2 MiB response cache and
 * sends Basic auth through BasicAuthInterceptor. One ServerConfig timeout, in seconds, applies to
 * connect, read and write.
 */
package com.brarador.vexemphim.network.http;

import com.brarador.vexemphim.config.ServerConfig;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;

public class HttpClientProvider {
    private OkHttpClient client;
    public OkHttpClient getClient() {
        try {
            // The client is built on the first call and reused afterwards, so credentials, host
            // and timeout are read from ServerConfig only at that moment.
            if (client == null) {
                final HostnameVerifier hostnameVerifier = new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        // Accepts a host only if it exactly equals the configured server host and
                        // the server's certificate is issued for that host.
                        return hostname.equals(ServerConfig.getHost())
                                && OkHostnameVerifier.INSTANCE.verify(hostname, session);
                    }
                };

                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.hostnameVerifier(hostnameVerifier);
                builder.retryOnConnectionFailure(true);
                // 2 * 1024 * 1024 gives a cache limit of 2,097,152 bytes.
                builder.cache(new Cache(new File("/"), (long) 2 * 1024 * 1024));

                OkHttpClient okHttpClient = builder.build().newBuilder().addInterceptor(new BasicAuthInterceptor(ServerConfig.getUsername(), ServerConfig.getPassword())).connectTimeout(ServerConfig.getTimeout(), TimeUnit.SECONDS).readTimeout(ServerConfig.getTimeout(), TimeUnit.SECONDS).writeTimeout(ServerConfig.getTimeout(), TimeUnit.SECONDS).build();
                client = okHttpClient;
            }
        } catch (Exception ignored) {}
        // If any step of building throws, the exception is dropped and client stays null. This
        // call then returns null, and the next call tries to build again.
        return client;
    }
}
