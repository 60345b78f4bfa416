package com.telviren.idg.sdk;

import android.graphics.Bitmap;
import android.util.Pair;

/**
 * One object serves as both the result callback and the dialog dismiss callback for a
 * CardFrontFragment.
 */
public final class OwnerCallback implements ResultCallback, com.telviren.idg.sdk.utils.DialogUtils.DialogDismissCallback {
    public final CardFrontFragment owner;
    public OwnerCallback(CardFrontFragment owner) { this.owner = owner; }
    /**
     * Expects a Pair of an Integer code and a String description. Any other type throws
     * ClassCastException.
     */
    @Override public void onResult(Object resultCodeDescription) { CardFrontFragment.callOnCaptureResult(owner, (Pair<Bitmap, Bitmap>) resultCodeDescription); }
    @Override public void onDismiss() { CardFrontFragment.callRestartCapture(owner); }
}
