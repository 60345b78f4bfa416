package com.telviren.idg.sdk;

import android.view.View;
import android.widget.TextView;

import vn.cyrorel.mbanking.dialog.DialogLicensePlate;

/**
 * Click handler for picking a plate color. Mode 0 selects white, mode 1 selects blue, and any
 * other mode selects yellow. The stored TextView is passed through with the clicked view.
 */
public final class LicensePlateClickListener implements View.OnClickListener {
    public final int mode;
    public final DialogLicensePlate plate;
    public final TextView view;

    public LicensePlateClickListener(DialogLicensePlate dialogLicensePlate, TextView textView, int n) {
        this.mode = n;
        this.plate = dialogLicensePlate;
        this.view = textView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            default: {
                DialogLicensePlate.onYellowPlateClick(this.plate, this.view, view);
                return;
            }
            case 1: {
                DialogLicensePlate.onBluePlateClick(this.plate, this.view, view);
                return;
            }
            // Case 0 falls out of the switch to the white-plate call below it.
            case 0: 
        }
        DialogLicensePlate.onWhitePlateClick(this.plate, this.view, view);
    }
}
