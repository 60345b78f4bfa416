package com.telviren.idg.sdk;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.platform.Platform;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Logs the SDK's HTTP traffic through a {@link Logger}. level: 1 nothing, 2 request and response
 * lines, 3 also headers, 4 also bodies.
 */
public final class LoggingInterceptor implements Interceptor {
    public static final int LEVEL_NONE = 1;
    public static final int LEVEL_BASIC = 2;
    public static final int LEVEL_HEADERS = 3;
    public static final int LEVEL_BODY = 4;

    public final Logger logger;
    /**
     * volatile, so the level can be changed from any thread and the next request reads the new
     * value.
     */
    public volatile int level = LEVEL_NONE;

    public interface Logger {
        /**
         * Writes to the platform log.
         */
        Logger DEFAULT = LoggingInterceptor.Logger::defaultLog;

        void log(String message);

        static void defaultLog(String message) {
            Platform.get().log(message, Platform.INFO, null);
        }
    }

    public LoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // A new delegate per request applies the level read at that moment. A change takes effect
        // on the next request.
        HttpLoggingInterceptor delegate = new HttpLoggingInterceptor(logger::log);
        delegate.setLevel(toLevel(level));
        return delegate.intercept(chain);
    }

    private static HttpLoggingInterceptor.Level toLevel(int level) {
        switch (level) {
            case LEVEL_BASIC:
                return HttpLoggingInterceptor.Level.BASIC;
            case LEVEL_HEADERS:
                return HttpLoggingInterceptor.Level.HEADERS;
            case LEVEL_BODY:
                return HttpLoggingInterceptor.Level.BODY;
            default:
                // LEVEL_NONE and any value outside 1 to 4 log nothing.
                return HttpLoggingInterceptor.Level.NONE;
        }
    }
}
