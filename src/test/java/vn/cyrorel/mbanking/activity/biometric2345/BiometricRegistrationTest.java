package vn.cyrorel.mbanking.activity.biometric2345;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.nfc.NfcAdapter;
import android.view.View;
import android.widget.TextView;

import com.zenrador.ekyc.eid.activity.liveness.FaceRobot;
import com.zenrador.ekyc.eid.activity.liveness.LivenessScaleActivity;
import com.zenrador.ekyc.eid.activity.nfc.NFCConfigManager;
import com.zenrador.ekyc.eid.model.liveness.LivenessSDKResponse;
import com.zenrador.ekyc.eid.activity.nfc.NFCStepActivity;
import com.zenrador.ekyc.eid.activity.ocr.CardCaptureTest;
import com.zenrador.ekyc.eid.activity.ocr.OCRActivity;
import com.zenrador.ekyc.eid.preference.EncryptUtils;
import com.zenrador.ekyc.eid.preference.ImageBase64;
import com.zenrador.ekyc.eid.preference.LivenessConfigManager;
import com.zenrador.ekyc.eid.preference.RSAEncrypt;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNfcAdapter;

import stub.bank.BankServer;
import stub.device.ChipStandIn;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.HomeRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.transfer.TransferRobot;
import vn.cyrorel.mbanking.dialog.AddBiometricNonLoginDialog;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.flow.TokenRobot;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * Job: biometric registration (face and chip ID), as Home's popup starts it: the terms, the NFC
 * check, the ID card's two sides (the camera's pictures, captured on the OCR
 * screen) sent encrypted to eid-ocr; the bank's reading opens the chip step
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
        assertFalse(screen.findViewById(R.id.btnAccept).isEnabled());
        screen.findViewById(R.id.checkBoxTerm).performClick();
        assertEquals(AppRobot.app().getColor(R.color.shb_blue), ((ColorDrawable) screen.findViewById(R.id.btnAccept).getBackground().getCurrent()).getColor()); // enabled: readable under white text
        return screen;
    }

    private static Bitmap card(int color) {
        Bitmap b = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /** NGUYEN VAN AN (logged in) ticks the terms and captures his card's sides: what the app opens next, once the bank has read them. */
    private static OCRActivity cardSent() throws Exception {
        // the language the app's start stores
        Preference.getInstance(AppRobot.app()).setString(Preference.KEY_SETTING_LANG, "vi");
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(AppRobot.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(AppRobot.app())).setEnabled(true);
        AddNewBiometricActivity screen = terms();
        screen.findViewById(R.id.btnAccept).performClick();
        assertEquals(OCRActivity.class.getName(), AppRobot.nextStarted(screen));

        // The camera takes the card's front and back in the screen's frame, then Next sends them.
        OCRActivity ocr = CardCaptureTest.open(shadowOf(screen).getNextStartedActivity());
        CardCaptureTest.captureBothSides(ocr);
        AppRobot.settleUntil(() -> AppRobot.nextStarted(ocr) != null
                || AppRobot.shownDialog() != null && !(AppRobot.shownDialog() instanceof DialogLoading));
        return ocr;
    }

    /** The chip step (IntroScanNFCActivity) the bank's reading of the card opens. */
    private static ActivityController<IntroScanNFCActivity> chipStep(OCRActivity ocr) {
        assertEquals(IntroScanNFCActivity.class.getName(), AppRobot.nextStarted(ocr));
        return Robolectric.buildActivity(IntroScanNFCActivity.class, shadowOf(ocr).getNextStartedActivity()).setup();
    }

    /** The chip step's button opens the reader, which reads this card's chip. */
    private static ActivityController<NFCStepActivity> holdChip(IntroScanNFCActivity chip, String card) throws Exception {
        chip.findViewById(R.id.btnAccept).performClick();
        ActivityController<NFCStepActivity> reader = Robolectric.buildActivity(NFCStepActivity.class, shadowOf(chip).getNextStartedActivity()).setup();
        assertTrue(ChipStandIn.hold(ChipStandIn.card(card)));
        return reader;
    }

    @Test
    public void theCardTheChipAndTheFaceGoToTheBank() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            OCRActivity ocr = cardSent();
            assertTrue(bank.commands().contains("api/fpt/eid-ocr"));

            // The chip step reads the card the bank read: its button opens the chip reader.
            IntroScanNFCActivity chip = chipStep(ocr).get();
            chip.findViewById(R.id.btnAccept).performClick();
            assertEquals(NFCStepActivity.class.getName(), AppRobot.nextStarted(chip));
            assertEquals("001090001234", NFCConfigManager.INSTANCE.getIdCard());

            // The card is held to the phone: the reader reads its chip.
            TokenRobot.start(NFCStepActivity.class, shadowOf(chip).getNextStartedActivity());
            assertTrue(ChipStandIn.hold(ChipStandIn.card("stubs/device/steps/chip-001090001234.txt")));
            AppRobot.settleUntil(() -> LivenessScaleActivity.class.getName().equals(AppRobot.nextStarted(chip)));
            assertTrue(bank.commands().contains("api/fpt/eid-nfc"));

            // A flat photo held up: the face the screen cuts from its still is a flat patch, in which the bank finds no
            // face (not live); the sheet's retry starts the screen again.
            LivenessScaleActivity liveness = FaceRobot.open(shadowOf(chip).getNextStartedActivity());
            Bitmap photo = FaceRobot.picture().copy(Bitmap.Config.ARGB_8888, true);
            new Canvas(photo).drawRect(FaceRobot.NEAR, paint(0xFFC08060));
            FaceRobot.hold(FaceRobot.picture(FaceRobot.FAR), 2500);
            FaceRobot.hold(photo, 4000);
            assertTrue(bank.commands().contains("api/fpt/eid-liveness"));
            AppRobot.shownDialog().findViewById(R.id.btnAction).performClick();

            // The customer's face in front of the camera: far, then near; the screen takes the still and submits it.
            liveness = FaceRobot.open(shadowOf(liveness).getNextStartedActivity());
            FaceRobot.lookIntoTheCamera();
            AppRobot.settleUntil(liveness::isFinishing);
            assertTrue(liveness.isFinishing());
            AddBiometricSuccessActivity done = TokenRobot.start(AddBiometricSuccessActivity.class, shadowOf(liveness).getNextStartedActivity());
            assertEquals(AppRobot.string(R.string.back_home_action), ((TextView) done.findViewById(R.id.btnHomePage)).getText().toString());
        }
    }

    private static Paint paint(int color) {
        Paint p = new Paint();
        p.setColor(color);
        return p;
    }

    /**
     * A chip the reader can't read (no DG1) reaches the chip step once the reader is gone and the
     * step is in front again: its sheet, then another try; another person's chip reads, but the
     * bank's eid-nfc finds another ID number on it and refuses it.
     */
    @Test
    public void aChipThatCannotBeReadOrIsAnotherPersonsIsTurnedDown() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            ActivityController<IntroScanNFCActivity> step = chipStep(cardSent());
            ActivityController<NFCStepActivity> reader = holdChip(step.get(), "stubs/device/steps/chip-no-dg1.txt");
            step.pause().stop();
            AppRobot.settleUntil(() -> reader.get().isFinishing());
            reader.pause();
            step.restart().resume();
            reader.stop().destroy();
            AppRobot.settle(200);
            assertTrue(AppRobot.dialogTexts().contains(NFCStepActivity.ERROR_READ_CHIP));
            AppRobot.shownDialog().findViewById(R.id.btnAction).performClick();

            holdChip(step.get(), "stubs/device/steps/chip-036199008888.txt");
            AppRobot.settleUntil(() -> bank.commands().contains("api/fpt/eid-nfc") && AppRobot.shownDialog() != null
                    && AppRobot.dialogTexts().contains(AppRobot.string(R.string.ErrorTransfer)));
            assertTrue(AppRobot.dialogTexts().contains(AppRobot.string(R.string.ErrorTransfer)));
            assertEquals(null, AppRobot.nextStarted(step.get()));
        }
    }

    /** Another person's chip, turned down by the bank: the sheet's "back to home" closes the chip step. */
    @Test
    public void aTurnedDownChipsBackToHomeClosesTheChipStep() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            ActivityController<IntroScanNFCActivity> step = chipStep(cardSent());
            holdChip(step.get(), "stubs/device/steps/chip-036199008888.txt");
            AppRobot.settleUntil(() -> AppRobot.shownDialog() != null && AppRobot.dialogTexts().contains(AppRobot.string(R.string.back_to_home)));
            AppRobot.shownDialog().findViewById(R.id.btnAction).performClick();
            assertTrue(step.get().isFinishing());
        }
    }

    /** The phone is turned while the turned-down chip's sheet shows: the chip step comes back, without the sheet. */
    @Test
    public void theChipStepTurnsWhileItsSheetShows() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            ActivityController<IntroScanNFCActivity> step = chipStep(cardSent());
            holdChip(step.get(), "stubs/device/steps/chip-036199008888.txt");
            AppRobot.settleUntil(() -> AppRobot.shownDialog() != null && AppRobot.dialogTexts().contains(AppRobot.string(R.string.back_to_home)));
            step.recreate();
            AppRobot.settle(200);
            assertEquals(null, step.get().getSupportFragmentManager().findFragmentByTag("BottomSheetBioError"));
        }
    }

    /** The phone is turned while the ask to add biometrics shows: the screen comes back, without the ask. */
    @Test
    public void aScreenTurnsWhileTheAskToAddBiometricsShows() throws Exception {
        ActivityController<AddNewBiometricActivity> screen = Robolectric.buildActivity(AddNewBiometricActivity.class,
                AddNewBiometricActivity.intent(AppRobot.app(), null, null)).setup();
        new AddBiometricNonLoginDialog.Builder().setIsVisibleRegulation(true).build()
                .showDialog(screen.get().getSupportFragmentManager());
        AppRobot.settle(200);
        screen.recreate();
        AppRobot.settle(200);
        assertEquals(null, screen.get().getSupportFragmentManager().findFragmentByTag("add_biometric_non_login"));
    }

    /** The bank answers the card's pictures sent with an ended session with HTTP 401: the app says the session is over. */
    @Test
    public void anEndedSessionEndsTheCardStep() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            bank.expireSession("1000001");
            OCRActivity ocr = cardSent();
            assertEquals(null, AppRobot.nextStarted(ocr));
            assertTrue(AppRobot.dialogTexts().contains(AppRobot.string(R.string.transferConfirmDialog_txtErrInvalidToken)));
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
            assertTrue(popup.findViewById(R.id.btAddNow).getHeight() > 0 && popup.findViewById(R.id.ivClose).getHeight() > 0); // dialog_biometric_process's button and close icon show
            popup.findViewById(R.id.ivClose).performClick();

            // The avatar's warning: its button opens the notice, whose "add now" opens the registration.
            home.findViewById(R.id.viewMore).performClick();
            AppRobot.settle(100);
            View more = AppRobot.shownDialog().findViewById(R.id.btMore);
            assertTrue(more.getHeight() > 0 && more.getWidth() > 0); // dialog_add_biometric's buttons show
            AppRobot.shownDialog().findViewById(R.id.btAddNow).performClick();
            assertEquals(AddNewBiometricActivity.class.getName(), AppRobot.nextStarted(home));
        }
    }
}
