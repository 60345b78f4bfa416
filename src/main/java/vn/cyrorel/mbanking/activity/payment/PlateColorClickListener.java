package vn.cyrorel.mbanking.activity.payment;

import android.view.View;
import android.widget.TextView;

import vn.cyrorel.mbanking.dialog.DialogLicensePlate;

/**
 * Tap on the plate-colour field of the VETC billing step: opens DialogLicensePlate and shows the
 * chosen plate's text in the field; the one-letter type code ("T", "X" or "V") is kept in plateType.
 */
class PlateColorClickListener implements View.OnClickListener {
    public final TextView plateField;
    public String plateType;

    public PlateColorClickListener(TextView plateField) {
        this.plateField = plateField;
    }

    @Override
    public void onClick(View view) {
        new DialogLicensePlate(view.getContext(), new VoucherListenerBridge(this)).show();
    }

    public static void handlePlateSelected(PlateColorClickListener listener, String data, String id) {
        listener.plateField.setText(data);
        listener.plateType = id;
    }
}
