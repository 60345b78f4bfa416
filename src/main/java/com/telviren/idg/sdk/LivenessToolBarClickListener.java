/*
 * Forwards a click on a LivenessCustomToolBar button to one of two static toolbar handlers, chosen
 * by the stored action index.
 */
package com.telviren.idg.sdk;

import android.view.View;

import com.zenrador.ekyc.eid.view.LivenessCustomToolBar;

// Click listener cho LivenessCustomToolBar
public final class LivenessToolBarClickListener implements View.OnClickListener {

    public final int action;

    public final LivenessCustomToolBar toolBar;

    public LivenessToolBarClickListener(LivenessCustomToolBar toolBar, int action) {
        this.action = action;
        this.toolBar = toolBar;
    }

    @Override
    public final void onClick(View v) {
        // 0 goes to the first handler; any other value, such as 1, goes to the second.
        switch (action) {
            case 0 -> LivenessCustomToolBar.onFirstButtonClick(toolBar, v);
            default -> LivenessCustomToolBar.onSecondButtonClick(toolBar, v);
        }
    }
}
