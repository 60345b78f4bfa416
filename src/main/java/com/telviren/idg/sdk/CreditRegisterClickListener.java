package com.telviren.idg.sdk;

import android.view.View;

import vn.cyrorel.mbanking.activity.creditregister.CreditRegisterDetailActivity;

/**
 * Click handler where mode 0 handles a dot click and any other mode handles a register click.
 */
public final class CreditRegisterClickListener implements View.OnClickListener {
    public final int mode;
    public final CreditRegisterDetailActivity activity;

    public CreditRegisterClickListener(CreditRegisterDetailActivity creditRegisterDetailActivity, int n) {
        this.mode = n;
        this.activity = creditRegisterDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.mode != 0) {
            CreditRegisterDetailActivity.onRegisterClick(this.activity, view);
            return;
        }
        CreditRegisterDetailActivity.onDotClick(this.activity, view);
    }
}
