/*
 * Turns a call on a FirebaseInstallations instance into a Runnable that can be handed off for
 * later execution. Kind 0 invokes the static c with the instance and the stored flag, and every
 * other kind invokes d. The kind is fixed at construction.
 */
package com.telviren.idg.sdk;

import com.google.firebase.installations.FirebaseInstallations;

public final class InstallationsRunnable implements Runnable {
    public final int kind;
    public final FirebaseInstallations installations;
    public final boolean enabled;

    public InstallationsRunnable(FirebaseInstallations installations, boolean enabled, int kind) {
        this.kind = kind;
        this.installations = installations;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FirebaseInstallations.c(this.installations, this.enabled);
                return;
            default:
                FirebaseInstallations.d(this.installations, this.enabled);
                return;
        }
    }
}
