package com.telviren.idg.sdk;

import android.os.Build;
import android.text.TextUtils;

import com.telviren.idg.sdk.utils.SdkConfig;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import vn.cyrorel.mbanking.config.ServerHost;

public class ApiClient2 {

   public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
   public static String BASE_URL = "https://api.ekyc-service.example";

   public static String userAgent = "";

   public static OkHttpClient httpClient = null;

    /**
     * Lazily builds one shared client; not synchronized, so concurrent first calls may build more
     * than one.
     */
    public static OkHttpClient getHttpClient() {
        if (httpClient == null) {
            LoggingInterceptor interceptor = new LoggingInterceptor(LoggingInterceptor.Logger.DEFAULT);
            interceptor.level = 4;
            // All four timeouts use the same configured seconds, e.g. 30 gives 30000 ms each.
            OkHttpClient.Builder builder = new OkHttpClient()
                    .newBuilder()
                    .callTimeout(SdkConfig.frameTimeoutSeconds * 1000L, TimeUnit.MILLISECONDS)
                    .connectTimeout(SdkConfig.frameTimeoutSeconds * 1000L, TimeUnit.MILLISECONDS)
                    .readTimeout(SdkConfig.frameTimeoutSeconds * 1000L, TimeUnit.MILLISECONDS)
                    .writeTimeout(SdkConfig.frameTimeoutSeconds * 1000L, TimeUnit.MILLISECONDS)
                    .connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT))
                    .addInterceptor(interceptor);
            httpClient = builder.build();
        }

        return httpClient;
    }

    /**
     * Built once and cached; later changes to the config fields are not reflected until the string
     * is empty again.
     */
    public static String getUserAgent() {

        if (StringUtils.isEmpty(userAgent)) {
            try {
                String sdkToken = SdkConfig.accessToken;
                String ver = String.valueOf(Build.VERSION.SDK_INT);
                // strip punctuation and spaces from the model name
                String deviceName = Build.MODEL.replaceAll("[\\[\\]^/,'*:!><~@#$%+=?|\"\\\\() ]+", "");
                String version = SdkConfig.isHelpShown ? "Simulator" : "Device";
                // The timestamp is fixed at first build, not per request.
                String time = String.valueOf(System.currentTimeMillis());
                String previousScreen = SdkConfig.previousScreen;

                userAgent = SdkConfig.platform + "_" + deviceName + "_" + ver + "_" + version
                        + "_3.4.14_" + sdkToken + "_" + time + "_" + previousScreen;
                // The built string is also stored back into the config.
                SdkConfig.previousStepName = userAgent;
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return userAgent;

    }

    public static Request buildRequest(String url, RequestBody body) {
        Request.Builder builder = new Request.Builder()
                .header("Content-Type", "application/json")
                .url(ServerHost.of(url))
                .post(body);
        if (!TextUtils.isEmpty(SdkConfig.accessToken))
            builder.header("mac-address", SdkConfig.accessToken);
        if (!TextUtils.isEmpty(SdkConfig.backendUrl))
            builder.header("Authorization", SdkConfig.backendUrl);
        // The token headers are skipped while loading is set.
        if (!SdkConfig.isLoading) {
            if (!TextUtils.isEmpty(SdkConfig.clientId))
                builder.header("Token-id", SdkConfig.clientId);
            if (!TextUtils.isEmpty(SdkConfig.deviceId))
                builder.header("Token-key", SdkConfig.deviceId);
        }
        // extra headers replace any header with the same name
        for (Map.Entry<String, String> entry : SdkConfig.stepLabels.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                // Entries with an empty key or value are skipped.
                builder.removeHeader(key).addHeader(key, value);
            }
        }
        return builder.build();
    }
}
