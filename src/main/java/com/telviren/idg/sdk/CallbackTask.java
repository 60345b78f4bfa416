package com.telviren.idg.sdk;

/**
 * Runs a CardFrontFragment step. Action 0 registers the camera; any other value shows the front
 * preview.
 */
public final class CallbackTask implements Runnable {
    public final int action;
    public final CardFrontFragment owner;
    public CallbackTask(CardFrontFragment owner, int action) { this.action = action; this.owner = owner; }
    @Override public void run() {
        switch (action) {
            case 0: CardFrontFragment.callRegisterCamera(owner); break;
            default: CardFrontFragment.callShowPreviewFront(owner); break;
        }
    }
}
