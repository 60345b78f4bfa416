package vn.cyrorel.mbanking.activity.ekyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.nfc.NfcAdapter;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.biometric2345.IntroScanNFCActivity;
import vn.cyrorel.mbanking.flow.TokenRobot;

/**
 * Job: open an account online from the login screen's open-account entry: the bank's eKYC flag
 * (FPT) opens OpenAcctActivity, the phone number (step 1), the terms (step 3), the ID card's two
 * sides (the camera's pictures, captured on the OCR screen) to
 * api/ekyc/fpt/eid-ocr; the applicant's card opens the chip step, the chip's data groups go to
 * eid-nfc, the selfie to eid-liveness; the personal details step (OpenAcctActivityStep4) shows the
 * card's name, the branch is picked from getListBranch, and do_ekyc opens the account that
 * OpenNewAcctSuccessActivity shows.
 * Also: a phone number too short for a mobile one stays on step 1.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenAccountTest {

    private static OpenAcctActivityStep1 phoneStep() throws Exception {
        AppRobot.freshApp();
        Settings.Secure.putString(AppRobot.app().getContentResolver(), Settings.Secure.ANDROID_ID, "new-phone");
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(AppRobot.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(AppRobot.app())).setEnabled(true);
        Login login = AppRobot.startAtLogin();
        AppRobot.settle(300);
        login.findViewById(R.id.txtContent3).performClick();
        AppRobot.settleUntil(() -> AppRobot.nextStarted(login) != null);
        assertEquals(OpenAcctActivity.class.getName(), AppRobot.nextStarted(login));
        OpenAcctActivity intro = TokenRobot.start(OpenAcctActivity.class, shadowOf(login).getNextStartedActivity());
        intro.findViewById(R.id.txtRegister).performClick();
        return TokenRobot.start(OpenAcctActivityStep1.class, shadowOf(intro).getNextStartedActivity());
    }

    private static String card(int color) {
        Bitmap b = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return ImageBase64.encodeTobase64(b);
    }

    @Test
    public void theApplicantsCardChipAndFaceLeadToThePersonalDetailsStep() throws Exception {
        try (BankServer bank = BankServer.start()) {
            OpenAcctActivityStep1 step1 = phoneStep();
            ((EditText) step1.findViewById(R.id.edtPhone)).setText("0888123456");
            step1.findViewById(R.id.txtNext).performClick();
            OpenAcctActivityStep3 step3 = TokenRobot.start(OpenAcctActivityStep3.class, shadowOf(step1).getNextStartedActivity());
            step3.findViewById(R.id.checkBoxTerm).performClick();
            step3.findViewById(R.id.btnContinue).performClick();
            assertEquals(OCRActivity.class.getName(), AppRobot.nextStarted(step3));

            // The camera takes the card's front and back in the screen's frame, then Next sends them.
            OCRActivity ocr = CardCaptureTest.open(shadowOf(step3).getNextStartedActivity());
            CardCaptureTest.captureBothSides(ocr);

            AppRobot.settleUntil(() -> IntroScanNFCActivity.class.getName().equals(AppRobot.nextStarted(step3)));
            assertTrue(bank.commands().contains("api/ekyc/fpt/eid-ocr"));
            IntroScanNFCActivity chip = TokenRobot.start(IntroScanNFCActivity.class, shadowOf(step3).getNextStartedActivity());
            chip.findViewById(R.id.btnAccept).performClick();
            assertEquals(NFCStepActivity.class.getName(), AppRobot.nextStarted(chip));
            assertEquals("036199008888", NFCConfigManager.INSTANCE.getIdCard());

            // The card is held to the phone, then the camera takes the selfie (as in BiometricRegistrationTest).
            TokenRobot.start(NFCStepActivity.class, shadowOf(chip).getNextStartedActivity());
            assertTrue(ChipStandIn.hold(ChipStandIn.card("stubs/device/steps/chip-036199008888.txt")));
            AppRobot.settleUntil(() -> LivenessScaleActivity.class.getName().equals(AppRobot.nextStarted(chip)));
            assertTrue(bank.commands().contains("api/ekyc/fpt/eid-nfc"));
            com.zenrador.ekyc.eid.activity.liveness.FaceRobot.open(shadowOf(chip).getNextStartedActivity());
            com.zenrador.ekyc.eid.activity.liveness.FaceRobot.lookIntoTheCamera();
            AppRobot.settleUntil(() -> AppRobot.nextStarted(chip) != null);
            assertTrue(bank.commands().contains("api/ekyc/fpt/eid-liveness"));
            assertEquals(OpenAcctActivityStep4.class.getName(), AppRobot.nextStarted(chip));

            // The personal details: the card's name, the branch picked from the bank's list, the terms.
            OpenAcctActivityStep4 step4 = TokenRobot.start(OpenAcctActivityStep4.class, shadowOf(chip).getNextStartedActivity());
            assertEquals("PHAN THI MAI", ((TextView) step4.findViewById(R.id.txtFullName)).getText().toString());
            ((EditText) step4.findViewById(R.id.edtEmail)).setText("mai.phan@mail.example");
            step4.findViewById(R.id.cbPolicy).performClick();
            step4.findViewById(R.id.llBranch).performClick();
            AppRobot.settleUntil(() -> branches(step4) != null && branches(step4).getChildCount() > 1);
            branches(step4).getChildAt(1).findViewById(R.id.llItemAcct).performClick();
            ((View) branches(step4).getParent()).getRootView().findViewById(R.id.btn_select).performClick();
            assertEquals("CHI NHANH HAI BA TRUNG", ((TextView) step4.findViewById(R.id.txtBranch)).getText().toString());
            step4.findViewById(R.id.txtNext).performClick();
            AppRobot.settleUntil(() -> AppRobot.nextStarted(step4) != null);
            assertTrue(bank.commands().contains("api/ekyc/do_ekyc"));
            OpenNewAcctSuccessActivity done = TokenRobot.start(OpenNewAcctSuccessActivity.class, shadowOf(step4).getNextStartedActivity());
            String account = ((TextView) done.findViewById(R.id.tvAccountNoValue)).getText().toString();
            assertEquals(0, bank.balance(account));
            assertEquals("Tên đăng nhập: 0888123456", ((TextView) done.findViewById(R.id.tvLoginName)).getText().toString());
        }
    }

    private static RecyclerView branches(OpenAcctActivityStep4 step4) {
        Fragment sheet = step4.getSupportFragmentManager().findFragmentByTag("LocationBottomSheetDialog");
        return sheet == null || sheet.getView() == null ? null : sheet.getView().findViewById(R.id.rv_list_location);
    }

    @Test
    public void aTooShortPhoneNumberStaysOnTheFirstStep() throws Exception {
        try (BankServer bank = BankServer.start()) {
            OpenAcctActivityStep1 step1 = phoneStep();
            ((EditText) step1.findViewById(R.id.edtPhone)).setText("091234");
            step1.findViewById(R.id.txtNext).performClick();
            AppRobot.settle(200);
            assertTrue(AppRobot.dialogTexts().contains("Số điện thoại không hợp lệ"));
            assertEquals(null, AppRobot.nextStarted(step1));
        }
    }

    /** The phone is turned while the coupon picker shows: the screen comes back, without the picker. */
    @Test
    public void theCouponScreenTurnsWhileItsPickerShows() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        new CouponBottomSheetDialog("KM10#Giam 10%@KM20#Giam 20%", coupon -> { })
                .show(screen.get().getSupportFragmentManager(), "CouponBottomSheetDialog");
        AppRobot.settle(200);
        assertTrue(screen.get().getSupportFragmentManager().findFragmentByTag("CouponBottomSheetDialog") != null);
        screen.recreate();
        AppRobot.settle(200);
        assertEquals(null, screen.get().getSupportFragmentManager().findFragmentByTag("CouponBottomSheetDialog"));
    }
}
