package com.ralleza.network;

import com.ralleza.config.ServerConfig;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;

public class HttpClientProvider {

    private OkHttpClient client;

    /**
     * Builds the client lazily on the first call and returns the same instance afterwards. If
     * building throws, client stays null, null is returned, and the next call tries again.
     */
    public OkHttpClient getClient() {
        try {
            if (client == null) {
                HostnameVerifier hostnameVerifier = new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        // Accepts a TLS session only when the requested host equals the configured
                        // host name exactly and the server's certificate is issued for that host.
                        return hostname.equals(ServerConfig.getHostName())
                                && OkHostnameVerifier.INSTANCE.verify(hostname, session);
                    }
                };

                OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder()
                        .hostnameVerifier(hostnameVerifier)  /* Add HostnameVerifier */
                        .retryOnConnectionFailure(true)  /* Retry when failing to connect to the server */
                        .cache(new Cache(new File("/"), 2 * 1024 * 1024)); /* Set cache size 2MB. Created at "/" */

                // newBuilder() carries over the hostname verifier, retry flag and cache, then adds
                // auth and the timeouts. All three timeouts use the configured value in seconds.
                client = okHttpClient.build()
                        .newBuilder()
                        .addInterceptor(new BasicAuthInterceptor(ServerConfig.getUsername(), ServerConfig.getPassword()))
                        .connectTimeout(ServerConfig.getTimeout(), TimeUnit.SECONDS)
                        .readTimeout(ServerConfig.getTimeout(), TimeUnit.SECONDS)
                        .writeTimeout(ServerConfig.getTimeout(), TimeUnit.SECONDS)
                        .build();
            }
        } catch (Exception ex) {

        }

        return client;
    }
}
