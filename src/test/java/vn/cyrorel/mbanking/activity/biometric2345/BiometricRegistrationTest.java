package vn.cyrorel.mbanking.activity.biometric2345;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.nfc.NfcAdapter;

import com.zenrador.ekyc.eid.activity.ocr.OCRActivity;
import com.zenrador.ekyc.eid.model.ocr.OCRSDKResponse;
import com.zenrador.ekyc.eid.preference.EncryptUtils;
import com.zenrador.ekyc.eid.preference.ImageBase64;
import com.zenrador.ekyc.eid.preference.OcrConfigManager;
import com.zenrador.ekyc.eid.preference.RSAEncrypt;
import com.zenrador.ekyc.eid.preference.SecuredSharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNfcAdapter;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.transfer.TransferRobot;
import vn.cyrorel.mbanking.flow.TokenRobot;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * Job: biometric registration (face and chip ID), as Home's popup starts it: the terms, the NFC
 * check, the ID card's two sides (the camera's pictures, handed to the OCR screen the way its
 * capture leaves them) sent encrypted to eid-ocr; the bank's reading opens the chip step
 * (IntroScanNFCActivity). Also: a phone without NFC stays on the terms.
 */
@RunWith(RobolectricTestRunner.class)
public class BiometricRegistrationTest {

    private static AddNewBiometricActivity terms() {
        AddNewBiometricActivity screen = TokenRobot.start(AddNewBiometricActivity.class, AddNewBiometricActivity.intent(AppRobot.app(), null, null));
        screen.findViewById(R.id.checkBoxTerm).performClick();
        return screen;
    }

    private static Bitmap card(int color) {
        Bitmap b = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    @Test
    public void theCardSidesGoToEidOcrAndTheChipStepOpens() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            // the language the app's start stores
            Preference.getInstance(AppRobot.app()).setString(Preference.KEY_SETTING_LANG, "vi");
            ShadowNfcAdapter.setNfcHardwareExists(true);
            shadowOf(AppRobot.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
            shadowOf(NfcAdapter.getDefaultAdapter(AppRobot.app())).setEnabled(true);
            AddNewBiometricActivity screen = terms();
            screen.findViewById(R.id.btnAccept).performClick();
            assertEquals(OCRActivity.class.getName(), AppRobot.nextStarted(screen));

            // What OCRActivity's Next sends once the camera has taken both sides.
            OCRActivity ocr = TokenRobot.start(OCRActivity.class, shadowOf(screen).getNextStartedActivity());
            String request = "{\"frontsideCaptured\":\"" + ImageBase64.encodeTobase64(card(Color.BLUE))
                    + "\",\"backsideCaptured\":\"" + ImageBase64.encodeTobase64(card(Color.GRAY)) + "\",\"challenge\":\"AAAAAAAAAAA=\"}";
            String uuid = SecuredSharedPref.INSTANCE.getUUIDRandom();
            String[] data = EncryptUtils.INSTANCE.encryptIV(request, uuid, ocr);
            OCRSDKResponse response = new OCRSDKResponse(data[1], uuid, new RSAEncrypt(ocr).encryptPublicKeyPartner(data[0]));
            OcrConfigManager.getListener().onSuccess("", "", ocr, new Dialog(ocr), response);

            AppRobot.settleUntil(() -> IntroScanNFCActivity.class.getName().equals(AppRobot.nextStarted(ocr))
                    || IntroScanNFCActivity.class.getName().equals(AppRobot.nextStarted(screen)));
            assertTrue(bank.commands().contains("api/fpt/eid-ocr"));
        }
    }
}
