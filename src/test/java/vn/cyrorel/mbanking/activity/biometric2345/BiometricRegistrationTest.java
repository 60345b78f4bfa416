package vn.cyrorel.mbanking.activity.biometric2345;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Bundle;
import android.widget.TextView;

import com.zenrador.ekyc.eid.activity.liveness.LivenessScaleActivity;
import com.zenrador.ekyc.eid.activity.nfc.NFCConfigManager;
import com.zenrador.ekyc.eid.model.liveness.LivenessSDKResponse;
import com.zenrador.ekyc.eid.activity.nfc.NFCStepActivity;
import com.zenrador.ekyc.eid.activity.ocr.OCRActivity;
import com.zenrador.ekyc.eid.model.ocr.OCRSDKResponse;
import com.zenrador.ekyc.eid.preference.EncryptUtils;
import com.zenrador.ekyc.eid.preference.ImageBase64;
import com.zenrador.ekyc.eid.preference.LivenessConfigManager;
import com.zenrador.ekyc.eid.preference.OcrConfigManager;
import com.zenrador.ekyc.eid.preference.RSAEncrypt;
import com.zenrador.ekyc.eid.preference.SecuredSharedPref;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;
import org.robolectric.shadows.ShadowNfcAdapter;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.HomeRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.transfer.TransferRobot;
import vn.cyrorel.mbanking.flow.TokenRobot;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * Job: biometric registration (face and chip ID), as Home's popup starts it: the terms, the NFC
 * check, the ID card's two sides (the camera's pictures, handed to the OCR screen the way its
 * capture leaves them) sent encrypted to eid-ocr; the bank's reading opens the chip step
 * (IntroScanNFCActivity), whose button opens the chip reader with the card's number; the chip's
 * data groups go to eid-nfc, the selfie (handed to the liveness screen the same way) to
 * eid-liveness; the bank's yes closes the selfie screen and opens the success screen.
 * Also: Home asks a customer without biometrics on file (is-collection UNMATCH) with its popup, and
 * the avatar's warning opens the registration.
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

    /** The chip of the customer's ID card, as the phone's NFC reader talks to it (ISO 7816 SELECT and READ BINARY). */
    @Implements(IsoDep.class)
    public static class ChipCard extends ShadowIsoDep {
        private static final byte[] OK = {(byte) 0x90, 0x00};
        private static final Map<Integer, byte[]> FILES = Map.of(0x0101, new byte[] {0x61, 0x03, 0x5F, 0x1F, 0x00},
                0x011D, new byte[] {0x77, 0x02, 0x30, 0x00});
        private byte[] selected;

        @Implementation
        @Override
        protected byte[] transceive(byte[] apdu) {
            if (apdu[1] == (byte) 0xA4 && apdu[2] == 0x04) {
                return OK;
            }
            if (apdu[1] == (byte) 0xA4) {
                selected = FILES.get((apdu[5] & 0xFF) << 8 | apdu[6] & 0xFF);
                return selected == null ? new byte[] {0x6A, (byte) 0x82} : OK;
            }
            int offset = (apdu[2] & 0xFF) << 8 | apdu[3] & 0xFF;
            byte[] data = Arrays.copyOfRange(selected, offset, Math.min(selected.length, offset + (apdu[4] & 0xFF)));
            byte[] out = Arrays.copyOf(data, data.length + 2);
            out[data.length] = OK[0];
            out[data.length + 1] = OK[1];
            return out;
        }
    }

    @Test
    @Config(shadows = ChipCard.class)
    public void theCardTheChipAndTheFaceGoToTheBank() throws Exception {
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

            AppRobot.settleUntil(() -> IntroScanNFCActivity.class.getName().equals(AppRobot.nextStarted(ocr)));
            assertTrue(bank.commands().contains("api/fpt/eid-ocr"));

            // The chip step reads the card the bank read: its button opens the chip reader.
            IntroScanNFCActivity chip = TokenRobot.start(IntroScanNFCActivity.class, shadowOf(ocr).getNextStartedActivity());
            chip.findViewById(R.id.btnAccept).performClick();
            assertEquals(NFCStepActivity.class.getName(), AppRobot.nextStarted(chip));
            assertEquals("001090001234", NFCConfigManager.INSTANCE.getIdCard());

            // The card is held to the phone: the reader reads its chip.
            NFCStepActivity reader = TokenRobot.start(NFCStepActivity.class, shadowOf(chip).getNextStartedActivity());
            reader.onTagDiscovered(Tag.createMockTag(new byte[] {1, 2, 3, 4}, new int[] {3}, new Bundle[] {new Bundle()}, 0));
            AppRobot.settleUntil(() -> LivenessScaleActivity.class.getName().equals(AppRobot.nextStarted(chip)));
            assertTrue(bank.commands().contains("api/fpt/eid-nfc"));

            // What LivenessScaleActivity hands on once the camera has the near, far and still faces.
            LivenessScaleActivity liveness = TokenRobot.start(LivenessScaleActivity.class, shadowOf(chip).getNextStartedActivity());
            String faces = "{\"capturedImages\":[{\"imageCivilId\":\"" + ImageBase64.encodeTobase64(card(Color.RED))
                    + "\",\"position\":\"1\"}],\"challengeCode\":\"AAAAAAAAAAA=\"}";
            String[] capture = EncryptUtils.INSTANCE.encryptIV(faces, uuid, liveness);
            LivenessSDKResponse selfie = new LivenessSDKResponse(capture[1], uuid, new RSAEncrypt(liveness).encryptPublicKeyPartner(capture[0]));
            LivenessConfigManager.Companion.getScaleListener().onSuccess(null, new ArrayList<>(), liveness,
                    liveness.getWindow().getDecorView(), selfie, selfie);
            AppRobot.settleUntil(liveness::isFinishing);
            assertTrue(bank.commands().contains("api/fpt/eid-liveness"));
            assertTrue(liveness.isFinishing());
            AddBiometricSuccessActivity done = TokenRobot.start(AddBiometricSuccessActivity.class, shadowOf(liveness).getNextStartedActivity());
            assertEquals(AppRobot.string(R.string.back_home_action), ((TextView) done.findViewById(R.id.btnHomePage)).getText().toString());
        }
    }

    @Test
    public void homeAsksACustomerWithoutBiometricsToRegisterThem() throws Exception {
        try (BankServer bank = BankServer.start()) {
            Home home = HomeRobot.signIn("1000004", "0933444555", "Dung@2025", "445566");
            AppRobot.settleUntil(() -> AppRobot.shownDialog() != null && AppRobot.shownDialog().findViewById(R.id.btAddNow) != null);
            assertTrue(bank.commands().contains("api/fpt/is-collection"));
            Dialog popup = AppRobot.shownDialog();
            assertEquals(AppRobot.string(R.string.shb_new_content_1), ((TextView) popup.findViewById(R.id.tvTextOne)).getText().toString());
            popup.findViewById(R.id.ivClose).performClick();

            // The avatar's warning: its button opens the notice, whose "add now" opens the registration.
            home.findViewById(R.id.viewMore).performClick();
            AppRobot.shownDialog().findViewById(R.id.btAddNow).performClick();
            assertEquals(AddNewBiometricActivity.class.getName(), AppRobot.nextStarted(home));
        }
    }
}
