package com.telviren.idg.sdk;

public abstract class ProviderFactory {

    public abstract Binder createProvider();

    /**
     * The binder is itself cancelable, so cancelling it also covers the actions it attaches.
     */
    public static abstract class Binder implements Cancelable {

        public abstract Cancelable attach(final SdkConfig action);

        public abstract boolean isUnsubscribed();

        public abstract void unsubscribe();

        @Override
        public boolean isCancelled() {
            return isUnsubscribed();
        }

        @Override
        public void cancel() {
            unsubscribe();
        }
    }
}
