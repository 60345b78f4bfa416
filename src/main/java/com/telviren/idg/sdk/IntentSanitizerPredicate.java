/*
 * Acts as an androidx Predicate whose behaviour is picked by a kind fixed at construction. Only
 * kinds outside the listed cases produce a result, which comes from Predicate.testIsNull applied
 * to the input.
 */
package com.telviren.idg.sdk;

import android.content.ClipData;
import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentSanitizerPredicate implements Predicate {
    public final int kind;

    public IntentSanitizerPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object input) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            case 2:
                throw new UnsupportedOperationException();
            case 3:
                throw new UnsupportedOperationException();
            case 4:
                throw new UnsupportedOperationException();
            case 5:
                throw new UnsupportedOperationException();
            case 6:
                throw new UnsupportedOperationException();
            case 7:
                throw new UnsupportedOperationException();
            case 8:
                throw new UnsupportedOperationException();
            case 9:
                throw new UnsupportedOperationException();
            case 10:
                throw new UnsupportedOperationException();
            // Every kind not matched above arrives here, including negative values and values
            // above 10.
            default:
                return Predicate.testIsNull(input);
        }
    }
}
