package com.telviren.idg.sdk;

/**
 * UI step after the rear card check: 0 offers to capture again (the basic check found no card),
 * 1 shows the captured card.
 */
public final class RearUiAction implements Runnable {
    public final RearCardFragment fragment;
    public final int action;

    public RearUiAction(RearCardFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void run() {
        // Only 0 offers a retry; any other action shows the preview.
        switch (this.action) {
            case 0:
                RearCardFragment.showRetryDialog(this.fragment);
                return;
            default:
                RearCardFragment.displayPreview(this.fragment);
        }
    }
}
