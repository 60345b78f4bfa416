package com.telviren.idg.sdk;

import android.view.View;

import com.telviren.idg.sdk.fragment3d.PortraitOvalFragment;

/**
 * Click listener for the oval portrait screen: 0 the support text, 1 the switch-camera button,
 * any other value the toolbar (back).
 */
public final class ClickHandler implements View.OnClickListener {
    public final PortraitOvalFragment fragment;
    public final int type;

    public ClickHandler(PortraitOvalFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // type is fixed at construction. Any value other than 0 or 1 falls through to the back
        // handler, so a new kind needs its own case.
        switch (type) {
            case 0:
                PortraitOvalFragment.handleConfirmClick(fragment, view);
                return;
            case 1:
                PortraitOvalFragment.handleCameraControlClick(fragment, view);
                return;
            default:
                PortraitOvalFragment.handleBackPressedClick(fragment, view);
                return;
        }
    }
}
