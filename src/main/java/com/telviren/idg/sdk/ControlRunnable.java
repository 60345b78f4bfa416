/*
 * Deferred call that, when run, passes the stored boolean flag to one of two static helpers,
 * chosen by the kind given at construction.
 */
package com.telviren.idg.sdk;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.AudioStreamImpl;

public final class ControlRunnable implements Runnable {

    public final int kind;
    public final boolean flag;
    public final Object target;

    public ControlRunnable(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    public final void run() {
        int kind = this.kind;
        boolean flag = this.flag;
        Object obj = this.target;
        // Kind 0 casts target to Camera2CameraControl and calls Camera2CameraControl.g; any other
        // kind casts it to AudioStream.AudioStreamCallback for AudioStreamImpl.a, so a target of
        // the wrong type throws ClassCastException when run.
        switch (kind) {
            case 0:
                Camera2CameraControl.g((Camera2CameraControl) obj, flag);
                return;
            default:
                AudioStreamImpl.a((AudioStream.AudioStreamCallback) obj, flag);
                return;
        }
    }
}
