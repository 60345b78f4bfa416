package com.telviren.idg.sdk;

import androidx.camera.camera2.interop.Camera2CameraControl;

/**
 * Runs one Camera2CameraControl static helper, picked by action, with the given control and
 * completer. Values other than 0 and 1 call b.
 */
public final class CameraControlTask implements java.lang.Runnable {
    public final int action;
    public final Camera2CameraControl control;
    public final androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer;
    public CameraControlTask(Camera2CameraControl control,
                             androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer, int action) { this.action = action; this.control = control; this.completer = completer; }
    @Override public void run() {
        switch (action) {
            case 0: Camera2CameraControl.c(control, completer); break;
            case 1: Camera2CameraControl.a(control, completer); break;
            default: Camera2CameraControl.b(control, completer); break;
        }
    }
}
