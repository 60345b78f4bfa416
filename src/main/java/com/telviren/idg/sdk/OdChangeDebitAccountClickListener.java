package com.telviren.idg.sdk;

import android.view.View;

import vn.cyrorel.mbanking.activity.overdraft.OdChangeDebitAccountActivity;

/**
 * Four click actions on the debit account screen; types above 2 all close.
 */
public final class OdChangeDebitAccountClickListener implements View.OnClickListener {
    public final OdChangeDebitAccountActivity activity;
    public final int type;

    public OdChangeDebitAccountClickListener(OdChangeDebitAccountActivity odChangeDebitAccountActivity, int i) {
        this.type = i;
        this.activity = odChangeDebitAccountActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OdChangeDebitAccountActivity odChangeDebitAccountActivity = this.activity;
        switch (this.type) {
            case 0:
                OdChangeDebitAccountActivity.onAccountFieldClick(odChangeDebitAccountActivity, view);
                return;
            case 1:
                OdChangeDebitAccountActivity.onSheetAccountSelected(odChangeDebitAccountActivity, view);
                return;
            case 2:
                OdChangeDebitAccountActivity.onConfirmClick(odChangeDebitAccountActivity, view);
                return;
            default:
                OdChangeDebitAccountActivity.onCloseClick(odChangeDebitAccountActivity, view);
                return;
        }
    }
}
