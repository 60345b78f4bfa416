package com.telviren.idg.sdk;

/**
 * One-value callback that callers reach under three names: onResult, accept and call. Each
 * implementation overrides one of them; the other two forward to it.
 */
public interface ResultCallback<T> extends ResultObserver<T> {

    /**
     * The three defaults form a cycle; an implementation that overrides none of them recurses
     * until StackOverflowError.
     */
    default void onResult(T t) {
        accept(t);
    }

    @Override
    default void accept(T t) {
        call(t);
    }

    default void call(T t) {
        onResult(t);
    }
}
