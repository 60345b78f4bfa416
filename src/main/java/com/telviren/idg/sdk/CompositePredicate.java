package com.telviren.idg.sdk;

import androidx.core.util.Predicate;

/**
 * Joins two predicates for Predicate.or (kind 0) and Predicate.and (any other kind). Both
 * short-circuit: the second predicate runs only when the first does not decide alone.
 */
public final class CompositePredicate implements Predicate {
    public final int kind;
    public final Predicate first;
    public final Predicate second;

    /**
     * kind comes last. 0 means or; every other value means and.
     */
    public CompositePredicate(Predicate first, Predicate second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        return this.kind != 0 ? Predicate.testAnd(this.first, this.second, obj) : Predicate.testOr(this.first, this.second, obj);
    }
}
