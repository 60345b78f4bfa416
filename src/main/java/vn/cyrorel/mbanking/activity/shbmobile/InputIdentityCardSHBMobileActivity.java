package vn.cyrorel.mbanking.activity.shbmobile;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import vn.cyrorel.mbanking.activity.biometric2345.AddNewBiometricActivity;

/**
 * Registration for SHB Mobile with the chip ID card (login's Register when the bank's eKYC flag
 * has SHBMOBILE): the customer is identified by the card, its chip and the face, which is the
 * biometric flow of AddNewBiometricActivity (terms, OCR of the card, NFC, liveness). This entry
 * hands over to it.
 */
public class InputIdentityCardSHBMobileActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(AddNewBiometricActivity.intent(this, null, null));
        finish();
    }
}
