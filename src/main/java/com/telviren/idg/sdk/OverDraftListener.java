package com.telviren.idg.sdk;

import java.util.ArrayList;

import vn.cyrorel.mbanking.activity.overdraft.OverDraftSeccondActivity;
import vn.cyrorel.mbanking.adapter.overdraft.OverDraftAccountAdapter;
import vn.cyrorel.mbanking.controller.PromoController;

/**
 * Has no variant field. Each interface method always forwards to its own static handler on the
 * same activity.
 */
public final class OverDraftListener implements PromoController.GetAccountDetailListener, OverDraftAccountAdapter.CreditAdapterListener {
    public final OverDraftSeccondActivity activity;

    public OverDraftListener(OverDraftSeccondActivity overDraftSeccondActivity) {
        this.activity = overDraftSeccondActivity;
    }

    @Override
    public final void onFinish(ArrayList arrayList) {
        OverDraftSeccondActivity.invokeCallApiGetListAccountLambda(this.activity, arrayList);
    }

    @Override
    public final void onPressItem(int i) {
        OverDraftSeccondActivity.invokeSetDataOfListAccountLambda(this.activity, i);
    }
}
