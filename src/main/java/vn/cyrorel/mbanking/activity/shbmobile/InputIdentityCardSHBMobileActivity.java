package vn.cyrorel.mbanking.activity.shbmobile;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.biometric2345.AddNewBiometricActivity;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.utility.BusinessUtils;

/**
 * Registration for SHB Mobile with the chip ID card (login's Register when the bank's eKYC flag
 * has SHBMOBILE): the customer is identified by the card, its chip and the face, which is the
 * device-change variant of the biometric flow (AddNewBiometricActivity with this device's id: terms,
 * OCR of the card, NFC, liveness through the bank's out/ calls, then AddBiometricSuccessActivity's
 * ACTIVE_MOB_V2, the face check, the SMS code and the new password). Those calls name the customer
 * by the CIF on file (KEY_CIF_CODE) and the one-time access of a device change, which only
 * ACTIVE_MOB_V2 (phone number and password) hands out: a phone with no CIF on file (a fresh
 * install) can't start the flow and is told so.
 */
public class InputIdentityCardSHBMobileActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no CIF on file the device-change calls have no customer to name, so the flow cannot
        // start.
        if (TextUtils.isEmpty(BusinessUtils.getCifCode(this))) {
            new DialogMessage(this, getString(R.string.register_shb_mobile_title), getString(R.string.register_shb_mobile_no_cif),
                    v -> finish()).show();
            // The activity stays open behind the dialog and finishes only when the dialog is
            // dismissed.
            return;
        }
        // This device's id makes it the device-change variant of the biometric flow.
        startActivity(AddNewBiometricActivity.intent(this, AppConst.getDeviceId(this), null));
        // Finishing here keeps back from the biometric flow from landing on this empty screen.
        finish();
    }
}
