/*
 * Predicate that tests its argument either for equality with a stored ComponentName or against a
 * stored UriMatcher, picked by kind.
 */
package com.telviren.idg.sdk;

import android.content.ComponentName;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

public final class MatchPredicate implements Predicate {

    public final int kind;
    public final Object value;


    public MatchPredicate(Object object, int kind) {

        this.kind = kind;
        this.value = object;
    }

    @Override
    public final boolean test(Object a) {

        int kind = this.kind;

        Object value = this.value;

        switch (kind) {

            case 0: {

                return ((ComponentName) value).equals((ComponentName) a);

            }

            default: {

                // Any kind other than 0 expects a UriMatcher value and a Uri argument; the compat
                // predicate is rebuilt on every test.
                return UriMatcherCompat.asPredicate((UriMatcher) value).test((Uri) a);

            }

        }

    }

}
