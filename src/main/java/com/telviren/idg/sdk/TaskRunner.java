package com.telviren.idg.sdk;

/**
 * Runs one of two Worker callbacks: kind 0 runs onFirst, and any other value runs onSecond.
 */
public final class TaskRunner implements Runnable {
    public final int kind;
    public final DrawableResolver.Worker target;

    public TaskRunner(DrawableResolver.Worker worker, int i) {
        this.kind = i;
        this.target = worker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                DrawableResolver.Worker.onFirst(this.target);
                return;
            default:
                DrawableResolver.Worker.onSecond(this.target);
                return;
        }
    }
}
