package com.telviren.idg.sdk;

/**
 * The types the remaining plugin hooks pass around: Result for a lifted operator, Change for an
 * OnSubscribe at subscribe time.
 */
public final class StateStore {

    /** Marker for an operator as seen by the lift hooks. */
    public interface Result {
    }

    /** Marker for an OnSubscribe as seen by the subscribe hooks. */
    public interface Change {
    }

    /**
     * Private constructor: this class only holds the two marker interfaces.
     */
    private StateStore() {
    }
}
