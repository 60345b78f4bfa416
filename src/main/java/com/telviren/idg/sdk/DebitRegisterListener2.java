package com.telviren.idg.sdk;

import vn.cyrorel.mbanking.activity.creditregister.DebitRegisterThirdActivity;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.flow.NewGetSHBTokenFlow;

/**
 * One object serves two listeners of the same activity. The dialog's OK opens token registration,
 * and the token flow's result string goes to dispatchGoToSuccess.
 */
public final class DebitRegisterListener2 implements DialogMessage.DialogMessageListener, NewGetSHBTokenFlow.CreateMBTokenFlowListener {
    public final DebitRegisterThirdActivity activity;

    public DebitRegisterListener2(DebitRegisterThirdActivity debitRegisterThirdActivity) {
        this.activity = debitRegisterThirdActivity;
    }

    @Override
    public final void okClick() {
        DebitRegisterThirdActivity.openMobileTokenRegister(this.activity);
    }

    @Override
    public final void onFinish(String str) {
        DebitRegisterThirdActivity.dispatchGoToSuccess(this.activity, str);
    }
}
