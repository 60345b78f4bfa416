/*
 * Sets the owning CameraPreviewView's overlayView to GONE when the animator it listens to ends,
 * which also happens after a cancel.
 */
package com.telviren.idg.sdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class HideOnAnimationEndListener extends AnimatorListenerAdapter {

    public final CameraPreviewView owner;

    public HideOnAnimationEndListener(CameraPreviewView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        owner.overlayView.setVisibility(View.GONE);
    }
}
