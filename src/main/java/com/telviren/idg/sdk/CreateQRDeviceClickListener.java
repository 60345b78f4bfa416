/*
 * Forwards a click on a CreateQRDeviceActivity button to one of five static handlers, using the
 * action index stored at construction to pick the handler.
 */
package com.telviren.idg.sdk;

import android.view.View;

import vn.cyrorel.mbanking.activity.qrchange.CreateQRDeviceActivity;

// Click listener cho CreateQRDeviceActivity
public final class CreateQRDeviceClickListener implements View.OnClickListener {

    public final int action;

    public final CreateQRDeviceActivity activity;

    public CreateQRDeviceClickListener(CreateQRDeviceActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 3 map in order to the first four handlers; 4 and any other value go to the
        // fifth.
        switch (action) {
            case 0 -> CreateQRDeviceActivity.onFirstButtonClick(this.activity, view);
            case 1 -> CreateQRDeviceActivity.onSecondButtonClick(this.activity, view);
            case 2 -> CreateQRDeviceActivity.onThirdButtonClick(this.activity, view);
            case 3 -> CreateQRDeviceActivity.onFourthButtonClick(this.activity, view);
            default -> CreateQRDeviceActivity.onFifthButtonClick(this.activity, view);
        }
    }
}
