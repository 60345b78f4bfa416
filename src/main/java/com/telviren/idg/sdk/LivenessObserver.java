/*
 * Passes LiveData updates to LivenessActivity, using a step index fixed at construction to choose
 * both the static handler that receives the value and the type the value is cast to.
 */
package com.telviren.idg.sdk;

import android.graphics.Bitmap;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.Observer;

import com.zenrador.ekyc.eid.activity.liveness.LivenessActivity;
import com.zenrador.ekyc.eid.preference.FaceSite;

// Observer chuyển các giá trị thay đổi về LivenessActivity
public final class LivenessObserver implements Observer {

    public final int step;

    public final LivenessActivity activity;

    public LivenessObserver(LivenessActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        // 0 expects a ProcessCameraProvider and 1 a FaceSite. 2 and 3 expect a Bitmap for the
        // first and second bitmap handlers, and any other step sends a Bitmap to the third. A
        // value of any other type throws ClassCastException.
        switch (step) {
            case 0 -> LivenessActivity.onCameraProviderReady(activity, (ProcessCameraProvider) object);
            case 1 -> LivenessActivity.onFaceSiteChanged(activity, (FaceSite) object);
            case 2 -> LivenessActivity.onFirstBitmapReady(activity, (Bitmap) object);
            case 3 -> LivenessActivity.onSecondBitmapReady(activity, (Bitmap) object);
            default -> LivenessActivity.onThirdBitmapReady(activity, (Bitmap) object);
        }
    }
}
