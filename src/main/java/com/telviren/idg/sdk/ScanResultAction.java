package com.telviren.idg.sdk;

import ai.icenter.face3d.native_lib.Utils;

/**
 * Main-thread delivery of one frame's card status to the scan fragment's listener.
 */
public final class ScanResultAction implements Runnable {
    /**
     * The kind is kept with the action, but run passes only the fragment, message and validity to
     * deliverResultFor.
     */
    public final int kind;
    public final ScanCameraFragment fragment;
    public final Utils.MESSAGE message;
    public final boolean isValid;

    public ScanResultAction(int kind, ScanCameraFragment fragment, Utils.MESSAGE message, boolean isValid) {
        this.kind = kind;
        this.fragment = fragment;
        this.message = message;
        this.isValid = isValid;
    }

    @Override
    public final void run() {
        ScanCameraFragment.deliverResultFor(this.fragment, this.message, this.isValid);
    }
}
