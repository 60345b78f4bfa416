/*
 * Wraps a value with an int state: the factories use 1 for a present value and 4 for empty. get()
 * and getValue() return the value only in state 1 and throw otherwise.
 */
package com.telviren.idg.sdk;

import androidx.annotation.NonNull;

import java.util.Objects;

public class OptionalValue<T> {
    public final T value;
    public final int state;
    public final Throwable error;

    @NonNull
    public T getValue() {
        if (this.state != 1) {
            throw new IllegalStateException("Cannot retrieve value for failed result");
        } else {
            // Even in state 1, a null value, which the public constructor allows, throws
            // NullPointerException here.
            return Objects.requireNonNull(this.value);
        }
    }

    /**
     * The value is cast unchecked to T, so a wrong type surfaces only where the value is later
     * used.
     */
    public OptionalValue(Object value, int success, Throwable error) {
        this.value = (T) value;
        this.state = success;
        this.error = error;
    }

    public static <T> OptionalValue<T> success(@NonNull T result) {
        return new OptionalValue<>(result, 1, (Throwable) null);
    }

    public static <T> OptionalValue<T> of(@NonNull T result) {
        return success(result);
    }

    public boolean isPresent() {
        return this.state == 1;
    }

    @NonNull
    public T get() {
        return getValue();
    }

    public static <T> OptionalValue<T> empty() {
        return new OptionalValue<>((T) null, 4, (Throwable) null);
    }

    public boolean isSuccess() {
        return this.state == 1;
    }

    @Override
    @NonNull
    public String toString() {
        return "Async{value=" + this.value + ", state=" + AsyncStates.describe(this.state) + ", error=" + this.error + '}';
    }
}
