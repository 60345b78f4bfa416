package com.telviren.idg.sdk;

public final class ActionRunnable3 implements Runnable {
    public final DrawableResolver resolver;
    public final int variant;

    public ActionRunnable3(DrawableResolver drawableResolver, int i) {
        this.variant = i;
        this.resolver = drawableResolver;
    }

    @Override
    public final void run() {

        // Variant 0 refreshes the drawable. Any other value clears it.
        switch (this.variant) {
            case 0:
                DrawableResolver.refreshDrawable(this.resolver);
                return;
            default:
                DrawableResolver.clearDrawable(this.resolver);
                return;
        }
    }
}
