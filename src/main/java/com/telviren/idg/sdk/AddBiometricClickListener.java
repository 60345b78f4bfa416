package com.telviren.idg.sdk;

import android.view.View;

import vn.cyrorel.mbanking.activity.biometric2345.dialog.DialogAddBiometric;

/**
 * Shared click listener for the biometric dialog; 0 closes, 1 shows more, and any other mode adds
 * now.
 */
public final class AddBiometricClickListener implements View.OnClickListener {
    public final int mode;
    public final DialogAddBiometric biometric;

    public AddBiometricClickListener(DialogAddBiometric dialogAddBiometric, int i) {
        this.mode = i;
        this.biometric = dialogAddBiometric;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DialogAddBiometric.onCloseClicked(this.biometric, view);
                break;
            case 1:
                DialogAddBiometric.onSeeMoreClicked(this.biometric, view);
                break;
            default:
                DialogAddBiometric.onAddNowClicked(this.biometric, view);
                break;
        }
    }
}
