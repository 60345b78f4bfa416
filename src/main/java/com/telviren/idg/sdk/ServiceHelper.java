package com.telviren.idg.sdk;

/**
 * The camera fragment of the basic (STANDARD) capture screens, under the names the screens use:
 * the camera itself is {@link QrImageDecoder}.
 */
public class ServiceHelper extends QrImageDecoder {

    // back to a live preview after a capture froze it
    public void restartPreview() {
        resumeCamera();
    }

    /**
     * Freezes the preview on the captured frame; restartPreview brings it back.
     */
    public void capture() {
        takePicture();
    }

    // the host's camera switch (onCameraReady) on the identity screen
    public void reset() {
        switchCamera();
    }

    // the host's camera switch (onCameraReady) on the portrait screen
    public void handleCamera2Ready() {
        // Same call as reset: both screens switch the camera.
        switchCamera();
    }

    // opens the camera once the permission has just been granted
    public void startCamera() {
        scheduleInit();
    }
}
