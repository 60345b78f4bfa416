package com.telviren.idg.sdk;

import androidx.camera.core.CameraX;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Serves two roles. attachCompleter needs target to be a CameraX, and analyze needs an
 * ImageAnalysis.Analyzer. A mismatch throws ClassCastException.
 */
public final class CameraXAdapter implements CallbackToFutureAdapter.Resolver, ImageAnalysis.Analyzer {
    public final Object target;

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return CameraX.a((CameraX) this.target, completer);
    }

    public CameraXAdapter(Object obj) {
        this.target = obj;
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final void analyze(ImageProxy imageProxy) {
        ImageAnalysis.t((ImageAnalysis.Analyzer) this.target, imageProxy);
    }
}
