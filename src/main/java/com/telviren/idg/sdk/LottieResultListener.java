/*
 * Lottie load-result listener that applies a loaded composition to the held animation view.
 */
package com.telviren.idg.sdk;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

public final class LottieResultListener implements LottieListener {

    public final int kind;
    public final LottieAnimationView view;

    public LottieResultListener(LottieAnimationView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    public final void onResult(Object obj) {
        LottieAnimationView view = this.view;
        // With only a default branch, every kind casts the result to LottieComposition and sets
        // it, and a result of another type throws ClassCastException.
        switch (this.kind) {
            default:
                view.setComposition((LottieComposition) obj);
                return;
        }
    }
}
