package com.telviren.idg.sdk;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.processing.SurfaceEdge;

import java.util.concurrent.Executor;

/**
 * Deferred call on a camera use case; type decides how firstArg and secondArg are cast, so the
 * caller must pass them in the matching order.
 */
public final class UseCaseRunnable implements Runnable {
    public final int type;
    public final UseCase useCase;
    public final Object firstArg;
    public final Object secondArg;

    public UseCaseRunnable(UseCase useCase, Object obj, Object obj2, int i) {
        this.type = i;
        this.useCase = useCase;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.secondArg;
        Object obj2 = this.firstArg;
        UseCase obj3 = this.useCase;
        switch (this.type) {
            // Type 0 expects an ImageCapture with an Executor first and a capture callback second.
            case 0:
                ImageCapture.v((ImageCapture) obj3, (Executor) obj2, (ImageCapture.OnImageCapturedCallback) obj);
                return;
            // Every other type expects a Preview with a SurfaceEdge first and a CameraInternal
            // second.
            default:
                Preview.u((Preview) obj3, (SurfaceEdge) obj2, (CameraInternal) obj);
                return;
        }
    }
}
