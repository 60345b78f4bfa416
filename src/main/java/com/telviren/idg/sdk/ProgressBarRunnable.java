package com.telviren.idg.sdk;

import androidx.core.widget.ContentLoadingProgressBar;

/**
 * Runnable choosing one of four ContentLoadingProgressBar calls by kind. Values 0 to 2 map
 * individually; anything else takes the last call.
 */
public final class ProgressBarRunnable implements Runnable {
    public final ContentLoadingProgressBar bar;
    public final int kind;

    public ProgressBarRunnable(ContentLoadingProgressBar contentLoadingProgressBar, int i) {
        this.kind = i;
        this.bar = contentLoadingProgressBar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ContentLoadingProgressBar.d(this.bar);
                return;
            case 1:
                ContentLoadingProgressBar.b(this.bar);
                return;
            case 2:
                ContentLoadingProgressBar.a(this.bar);
                return;
            default:
                ContentLoadingProgressBar.c(this.bar);
                return;
        }
    }
}
