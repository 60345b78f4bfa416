package com.telviren.idg.sdk;

import com.telviren.idg.sdk.activity.VnptFrontActivity;

import java.util.concurrent.Callable;

/**
 * Background step of a screen, chosen by index: 2 reads the stored QR code path of the front
 * card screen. The owner must match the index.
 */
public final class IndexedCallable implements Callable<Object> {
    public final Object owner;
    public final int index;

    public IndexedCallable(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (this.index) {
            case 2:
                // owner must be a VnptFrontActivity or the cast throws ClassCastException.
                return VnptFrontActivity.getQrCodePath((VnptFrontActivity) this.owner);
            default:
                // Every index but 2 throws, and the exception surfaces wherever this Callable is
                // run.
                throw new IllegalStateException("Unknown index " + this.index);
        }
    }
}
