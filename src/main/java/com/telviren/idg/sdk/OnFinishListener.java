package com.telviren.idg.sdk;

/**
 * Told once when a recording or capture run has finished.
 */
public interface OnFinishListener {
    /**
     * Takes no arguments, so any result of the run must be read elsewhere.
     */
    void onFinished();
}
