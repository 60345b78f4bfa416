package com.telviren.idg.sdk;

import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import vn.cyrorel.mbanking.activity.biometric2345.AddNewBiometricActivity;
import vn.cyrorel.mbanking.activity.ekyc.OpenAcctActivityStep4;

/**
 * Routes a checkbox change to either activity; the activity passed must match the type.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final AppCompatActivity activity;

    public CheckedChangeListener(AppCompatActivity appCompatActivity, int i) {
        this.type = i;
        this.activity = appCompatActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        AppCompatActivity appCompatActivity = this.activity;
        switch (this.type) {
            case 0:
                AddNewBiometricActivity.onTermCheckChanged((AddNewBiometricActivity) appCompatActivity, compoundButton, z);
                return;
            // Any type other than 0 is treated as OpenAcctActivityStep4.
            default:
                OpenAcctActivityStep4.onAgreementCheckChanged((OpenAcctActivityStep4) appCompatActivity, compoundButton, z);
                return;
        }
    }
}
