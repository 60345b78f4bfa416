package com.telviren.idg.sdk;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Lottie listener used for both outcomes of a composition load. Mode 0 expects a LottieComposition
 * and any other mode expects a Throwable, matched to the listener it is registered as.
 */
public final class CompositionResultListener implements LottieListener {
    public final int mode;
    public final String cacheKey;
    public final AtomicBoolean finished;

    public CompositionResultListener(String cacheKey, AtomicBoolean finished, int mode) {
        this.mode = mode;
        this.cacheKey = cacheKey;
        this.finished = finished;
    }

    @Override
    public final void onResult(Object p1) {
        String k = this.cacheKey;
        AtomicBoolean f = this.finished;
        switch (this.mode) {
            case 0: {
                LottieCompositionFactory.f(k, f, (LottieComposition) p1);
                return;
            }
            default: {
                LottieCompositionFactory.a(k, f, (Throwable) p1);
            }
        }
    }
}
