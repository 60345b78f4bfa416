/*
 * Operator that returns its input unchanged. An argument that is not an RxSubscriber throws
 * ClassCastException, and Holder keeps the one shared instance.
 */
package com.telviren.idg.sdk;

public final class IdentityOperator<T> implements Observable.Operator {

    // Hands the subscriber through unchanged.
    @Override
    public Object call(Object o) {
        return (RxSubscriber) o;
    }

    public static final class Holder {
        public static final IdentityOperator<Object> INSTANCE = new IdentityOperator<>();
    }
}
