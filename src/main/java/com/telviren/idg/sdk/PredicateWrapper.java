package com.telviren.idg.sdk;

import androidx.core.util.Predicate;

/**
 * Type 0 tests equality with the raw target (Predicate.isEqual); any other type needs the target
 * to be a Predicate and negates it.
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
        return this.type != 0 ? !((Predicate) this.target).test(obj) : this.target.equals(obj);
    }
}
