package vn.cyrorel.mbanking.activity.payment;

import android.view.View;

import vn.cyrorel.mbanking.controller.PromoController;
import vn.cyrorel.mbanking.dialog.DialogLicensePlate;

// Forwards PromoController and DialogLicensePlate callbacks to the wrapped
// listener's owning handler.
public final class VoucherListenerBridge
        implements PromoController.CheckVoucherListener, DialogLicensePlate.OnClickListenerPlate {

    public final View.OnClickListener clickListener;

    public VoucherListenerBridge(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    // -----------------------------------------------------------------------
    // CheckVoucherListener (from PromoController)
    // -----------------------------------------------------------------------
    @Override
    public void onFinish(String promotionDiscount) {
        // The listener passed to the constructor must be a MobileTopUpBenStep2 for this callback,
        // or the cast throws ClassCastException.
        MobileTopUpBenStep2.handleVoucherCheckResult(
                (MobileTopUpBenStep2) clickListener, promotionDiscount);
    }

    // -----------------------------------------------------------------------
    // OnClickListenerPlate (from DialogLicensePlate)
    // -----------------------------------------------------------------------
    @Override
    public void onItemClick(String data, String id) {
        // The listener passed to the constructor must be a PlateColorClickListener
        // instance for this callback, or the cast throws ClassCastException.
        PlateColorClickListener.handlePlateSelected((PlateColorClickListener) clickListener, data, id);
    }
}
