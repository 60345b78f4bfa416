package com.telviren.idg.sdk;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Forwards the completer to one of the camera control callbacks, chosen by mode. */
public final class CameraCompleterResolver implements
        androidx.concurrent.futures.CallbackToFutureAdapter.Resolver {

    public final int mode;

    public final Camera2CameraControl control;

    public CameraCompleterResolver(Camera2CameraControl control, int mode) {
        this.mode = mode;
        this.control = control;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int mode = this.mode;
        final Camera2CameraControl control = this.control;
        // Modes 0 and 1 map to e and h; every other value falls back to f.
        switch (mode) {
            case 0: {
                return Camera2CameraControl.e(control, completer);
            }
            case 1: {
                return Camera2CameraControl.h(control, completer);
            }
            default: {
                // An unknown mode is not rejected; it silently takes the f path.
                return Camera2CameraControl.f(control, completer);
            }
        }
    }
}
