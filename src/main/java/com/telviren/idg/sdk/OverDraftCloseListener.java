/*
 * Lets OverDraftCloseAccountActivity serve as a message-dialog, token-flow, account-detail and
 * adapter callback through one object. Each callback forwards straight to one activity method and
 * adds no logic of its own.
 */
package com.telviren.idg.sdk;

import java.util.ArrayList;

import vn.cyrorel.mbanking.activity.overdraft.OverDraftCloseAccountActivity;
import vn.cyrorel.mbanking.adapter.overdraft.OdAccountAdapter;
import vn.cyrorel.mbanking.controller.PromoController;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.flow.NewGetSHBTokenFlow;

public final class OverDraftCloseListener implements DialogMessage.DialogMessageListener, NewGetSHBTokenFlow.CreateMBTokenFlowListener, PromoController.GetAccountDetailListener, OdAccountAdapter.CreditAdapterListener {
    public final OverDraftCloseAccountActivity activity;

    public OverDraftCloseListener(OverDraftCloseAccountActivity overDraftCloseAccountActivity) {
        this.activity = overDraftCloseAccountActivity;
    }

    @Override
    public void okClick() {
        this.activity.openMobileTokenRegister();
    }

    @Override
    public void onFinish(ArrayList arrayList) {
        this.activity.onAccountListLoaded(arrayList);
    }

    @Override
    public void onFinish(String str) {
        this.activity.goToSuccess(str);
    }

    @Override
    public void onPressItem(int i) {
        // The pressed position is passed on with no range check here.
        this.activity.onAccountSelected(i);
    }
}
