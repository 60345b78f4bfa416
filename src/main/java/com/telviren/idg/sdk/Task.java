package com.telviren.idg.sdk;

/**
 * Holds the Listener that DelayedRunnable's code 17 tells of an event.
 */
public final class Task {

    public interface Listener {

        /**
         * Called with no arguments; the event carries no data.
         */
        void onEvent();
    }
}
