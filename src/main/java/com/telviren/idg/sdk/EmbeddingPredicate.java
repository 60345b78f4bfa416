package com.telviren.idg.sdk;

import android.app.Activity;
import android.content.Intent;
import android.view.WindowMetrics;

import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitRule;

import java.util.Set;
import java.util.function.Predicate;

public final class EmbeddingPredicate implements Predicate {
    public final Object argument;

    public final int kind;

    public EmbeddingPredicate(Object obj, int i) {
        this.kind = i;
        this.argument = obj;
    }

    /**
     * Kinds 0 and 1 test an Activity or an Intent against a Set. Any other kind tests
     * WindowMetrics against a SplitRule. Mismatched types throw ClassCastException.
     */
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        Object argument = this.argument;
        switch (this.kind) {
            case 0:
                return EmbeddingAdapter.a((Set) argument, (Activity) obj);
            case 1:
                return EmbeddingAdapter.e((Set) argument, (Intent) obj);
            default:
                return EmbeddingAdapter.b((SplitRule) argument, (WindowMetrics) obj);
        }
    }
}
