package com.telviren.idg.sdk;

/**
 * Holds the Callback that DelayedRunnable's code 12 dispatches.
 */
public final class CallbackHolder {

    public interface Callback {

        /**
         * A static interface method: it is called as Callback.dispatch(callback), not on an
         * instance.
         */
        static void dispatch(Callback callback) {
        }
    }
}
