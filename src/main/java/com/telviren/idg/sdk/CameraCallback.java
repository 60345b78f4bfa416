package com.telviren.idg.sdk;

/**
 * The host of the portrait oval screen: confirming the guide there restarts the capture step.
 */
public interface CameraCallback {

    /**
     * onAction routes here whatever the reason, so the implementation decides what a restart does.
     */
    void onRestartCapture();

    /**
     * The reason text is for logging only; every action restarts the capture.
     */
    default void onAction(String reason) {
        onRestartCapture();
    }
}
