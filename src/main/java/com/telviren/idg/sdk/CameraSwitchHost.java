package com.telviren.idg.sdk;

/**
 * The host that owns the camera choice. Capture screens call {@link #switchCamera()}; the host
 * does the switch in {@link #onCameraReady()}.
 */
public interface CameraSwitchHost {

    void onCameraReady();

    default void switchCamera() {
        onCameraReady();
    }
}
