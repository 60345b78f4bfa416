/*
 * Adapts an ExposureControl call to CallbackToFutureAdapter. When the adapter attaches its
 * completer, the stored mode, the control and the completer go to a static ExposureControl helper,
 * and that helper's return value becomes attachCompleter's result.
 */
package com.telviren.idg.sdk;

import androidx.camera.camera2.internal.ExposureControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ExposureCompleterResolver implements CallbackToFutureAdapter.Resolver {

    public final ExposureControl exposureControl;

    public final int mode;

    public ExposureCompleterResolver(ExposureControl control, int mode) {
        this.exposureControl = control;
        this.mode = mode;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return ExposureControl.a(this.mode, exposureControl, completer);
    }
}
