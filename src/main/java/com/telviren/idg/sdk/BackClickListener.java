package com.telviren.idg.sdk;

import android.view.View;

import vn.cyrorel.mbanking.activity.migrate.DialogCountDownSaha;

/**
 * One listener class serves the back and close taps of several screens; the selector picks the
 * handler and the receiver is the screen it belongs to: 4 the front card fragment's toolbar, 8 the
 * progress fragment's toolbar, 9 the rear card fragment's toolbar, 22 the countdown dialog's close.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Object receiver;
    public final int selector;

    public BackClickListener(Object receiver, int selector) {
        this.receiver = receiver;
        this.selector = selector;
    }

    @Override
    public final void onClick(View view) {
        // The receiver's class must match the selector. A wrong pairing fails only when the button
        // is tapped.
        switch (selector) {
            case 4:
                CardFrontFragment.callOnBackClicked((CardFrontFragment) receiver, view);
                break;
            case 8:
                ProgressFragment.onToolbarClicked((ProgressFragment) receiver, view);
                break;
            case 9:
                RearCardFragment.handleBackClick((RearCardFragment) receiver, view);
                break;
            // Selector 22 and any other unlisted value land here, so the receiver must be a
            // DialogCountDownSaha.
            default:
                DialogCountDownSaha.onCloseClicked((DialogCountDownSaha) receiver, view);
                break;
        }
    }
}
