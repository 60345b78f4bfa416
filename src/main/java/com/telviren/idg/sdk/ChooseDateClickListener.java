package com.telviren.idg.sdk;

import android.view.View;

import vn.cyrorel.mbanking.activity.autobilling.ChooseDateBilling;

/**
 * Click handler that picks its action by mode: 0 opens the date picker, 1 closes the screen, and
 * any other value submits the registration.
 */
public final class ChooseDateClickListener implements View.OnClickListener {
    public final int mode;
    public final ChooseDateBilling activity;

    public ChooseDateClickListener(ChooseDateBilling chooseDateBilling, int n) {
        this.mode = n;
        this.activity = chooseDateBilling;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ChooseDateBilling.openDatePicker(this.activity, view);
                return;
            }
            case 1: {
                ChooseDateBilling.finishActivity(this.activity, view);
                return;
            }
            default: {
                ChooseDateBilling.submitRegistration(this.activity, view);
                return;
            }
        }
    }
}
