package com.telviren.idg.sdk;

import android.graphics.Bitmap;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.ShaderProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;

/**
 * Runnable that carries four untyped arguments and routes them by kind. The casts in each branch
 * must match the objects passed to the constructor, or run() throws ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DispatchRunnable(int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        Object t1 = this.first;
        Object t2 = this.second;
        Object t3 = this.third;
        Object t4 = this.fourth;
        switch (this.kind) {
            case 0: {
                // Kind 0 expects a processor, a dynamic range, a shader provider and a completer,
                // in that order.
                throw new UnsupportedOperationException();
            }
            case 1: {
                // Kind 1 expects a scheduler, a transport context, a schedule callback and an
                // event.
                throw new UnsupportedOperationException();
            }
            case 2: {
                // Kind 2 checks three front-card bitmaps on the fragment.
                CardFrontFragment.callValidateCapture(
                        (CardFrontFragment) t1,
                        (Bitmap) t2,
                        (Bitmap) t3,
                        (Bitmap) t4);
                return;
            }
            // Any other kind is treated as the rear-card check, so an unknown kind still casts to
            // RearCardFragment.
            default: {
                RearCardFragment.runValidation((RearCardFragment) t1,

                        (Bitmap) t2,
                        (Bitmap) t3,
                        (Bitmap) t4);
            }
        }
    }
}
