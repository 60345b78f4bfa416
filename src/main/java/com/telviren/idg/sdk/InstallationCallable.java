package com.telviren.idg.sdk;

import com.telviren.idg.sdk.activity.VnptIdentityActivity;
import com.telviren.idg.sdk.activity.VnptOcrActivity;

import java.util.concurrent.Callable;

/**
 * Background step of a screen, chosen by mode: 1 validates the front card capture, 3 and 4 read
 * the stored QR code path, 6 builds the rear card upload pair. The owner must match the mode.
 */
public final class InstallationCallable implements Callable {
    public final Object owner;
    public final int mode;

    public InstallationCallable(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final Object call() {
        // The cast in each case throws ClassCastException if the owner does not match the mode. A
        // mode without a case, such as 2 or 5, throws IllegalStateException.
        switch (this.mode) {
            case 1:
                return CardFrontFragment.callValidateCard((CardFrontFragment) this.owner);
            case 3:
                return VnptIdentityActivity.callGetQrCodePath((VnptIdentityActivity) this.owner);
            case 4:
                return VnptOcrActivity.qrCodePathOf((VnptOcrActivity) this.owner);
            case 6:
                return RearCardFragment.buildUploadPair((RearCardFragment) this.owner);
            default:
                throw new IllegalStateException("Unknown mode " + this.mode);
        }
    }
}
