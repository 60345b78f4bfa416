package com.telviren.idg.sdk;

public final class ErrorConsumers {
    public static final EmptyAction NO_OP = new EmptyAction();

    /**
     * Rethrows every error wrapped in ScheduleException instead of dropping it.
     */
    public enum EmptyConsumer implements ResultCallback<Throwable> {
        INSTANCE;

        @Override
        public void accept(Throwable th) {
            throw new ScheduleException(th);
        }
    }

    /**
     * Ignores every call and value; a shared instance is exposed as NO_OP.
     */
    public static final class EmptyAction<T0, T1, T2, T3, T4, T5, T6, T7, T8> implements SdkConfig, ResultCallback<T0> {
        @Override
        public void call() {
        }

        @Override
        public void accept(T0 t0) {
        }
    }
}
