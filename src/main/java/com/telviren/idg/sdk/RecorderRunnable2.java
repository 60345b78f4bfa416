/*
 * Runnable that carries three untyped arguments and, when run, casts them for one of three static
 * calls picked by action. Actions 0 and 1 call Recorder methods with a SurfaceRequest and a
 * Timebase. Any other action calls a VideoCapture method with an AtomicBoolean, a
 * SessionConfig.Builder and a CameraCaptureCallback.
 */
package com.telviren.idg.sdk;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.Timebase;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoCapture;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RecorderRunnable2 implements Runnable {
    public final int action;
    /**
     * The field names only fit actions 0 and 1. For other actions, recorder holds the
     * AtomicBoolean, request holds the SessionConfig.Builder and timebase holds the
     * CameraCaptureCallback.
     */
    public final Object recorder;
    public final Object request;
    public final Object timebase;

    public RecorderRunnable2(int action, Object recorder, Object request, Object timebase){
        this.action = action;
        this.recorder = recorder;
        this.request = request;
        this.timebase = timebase;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                Recorder.a((Recorder) recorder, (SurfaceRequest) request, (Timebase) timebase);
                break;
            case 1:
                Recorder.i((Recorder) recorder, (SurfaceRequest) request, (Timebase) timebase);
                break;
            default:
                VideoCapture.t((AtomicBoolean) recorder, (SessionConfig.Builder) request, (CameraCaptureCallback) timebase);
                break;
        }
    }
}
