/*
 * Defines a one-method predicate type, test, and builds combined predicates around it. and, or and
 * negate reject a null argument up front and wrap this predicate and the other one in helper
 * objects, while not defers to the argument's own negate. The static test* methods each forward to
 * a private lambda* method, so the rules for and, or, negation, the null check and equality live
 * in one place.
 */
package androidx.core.util;

import android.annotation.SuppressLint;

import com.telviren.idg.sdk.CompositePredicate;
import com.telviren.idg.sdk.IntentSanitizerPredicate;
import com.telviren.idg.sdk.PredicateWrapper;

import java.util.Objects;

@SuppressLint("UnknownNullness")
public interface Predicate<T> {
    @SuppressLint("MissingNullability")
    static <T> Predicate<T> isEqual(@SuppressLint("MissingNullability") Object obj) {
        return obj == null ? new IntentSanitizerPredicate(11) : new PredicateWrapper(obj, 0);
    }

    @SuppressLint("MissingNullability")
    static <T> Predicate<T> not(@SuppressLint("MissingNullability") Predicate<? super T> predicate) {
        Objects.requireNonNull(predicate);
        // Uses the argument's own negate, so an override of negate on that predicate takes effect;
        // the cast is unchecked because negate returns a Predicate of ? super T.
        return (Predicate<T>) predicate.negate();
    }

    @SuppressLint("MissingNullability")
    default Predicate<T> and(@SuppressLint("MissingNullability") Predicate<? super T> predicate) {
        Objects.requireNonNull(predicate);
        return new CompositePredicate(this, predicate, 1);
    }

    @SuppressLint("MissingNullability")
    default Predicate<T> negate() {
        return new PredicateWrapper(this, 1);
    }

    @SuppressLint("MissingNullability")
    default Predicate<T> or(@SuppressLint("MissingNullability") Predicate<? super T> predicate) {
        Objects.requireNonNull(predicate);
        return new CompositePredicate(this, predicate, 0);
    }

    // Entry points used by the generated predicate classes.
    static boolean testOr(Predicate predicate, Predicate other, Object o) {
        return predicate.lambdaOr(other, o);
    }

    static boolean testAnd(Predicate predicate, Predicate other, Object o) {
        return predicate.lambdaAnd(other, o);
    }

    static boolean testIsNull(Object o) {
        return lambdaIsNull(o);
    }

    static boolean testNegated(Predicate predicate, Object o) {
        return predicate.lambdaNegate(o);
    }

    static boolean testEquals(Object o, Object other) {
        return lambdaIsEqual(o, other);
    }

    private boolean lambdaAnd(Predicate predicate, Object o) {
        // Short-circuits: when this predicate returns false, the other one is never tested.
        return test((T) o) && predicate.test(o);
    }

    private static boolean lambdaIsNull(Object o) {
        return Objects.isNull(o);
    }

    private static boolean lambdaIsEqual(Object o, Object other) {
        // Needs a non-null o, since equals is called on it.
        return o.equals(other);
    }

    private boolean lambdaNegate(Object o) {
        return !test((T) o);
    }

    private boolean lambdaOr(Predicate predicate, Object o) {
        // Short-circuits: when this predicate returns true, the other one is never tested.
        return test((T) o) || predicate.test(o);
    }

    boolean test(T t);
}
