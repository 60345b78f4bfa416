/*
 * Implements five listener interfaces for a single OverDraftThirdActivity. Each callback forwards
 * its argument, together with the stored activity, to a static invoke method on that class. One
 * object can therefore be registered with the promo controller, the account adapter, the
 * invite-code field, a message dialog and the token flow.
 */
package com.telviren.idg.sdk;

import java.util.ArrayList;

import vn.cyrorel.mbanking.activity.creditregister.CustomEditTextForInviteCode;
import vn.cyrorel.mbanking.activity.overdraft.OverDraftThirdActivity;
import vn.cyrorel.mbanking.adapter.overdraft.OverDraftAccountAdapter;
import vn.cyrorel.mbanking.controller.PromoController;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.flow.NewGetSHBTokenFlow;

public final class OverDraftThirdCallbacks implements PromoController.GetAccountDetailListener, OverDraftAccountAdapter.CreditAdapterListener, CustomEditTextForInviteCode.BackInterface, DialogMessage.DialogMessageListener, NewGetSHBTokenFlow.CreateMBTokenFlowListener {

    public final OverDraftThirdActivity activity;

    public OverDraftThirdCallbacks(OverDraftThirdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void okClick() {
        OverDraftThirdActivity.invokeOpenTokenRegister(activity);
    }

    @Override
    public final void onBack() {
        OverDraftThirdActivity.invokeCheckInvitation(activity);
    }

    /**
     * The two onFinish overloads are told apart by parameter type. A String response code goes to
     * invokeProceedToSuccess, and an ArrayList goes to invokeApplyAccountList.
     */
    @Override
    public final void onFinish(String responseCode) {
        OverDraftThirdActivity.invokeProceedToSuccess(activity, responseCode);
    }

    @Override
    public final void onFinish(ArrayList list) {
        OverDraftThirdActivity.invokeApplyAccountList(activity, list);
    }

    /**
     * The position is passed through unchanged.
     */
    @Override
    public final void onPressItem(int itemPosition) {
        OverDraftThirdActivity.invokeSelectAccountAt(activity, itemPosition);
    }
}
