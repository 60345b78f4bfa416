package com.telviren.idg.sdk;

/**
 * Runs a single toolbar operation, picked by action, on the toolbar it was built with.
 */
public final class ToolbarRunnable implements Runnable {
    public final int action;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public ToolbarRunnable(androidx.appcompat.widget.Toolbar toolbar, int action) { this.action = action; this.toolbar = toolbar; }
    @Override public void run() {
        // Only 0 invalidates the menu; every other value collapses the action view.
        switch (action) {
            case 0: toolbar.invalidateMenu(); break;
            default: toolbar.collapseActionView(); break;
        }
    }
}
