package com.telviren.idg.sdk;

import android.content.ClipData;
import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Kinds 0 to 10 each map to one IntentSanitizer.Builder check; every other kind falls back to
 * Predicate.c.
 */
public final class IntentSanitizerPredicate implements Predicate {
    public final int kind;

    public IntentSanitizerPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object input) {
        // The input is cast per kind: String for 2, 4, 5 and 6, Uri for 3 and 8, ComponentName for
        // 7 and 10, ClipData for 9. Another type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return IntentSanitizer.Builder.f(input);
            case 1:
                return IntentSanitizer.Builder.l(input);
            case 2:
                return IntentSanitizer.Builder.e((String) input);
            case 3:
                return IntentSanitizer.Builder.i((Uri) input);
            case 4:
                return IntentSanitizer.Builder.a((String) input);
            case 5:
                return IntentSanitizer.Builder.j((String) input);
            case 6:
                return IntentSanitizer.Builder.h((String) input);
            case 7:
                return IntentSanitizer.Builder.o((ComponentName) input);
            case 8:
                return IntentSanitizer.Builder.b((Uri) input);
            case 9:
                return IntentSanitizer.Builder.q((ClipData) input);
            case 10:
                return IntentSanitizer.Builder.d((ComponentName) input);
            default:
                return Predicate.c(input);
        }
    }
}
