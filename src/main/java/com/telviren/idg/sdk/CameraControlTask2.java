package com.telviren.idg.sdk;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;

/**
 * Runs a fixed camera-control call: mode 0 calls i(), any other mode calls j().
 */
public final class CameraControlTask2 implements Runnable {
    public final int mode;

    public CameraControlTask2(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Camera2CameraControlImpl.i();
                break;
            default:
                Camera2CameraControlImpl.j();
                break;
        }
    }
}
