package com.telviren.idg.sdk;

/**
 * Another name of OnFinishListener, for callbacks told once a run has finished.
 */
public interface Callback2 extends OnFinishListener {
}
