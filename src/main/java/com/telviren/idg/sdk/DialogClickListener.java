package com.telviren.idg.sdk;

import android.view.View;

import vn.cyrorel.mbanking.dialog.feesms.DialogNewFeeSMS;
import vn.cyrorel.mbanking.dialog.overdraft.CloseOdSelectAccDialog;
import vn.cyrorel.mbanking.dialog.overdraft.OdSelectRateTimeDialog;

/**
 * Routes one click to one of three dialog handlers chosen by type; the target must be an instance
 * of the dialog that type selects, or the cast fails at click time.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                DialogNewFeeSMS.onViewClicked((DialogNewFeeSMS) obj, view);
                return;
            case 1:
                CloseOdSelectAccDialog.onViewClicked((CloseOdSelectAccDialog) obj, view);
                return;
            // Any type other than 0 or 1 lands here, so a wrong type still casts to
            // OdSelectRateTimeDialog.
            default:
                OdSelectRateTimeDialog.onViewClicked((OdSelectRateTimeDialog) obj, view);
                return;
        }
    }
}
