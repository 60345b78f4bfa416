/*
 * Click listener for LivenessActivity that forwards each click and its view to one of five static
 * button handlers, chosen by the kind given at construction.
 */
package com.telviren.idg.sdk;

import android.view.View;

import com.zenrador.ekyc.eid.activity.liveness.LivenessActivity;

public final class LivenessClickListener implements View.OnClickListener {

    public final int kind;
    public final LivenessActivity activity;

    public LivenessClickListener(LivenessActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void onClick(View view) {
        LivenessActivity activity = this.activity;
        // Kinds 0 to 3 map to the first through fourth handlers; every other value, including 4 or
        // a negative number, reaches onFifthButtonClick.
        switch (this.kind) {
            case 0:
                LivenessActivity.onFirstButtonClick(activity, view);
                return;
            case 1:
                LivenessActivity.onSecondButtonClick(activity, view);
                return;
            case 2:
                LivenessActivity.onThirdButtonClick(activity, view);
                return;
            case 3:
                LivenessActivity.onFourthButtonClick(activity, view);
                return;
            default:
                LivenessActivity.onFifthButtonClick(activity, view);
                return;
        }
    }
}
