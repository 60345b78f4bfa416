/*
 * Forwards each ValueAnimator frame to one of two static CameraPreviewView update routines, picked
 * by an integer code fixed at construction.
 */
package com.telviren.idg.sdk;

import android.animation.ValueAnimator;

public final class AnimationUpdateListener
        implements ValueAnimator.AnimatorUpdateListener
{
    public final int action;
    public final CameraPreviewView object;
    
    public AnimationUpdateListener(CameraPreviewView object, int action)
    {
        this.action = action;
        this.object = object;
    }
    
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator)
    {
        int action = this.action;
        CameraPreviewView object = this.object;
        
        // Code 0 drives the focus animation; every other value, negative included, drives the
        // preview animation.
        switch (action)
        {
            case 0:
            {
                CameraPreviewView.updateFocusAnimation(object, valueAnimator);
                break;
            }
            
            default:
            {
                CameraPreviewView.updatePreviewAnimation(object, valueAnimator);
            }
        }
    }
}
