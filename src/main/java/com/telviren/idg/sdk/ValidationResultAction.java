package com.telviren.idg.sdk;

import android.util.Pair;

/**
 * Shows the rear card validation result on the main thread.
 */
public final class ValidationResultAction implements Runnable {
    public final RearCardFragment fragment;
    public final boolean isValid;
    public final boolean isComplete;
    public final Pair<Boolean, Integer> message;
    public final int kind;

    public ValidationResultAction(RearCardFragment fragment, boolean isValid, boolean isComplete,
                                  Pair<Boolean, Integer> message, int kind) {
        this.fragment = fragment;
        this.isValid = isValid;
        this.isComplete = isComplete;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Only the fragment, both flags and the message pair reach the helper, so kind does not
        // change what is shown.
        RearCardFragment.applyValidationUi(this.fragment, this.isValid, this.isComplete, this.message);
    }
}
