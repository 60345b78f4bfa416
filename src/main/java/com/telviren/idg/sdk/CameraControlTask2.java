package com.telviren.idg.sdk;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;

/**
 * Runs a fixed camera-control call: the empty listeners Camera2CameraControlImpl adds to its interop
 * config futures, so neither mode does any work.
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
                break;
            default:
                break;
        }
    }
}
