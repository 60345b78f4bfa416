package com.telviren.idg.sdk;

import androidx.core.util.Predicate;

/**
 * Type 0 uses Predicate.e with the raw target; any other type needs the target to be a Predicate.
 */
public final class PredicateWrapper implements Predicate {
    public final int type;
    public final Object target;

    public PredicateWrapper(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        int i = this.type;
        return i != 0 ? Predicate.d((Predicate) this.target, obj) : Predicate.e(this.target, obj);
    }
}
