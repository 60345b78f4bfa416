package com.telviren.idg.sdk;

import android.view.View;

import vn.cyrorel.mbanking.activity.creditregister.DebitRegisterEditActivity;

public final class ActivityClickListener2 implements View.OnClickListener {
    public final DebitRegisterEditActivity activity;
    public final int variant;

    public ActivityClickListener2(DebitRegisterEditActivity debitRegisterEditActivity, int i) {
        this.variant = i;
        this.activity = debitRegisterEditActivity;
    }

    @Override
    public final void onClick(View view) {

        // Variant 0 handles the confirm-address click. Any other value is treated as the account
        // selector click.
        switch (this.variant) {
            case 0:
                DebitRegisterEditActivity.onConfirmAddressClick(this.activity, view);
                return;
            default:
                DebitRegisterEditActivity.onAccountSelectorClick(this.activity, view);
                return;
        }
    }
}
