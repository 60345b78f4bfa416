package com.telviren.idg.sdk;

import java.util.ArrayList;

import vn.cyrorel.mbanking.activity.overdraft.OdChangeDebitAccountActivity;
import vn.cyrorel.mbanking.adapter.overdraft.OverDraftAccountAdapter;
import vn.cyrorel.mbanking.controller.PromoController;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.flow.NewGetSHBTokenFlow;

/**
 * One object serving four callback interfaces for the same activity, so a single instance can be
 * registered with the adapter, the message dialog, the token flow and the account loader.
 */
public final class OdChangeDebitAccountListener implements OverDraftAccountAdapter.CreditAdapterListener, DialogMessage.DialogMessageListener, NewGetSHBTokenFlow.CreateMBTokenFlowListener, PromoController.GetAccountDetailListener {
    public final OdChangeDebitAccountActivity activity;

    public OdChangeDebitAccountListener(OdChangeDebitAccountActivity odChangeDebitAccountActivity) {
        this.activity = odChangeDebitAccountActivity;
    }

    @Override // vn.cyrorel.mbanking.dialog.DialogMessage.DialogMessageListener
    public final void okClick() {
        OdChangeDebitAccountActivity.openMobileTokenRegister(this.activity);
    }

    @Override // vn.cyrorel.mbanking.flow.NewGetSHBTokenFlow.CreateMBTokenFlowListener
    public final void onFinish(String str) {
        OdChangeDebitAccountActivity.onOtpVerified(this.activity, str);
    }

    @Override // vn.cyrorel.mbanking.controller.PromoController.GetAccountDetailListener
    public final void onFinish(ArrayList arrayList) {
        OdChangeDebitAccountActivity.onAccountsLoaded(this.activity, arrayList);
    }

    @Override // vn.cyrorel.mbanking.adapter.overdraft.OverDraftAccountAdapter.CreditAdapterListener
    public final void onPressItem(int i) {
        OdChangeDebitAccountActivity.onAccountPicked(this.activity, i);
    }
}
