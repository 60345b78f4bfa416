package com.telviren.idg.sdk;

/**
 * Source side of backpressure: a subscriber asks it for n more values.
 */
public interface Producer {
    /**
     * Called by the subscriber with how many more values it can take.
     */
    void request(long n);
}
