package com.telviren.idg.sdk;

/**
 * Stream sizes shared by the operators.
 */
public final class Constants {

    /** Default buffer of observeOn: how many values wait for the slower side. */
    public static final int BUFFER_SIZE = 128;

    /**
     * Holds constants only and is never instantiated.
     */
    private Constants() {
    }
}
