package com.telviren.idg.sdk;

/**
 * Holds the Listener that DelayedRunnable's code 16 attaches.
 */
public final class Presenter {

    public interface Listener {

        /**
         * Static with an empty body: the listener is neither stored nor called.
         */
        static void attach(Listener listener) {
        }
    }
}
