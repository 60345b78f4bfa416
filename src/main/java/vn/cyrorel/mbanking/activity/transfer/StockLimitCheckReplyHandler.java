package vn.cyrorel.mbanking.activity.transfer;

import vn.cyrorel.mbanking.dialog.DialogErrorRegisterAuto;

/**
 * The reply handler of StockBenStep2Transfer's limit check (checkLimitByCif), as
 * StockBenStep2DialogListener reaches it: its error dialogs close the screen when dismissed.
 */
class StockLimitCheckReplyHandler {
    public final StockBenStep2Transfer activity;

    public StockLimitCheckReplyHandler(StockBenStep2Transfer stockBenStep2Transfer) {
        this.activity = stockBenStep2Transfer;
    }

    public static void dismissAndFinishOnError(StockLimitCheckReplyHandler owner, DialogErrorRegisterAuto dialog) {
        dialog.dismiss();
        owner.activity.finish();
    }

    public static void dismissAndFinishOnSuccess(StockLimitCheckReplyHandler owner, DialogErrorRegisterAuto dialog) {
        dialog.dismiss();
        owner.activity.finish();
    }
}
