package vn.cyrorel.mbanking.activity.qrchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.HomeRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.qrcode.ScannerQrActivityTest;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * Job: change of device. The old phone shows a QR code from Home's drawer (100, CREATE_QR_DEVICE);
 * on the new phone, activation by phone and password finds the account bound elsewhere
 * (ACTIVE_MOB_V2, IS_OLD_DEVICE False), the notice leads to the code screen, and the code read
 * from the old phone's QR binds the new phone (ACTIVE_MOB_CONFIRM_V2) and opens Home; so does the
 * QR itself held to the camera of the new phone's scan screen. Also: a code that is not the old
 * phone's is refused. The seed customer LE VAN CUONG is bound to
 * android-old-phone-3.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceChangeTest {

    private static void onPhone(String androidId) {
        Settings.Secure.putString(AppRobot.app().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
    }

    /** What the new phone's camera reads from the QR the old phone shows. */
    private static String scan(ImageView qr) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** The new phone: nothing stored, activation by phone and password up to the code screen. */
    private static ActiveCodeActivity newPhone() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(AppRobot.app()).edit().clear().commit();
        onPhone("android-new-phone");
        AppRobot.freshApp();
        Login login = AppRobot.startAtLogin();
        ((EditText) login.findViewById(R.id.edtUserName)).setText("0909000111");
        ((EditText) login.findViewById(R.id.edtPassword)).setText("Cuong@123");
        login.findViewById(R.id.relLogin).performClick();
        AppRobot.settleUntil(() -> AppRobot.nextStarted(login) != null);
        Intent toNotice = shadowOf(login).getNextStartedActivity();
        assertEquals(NotificationDeviceChangeActivity.class.getName(), toNotice.getComponent().getClassName());
        NotificationDeviceChangeActivity notice = Robolectric.buildActivity(NotificationDeviceChangeActivity.class, toNotice).setup().get();
        notice.binding.btnVerify.performClick();
        Intent toCode = shadowOf(notice).getNextStartedActivity();
        return Robolectric.buildActivity(ActiveCodeActivity.class, toCode).setup().get();
    }

    /** The old phone: Home's drawer (100) shows the QR code. */
    private static ImageView oldPhonesQr() throws Exception {
        onPhone("android-old-phone-3");
        Home home = HomeRobot.signIn("1000003", "0909000111", "Cuong@123", "778899");
        HomeRobot.tapDrawer(home, 100);
        Intent toQr = shadowOf(home).getNextStartedActivity();
        assertEquals(CreateQRDeviceActivity.class.getName(), toQr.getComponent().getClassName());
        CreateQRDeviceActivity oldPhone = Robolectric.buildActivity(CreateQRDeviceActivity.class, toQr).setup().get();
        ImageView qr = oldPhone.findViewById(R.id.img_qr);
        AppRobot.settleUntil(() -> qr.getDrawable() != null);
        return qr;
    }

    @Test
    public void oldPhonesQrCodeMovesTheAccountToTheNewPhone() throws Exception {
        try (BankServer bank = BankServer.start()) {
            String[] scanned = scan(oldPhonesQr()).split("\\|");
            assertEquals("0909000111", scanned[0]);

            ActiveCodeActivity code = newPhone();
            ((EditText) code.findViewById(R.id.edtActiveCode)).setText(scanned[1]);
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains(AppRobot.string(R.string.login_text_Active)));
            AppRobot.shownDialog().findViewById(R.id.OK).performClick();
            assertEquals(Home.class.getName(), HomeRobot.started(code));
            assertEquals("1000003", Preference.getInstance(code).getString(Preference.KEY_CIF_CODE));
            assertTrue(bank.commands().containsAll(java.util.Arrays.asList("CREATE_QR_DEVICE", "ACTIVE_MOB_V2", "ACTIVE_MOB_CONFIRM_V2")));
        }
    }

    @Test
    public void newPhonesScanScreenReadsTheOldPhonesQrByCamera() throws Exception {
        try (BankServer bank = BankServer.start()) {
            Bitmap shown = ((BitmapDrawable) oldPhonesQr().getDrawable()).getBitmap();
            PreferenceManager.getDefaultSharedPreferences(AppRobot.app()).edit().clear().commit();
            onPhone("android-new-phone");
            AppRobot.freshApp();
            ScanDeviceChangeActivity scan = Robolectric.buildActivity(ScanDeviceChangeActivity.class).setup().get();
            // the old phone held to the new phone's camera; the user confirms
            ScannerQrActivityTest.holdToCamera(shown);
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains(AppRobot.string(R.string.device_change_content)));
            AppRobot.shownDialog().findViewById(R.id.OK).performClick();
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains(AppRobot.string(R.string.login_text_Active)));
            AppRobot.shownDialog().findViewById(R.id.OK).performClick();
            assertEquals(Home.class.getName(), HomeRobot.started(scan));
            assertEquals("1000003", Preference.getInstance(scan).getString(Preference.KEY_CIF_CODE));
        }
    }

    @Test
    public void aCodeNotFromTheOldPhoneIsRefused() throws Exception {
        try (BankServer bank = BankServer.start()) {
            ActiveCodeActivity code = newPhone();
            ((EditText) code.findViewById(R.id.edtActiveCode)).setText("000000");
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains(AppRobot.string(R.string.invalid_token)));
            assertTrue(AppRobot.dialogTexts().contains(AppRobot.string(R.string.invalid_token)));
            assertNull(AppRobot.nextStarted(code));
            assertNull(Preference.getInstance(code).getString(Preference.KEY_CIF_CODE));
        }
    }
}
