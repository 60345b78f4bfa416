package com.telviren.idg.sdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.telviren.idg.sdk.fragment3d.PortraitOvalFragment;

/**
 * Hides the cover view once the oval animation ends.
 */
public class OvalAnimationEndListener extends AnimatorListenerAdapter {

    public final PortraitOvalFragment fragment;

    public OvalAnimationEndListener(PortraitOvalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE also removes the view from layout, not only from sight.
        fragment.coverView.setVisibility(View.GONE);
    }
}
