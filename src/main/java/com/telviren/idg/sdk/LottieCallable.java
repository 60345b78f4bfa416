/*
 * Defers a Lottie load to a Callable: the type set at construction chooses which
 * LottieAnimationView or LottieCompositionFactory static method runs, and what data is cast to
 * before being passed with the cache key.
 */
package com.telviren.idg.sdk;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.InputStream;
import java.util.concurrent.Callable;

import org.json.JSONObject;

// Callable dùng cho LottieAnimationView và LottieCompositionFactory
public final class LottieCallable implements Callable {

    public final int type;

    public final Object data;

    public final String cacheKey;

    public LottieCallable(int type, String cacheKey, Object data) {
        this.type = type;
        this.data = data;
        this.cacheKey = cacheKey;
    }

    /**
     * A shortcut for type 3, so data is always a JSON string here.
     */
    public LottieCallable(String cacheKey, String jsonString) {
        this.type = 3;
        this.cacheKey = cacheKey;
        this.data = jsonString;
    }

    @Override
    public final Object call() {
        final int type = this.type;
        final String cacheKey = this.cacheKey;
        final Object data = this.data;

        // 0 casts data to LottieAnimationView, 1 to JsonReader, 2 to JSONObject, 3 to String, and
        // any other type to InputStream. A mismatch throws ClassCastException only when call runs,
        // not at construction.
        return switch (type) {
            case 0 -> LottieAnimationView.b((LottieAnimationView) data, cacheKey);
            case 1 -> LottieCompositionFactory.j((JsonReader) data, cacheKey);
            case 2 -> LottieCompositionFactory.e(cacheKey, (JSONObject) data);
            case 3 -> LottieCompositionFactory.b(cacheKey, (String) data);
            default -> LottieCompositionFactory.h((InputStream) data, cacheKey);
        };
    }
}
