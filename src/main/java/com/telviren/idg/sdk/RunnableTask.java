/*
 * Runs one of two RearCardFragment tasks, chosen by the action index stored at construction, so
 * the task can be posted as a Runnable.
 */
package com.telviren.idg.sdk;

// Runnable gọi các tác vụ của RearCardFragment
public final class RunnableTask implements Runnable {

    public final int action;

    public final RearCardFragment owner;

    public RunnableTask(RearCardFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // 0 calls the owner's applyThemeColorFilters; any other value calls the static
        // displayPreview with the owner.
        switch (this.action) {
            case 0 -> this.owner.applyThemeColorFilters();
            default -> RearCardFragment.displayPreview(this.owner);
        }
    }
}
