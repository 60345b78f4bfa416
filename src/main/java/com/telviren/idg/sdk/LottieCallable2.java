/*
 * Defers a LottieCompositionFactory call, with a stored context, source string and cache key,
 * until whatever holds the Callable calls call().
 */
package com.telviren.idg.sdk;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;

import java.util.concurrent.Callable;

public final class LottieCallable2 implements Callable {
    public final int action;
    public final Context context;
    public final String source;
    public final String cacheKey;

    public LottieCallable2(Context context, int action, String source, String cacheKey) {
        this.action = action;
        this.context = context;
        this.source = source;
        this.cacheKey = cacheKey;
    }

    @Override
    public final Object call() {
        // Action 0 calls i and any other value calls c, both with the same three arguments.
        switch (action) {
            case 0:
                return LottieCompositionFactory.i(this.context, this.source, this.cacheKey);
            default:
                return LottieCompositionFactory.c(this.context, this.source, this.cacheKey);
        }
    }
}
