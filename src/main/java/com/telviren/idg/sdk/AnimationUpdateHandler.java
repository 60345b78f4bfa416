package com.telviren.idg.sdk;

import android.animation.ValueAnimator;
import android.view.View;

import com.zenrador.ekyc.eid.activity.liveness.LivenessScaleActivity;
import com.telviren.idg.sdk.fragment3d.PortraitOvalFragment;

/**
 * Forwards each animation frame to one of three handlers; target must match the type or the cast
 * throws mid-animation.
 */
public final class AnimationUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    public AnimationUpdateHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object obj = this.target;
        switch (this.type) {
            // Type 0 takes the target as a plain View, not as an activity.
            case 0:
                LivenessScaleActivity.onWidthAnimationUpdate((View) obj, valueAnimator);
                return;
            case 1:
                PortraitOvalFragment.handleScanFrame((PortraitOvalFragment) obj, valueAnimator);
                return;
            default:
                HelpOvalFragmentV1.onOvalAnimationUpdate((HelpOvalFragmentV1) obj, valueAnimator);
                return;
        }
    }
}
