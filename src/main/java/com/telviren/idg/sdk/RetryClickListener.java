package com.telviren.idg.sdk;

import android.app.Activity;
import android.view.View;

import vn.cyrorel.mbanking.activity.card.CardService;
import vn.cyrorel.mbanking.activity.migrate.DialogComingSoonSaha;
import vn.cyrorel.mbanking.activity.qrchange.CreateQRDeviceActivity;
import vn.cyrorel.mbanking.adapter.creditStatement.CreditStatementTimeAdapter;
import vn.cyrorel.mbanking.adapter.creditregister.CreditAddressAdapter;
import vn.cyrorel.mbanking.adapter.vipnumber.PickLengthNumberAdapter;
import vn.cyrorel.mbanking.dialog.DialogConfirmDateAuto;
import vn.cyrorel.mbanking.dialog.feesms.DialogFeeSMS;
import vn.cyrorel.mbanking.dialog.feesms.DialogNewFeeSMS;
import vn.cyrorel.mbanking.model.CardInfo;
import vn.cyrorel.mbanking.model.CreditRegisterAddressInfo;

import com.telviren.idg.sdk.utils.DialogUtils;

/**
 * One listener class serves many unrelated screens. The id chosen at construction fixes both the
 * handler and the types that target and argument must have.
 */
public final class RetryClickListener implements View.OnClickListener {
    /**
     * Second argument handed to the selected handler.
     */
    public final Object argument;
    /**
     * Selects which handler runs on click.
     */
    public final int actionId;
    /**
     * Object the selected handler acts on.
     */
    public final Object target;

    /**
     * Creates a listener that forwards clicks to the handler selected by the given id.
     *
     * @param actionId   Selects which handler runs on click.
     * @param target     Object the handler acts on.
     * @param components Second argument handed to the handler.
     */
    public RetryClickListener(int actionId, Object target, Object components) {
        this.actionId = actionId;
        this.target = target;
        this.argument = components;
    }

    /**
     * Forwards the click to the handler selected by {@link #actionId}.
     *
     * @param v View object being clicked.
     */
    @Override
    public void onClick(View v) {
        // Each case casts target and argument to its handler's parameter types. A pairing that
        // doesn't match the id fails with ClassCastException only when the click happens, not at
        // construction.
        switch (actionId) {
            case 0:
                DialogUtils.logButtonClick((DialogUtils.DialogDismissCallback) target, (Activity) argument, v);
                break;
            case 1:
                CardService.CardAdapter.ViewHolder.onCardItemClick((CardService.CardAdapter.ViewHolder) target, (CardInfo) argument, v);
                break;
            case 2:
                DialogComingSoonSaha.onFindMoreClicked((DialogComingSoonSaha) target, (Activity) argument, v);
                break;
            case 3:
                CreateQRDeviceActivity.onInvalidTokenLoginClick(
(CreateQRDeviceActivity.GeneratedQR) target, (CreateQRDeviceActivity) argument, v);
                break;
            case 4:
                CreditStatementTimeAdapter.ViewHolder.onItemClick((CreditStatementTimeAdapter.ViewHolder) target, (Integer) argument, v);
                break;
            case 5:
                CreditAddressAdapter.onAddressClick((CreditAddressAdapter) target, (CreditRegisterAddressInfo) argument, v);
                break;
            case 6:
                PickLengthNumberAdapter.handleItemClick((PickLengthNumberAdapter) target, (PickLengthNumberAdapter.ViewHolder) argument, v);
                break;
            case 7:
                DialogConfirmDateAuto.callRegisterDate(
(DialogConfirmDateAuto) target, (String) argument, v);
                break;
            case 8:
                DialogFeeSMS.onRegisterPushClick((DialogFeeSMS) target, (Activity) argument, v);
                break;
            // Every id outside 0 to 8, negatives included, lands here. An unknown id still runs
            // this handler rather than being ignored.
            default:
                DialogNewFeeSMS.onRegisterNowClick((DialogNewFeeSMS) target, (Activity) argument, v);
                break;
        }
    }

}
